package com.briviren.merchant;

import com.briviren.model.po.EbUser;

/**
 * @describe: 用户缓存接口
 */
public interface UserRegCache {

	/**
	 * 获取用户
	 * 
	 * @param uid
	 * @return
	 */
	public EbUser get(long uid);

	/**
	 * 保存用户
	 * 
	 * @param data
	 */
	public void save(EbUser data);

	/**
	 * 更新用户
	 * 
	 * @param data
	 */
	public void update(EbUser data);

	/**
	 * 移除用户
	 * 
	 * @param uid
	 */
	public void remove(long uid);
}
