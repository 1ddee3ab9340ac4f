package com.briviren.merchant;

import com.briviren.model.po.EbProductAttr;

import java.util.List;

/**
 * @describe: 商品属性缓存
 */
public interface ProductAttrCache{

	/**
	 * 新增商品属性缓存 不自动过期
	 * 
	 * @param key
	 * @param data
	 */
	public void putList(String key, List<EbProductAttr> data);

	/**
	 * 新增商品属性缓存 自动过期
	 * 
	 * @param key
	 * @param data
	 * @param expiredSeconds 过期时间(秒)
	 */
	public void putList(String key, List<EbProductAttr> data, long expiredSeconds);

	/**
	 * 新增商品属性缓存
	 * 
	 * @param key
	 * @param data
	 */
	public void putListAppend(String key, EbProductAttr data);

	/**
	 * 获取商品属性、属性值
	 * @param key normal-1 => 商品类型-商品ID
	 * @return
	 */
	public List<EbProductAttr> getList(String key);
	
	/**
	 * 删除商品缓存属性（属性值）
	 * @param key normal-1 => 商品类型-商品ID
	 * @param data
	 */
	public void removeList(String key, EbProductAttr data);
	
	/**
	 * 删除商品缓存属性（属性值）
	 * @param key
	 */
	public void removeList(String key);
}
