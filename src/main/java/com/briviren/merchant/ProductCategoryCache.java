package com.briviren.merchant;

import com.briviren.model.po.EbProductCategory;
import com.briviren.model.vo.ProductCategoryVo;

import java.util.List;

/**
 * @describe: 商品类型接口
 */
public interface ProductCategoryCache {
	
	

	/**
	 * 获取三级联动分类
	 * @param parentId 父ID
	 * @param count 最后一级条数 0表示不开启三级联动功能
	 * @return
	 */
	public List<EbProductCategory> getThirdLevelCategoryList(Integer parentId, int count);

	/**
	 * 获取分类树
	 * @param parentId 父ID
	 * @return
	 */
	public List<ProductCategoryVo> getTree(Integer parentId);
	
	/**
	 * 缓存树结构
	 * @return
	 */
	public List<ProductCategoryVo> getListTree();
	
	/**
	 * 获取分类对象
	 * @param id
	 * @return
	 */
	public EbProductCategory get(int id);
	
	/**
	 * spring-cache保存分类
	 * @param category
	 */
	public void save(EbProductCategory category);
	
	/**
	 * 
	 * spring-cache更新分类
	 * @param category
	 */
	public void update(EbProductCategory category);
	
	/**
	 * 移除分类
	 * @param id
	 */
	public void remove(int id);
}
