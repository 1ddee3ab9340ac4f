package com.briviren.merchant;

import com.briviren.model.po.EbProductBrand;

import java.util.List;

/**
 * Cache of product brands addressed by int id, with a whole-list lookup through getList.
 */
public interface ProductBrandCache{

	/**
	 * 获取商品品牌
	 * @param id
	 * @return
	 */
	public EbProductBrand get(int id);

	/**
	 * spring-cache保存品牌
	 * 
	 * @param brand
	 */
	public void save(EbProductBrand brand);

	/**
	 * spring-cache更新品牌
	 * 
	 * @param brand
	 */
	public void update(EbProductBrand brand);

	/**
	 * 移除商品品牌
	 * 
	 * @param id
	 */
	public void remove(int id);

	/**
	 * 商品品牌列表
	 * 
	 * @return
	 */
	public List<EbProductBrand> getList();

}
