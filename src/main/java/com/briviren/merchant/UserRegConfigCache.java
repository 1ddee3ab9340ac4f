package com.briviren.merchant;

import com.briviren.model.po.EbUserConfig;

/**
 * @describe: 用户配置缓存接口
 */
public interface UserRegConfigCache {
	
	/**
	 * 获取用户配置信息
	 * 
	 * @param id
	 * @return
	 */
	public EbUserConfig get(long id);

	/**
	 * 保存用户配置信息
	 * 
	 * @param data
	 */
	public void save(EbUserConfig data);

	/**
	 * 更新用户配置信息
	 * 
	 * @param data
	 */
	public void update(EbUserConfig data);

	/**
	 * 移除用户配置信息
	 * 
	 * @param id
	 */
	public void remove(long id);
}
