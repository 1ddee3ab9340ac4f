package com.briviren.merchant;

import com.briviren.model.po.EbProduct;

/**
 * @describe: 商品基础缓存
 */
public interface ProductCache{


	/**
	 * 获取商品
	 * @param id
	 * @return
	 */
	public EbProduct get(long id);

	/**
	 * spring-cache保存商品
	 * @param product
	 */
	public void save(EbProduct product);

	/**
	 * spring-cache更新商品
	 * @param product
	 */
	public void update(EbProduct product);

	/**
	 * 移除商品
	 * @param id
	 */
	public void remove(long id);
}
