/*
 * Shared codes for product listing status, audit status, product kinds, relation type and review
 * filters. Listing status codes are primitive int, while audit and product type codes are boxed
 * Integer. Callers should compare the boxed ones with equals or after unboxing rather than with
 * ==.
 */
package com.briviren.merchant;

public class ProductConstants {
	/**
	 * 全局商品状态标识
	 */
	/**上架**/
	public final static int PRODUCT_STATUS_UP = 1;
	/**下架**/
	public final static int PRODUCT_STATUS_DOWN = 2;
	/**售罄**/
	public final static int PRODUCT_STATUS_OVER = 3;
	/**警戒库存**/
	public final static int PRODUCT_STATUS_WARN = 4;
	/**回收站**/
	public final static int PRODUCT_STATUS_CYCLE = 5;
	/**等待审核**/
	public final static int PRODUCT_STATUS_WAIT_AUDIT = 6;
	/**审核失败**/
	public final static int PRODUCT_STATUS_AUDIT_FAILED = 7;
	
	/**无需审核**/
	public final static Integer AUDIT_STATUS_EXEMPTION = 0;
	/**待审核**/
	public final static Integer AUDIT_STATUS_WAIT = 1;
	/**审核成功**/
	public final static Integer AUDIT_STATUS_SUCCESS = 2;
	/**审核失败**/
	public final static Integer AUDIT_STATUS_FAIL = 3;
	
	/**
	 * Name and value labels are kept side by side as one attribute pair, so a change to one should
	 * be checked against the other.
	 */
	public final static String SINGLE_ATTR_NAME = "规格";
	public final static String SINGLE_ATTR_VALUE = "默认";

	/**
	 * Each product type has a numeric code and a display label. Only the normal and seckill types
	 * also have a string key.
	 */
	public final static Integer PRODUCT_TYPE_NORMAL = 0;
	public final static String PRODUCT_TYPE_NORMAL_STR = "默认";
	public final static String PRODUCT_TYPE_NORMAL_KEY = "normal";
	
	public final static Integer PRODUCT_TYPE_SECKILL = 1;
	public final static String PRODUCT_TYPE_SECKILL_STR = "秒杀";
	public final static String PRODUCT_TYPE_SECKILL_KEY = "seckill";
	
	/**
	 * The bargain, group-buy and component types have a code and a label but no string key
	 * constant.
	 */
	public final static Integer PRODUCT_TYPE_BARGAIN = 2;
	public final static String PRODUCT_TYPE_BARGAIN_STR = "砍价";
	public final static Integer PRODUCT_TYPE_PINGTUAN = 3;
	public final static String PRODUCT_TYPE_PINGTUAN_STR = "拼团";
	
	public final static Integer PRODUCT_TYPE_COMPONENT = 4;
	public final static String PRODUCT_TYPE_COMPONENT_STR = "组件";
	
	/**
	 * A string key with no numeric type code beside it.
	 */
	public final static String PRODUCT_TYPE_VIDEO_KEY = "video";
	
	public final static String PRODUCT_RELATION_TYPE_COLLECT = "collect";

	/**
	 * Review filter keys are plain strings, so a caller's filter must match this text exactly.
	 */
	public final static String PRODUCT_REPLY_TYPE_ALL = "all";// 所有评价
	public final static String PRODUCT_REPLY_TYPE_GOOD = "good";// 好评
	public final static String PRODUCT_REPLY_TYPE_MEDIUM = "medium";// 中评
	public final static String PRODUCT_REPLY_TYPE_POOR = "poor";// 差评
}
