/*
 * Deprecated holder for a brokerage ratio and a helper that returns the current Unix time in whole
 * seconds.
 */
package com.briviren.merchant;

/**
 * @describe: 变量定义
 */
@Deprecated
public class VariableConstants {

	/**折100的比例 */
	public final static Integer retailStoreBrokerageRatio = 30;
	
	/**
	 * unix时间戳
	 * @return
	 */
	public static Integer getNowTime(){
		// Integer division truncates, e.g. 1700000000123 ms becomes 1700000000 s.
		long unixTimestamp = System.currentTimeMillis() / 1000L;
		return Integer.parseInt(String.valueOf(unixTimestamp));
	}
	
}
