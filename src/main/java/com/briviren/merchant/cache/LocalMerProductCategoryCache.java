/*
 * In-process cache of merchant product categories holding one list per key, where the key is a
 * merchant id written as decimal text. getList returns the cached list and, when isEmptyList
 * reports it empty, loads that merchant's categories from the service and stores them. getTree
 * filters that list down to shown, undeleted rows and builds a tree ordered by the comparator.
 * Nothing is preloaded, so lists appear only on first request or through the put methods.
 */
package com.briviren.merchant.cache;

import com.briviren.merchant.MerProductCategoryCache;
import com.briviren.merchant.service.MerchantProductCategoryServiceImpl;
import com.briviren.merchant.util.ProductCategoryUtils;
import com.briviren.merchant.util.cache.MerProductCateSortComparator;
import com.briviren.model.po.EbMerchantProductCategory;
import com.briviren.model.vo.ProductCategoryVo;
import com.walker.cache.AbstractCacheProvider;
import com.walker.cache.Cache;
import com.walker.infrastructure.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe: 本地商户商品分类实现
 */
public class LocalMerProductCategoryCache extends AbstractCacheProvider<EbMerchantProductCategory> implements MerProductCategoryCache {

	/**
	 * One comparator instance serves every getTree call.
	 */
	private final MerProductCateSortComparator sortComparator = new MerProductCateSortComparator();
	
	private MerchantProductCategoryServiceImpl merchantProductCategoryService;
	
	/**
	 * 本地缓存实现
	 *
	 * key: platform:cache.mer.product.cate type: EbMerchantProductCategory
	 */
	public LocalMerProductCategoryCache() {
	}
	
	@Override
	public void putList(String key, List<EbMerchantProductCategory> data) {
		putCacheList(key, data);
	}

	@Override
	public void putList(String key, List<EbMerchantProductCategory> data, long expiredSeconds) {
		putCacheList(key, data, expiredSeconds);
	}

	@Override
	public void putListAppend(String key, EbMerchantProductCategory data) {
		putCacheListAppend(key, data);
	}

	@Override
	public List<ProductCategoryVo> getTree(String key) {
		if(StringUtils.isEmpty(key)) throw new IllegalArgumentException("商户商品分类必须提供");
		// Filtering into a separate list leaves the cached list itself unchanged.
		List<EbMerchantProductCategory> allTree = new ArrayList<>();
		List<EbMerchantProductCategory> list = getList(key);
		if(!StringUtils.isEmptyList(list)){
			for(EbMerchantProductCategory e : list){
				// 跳过已删除（1）和不显示（0）的分类
				if(e.getIsDel().intValue() == 1) continue;
				// A row with isDel 0 and isShow 1 is kept. isDel 1 or isShow 0 drops it, and a
				// null flag throws on intValue.
				if(e.getIsShow().intValue() == 0) continue;
				allTree.add(e);
			}
		}
		return ProductCategoryUtils.acquireListTree(allTree, sortComparator);
	}
	
	@Override
	public List<EbMerchantProductCategory> getList(String key) {
		if(StringUtils.isEmpty(key)) throw new IllegalArgumentException("key必须提供");
		List<EbMerchantProductCategory> list = getCacheList(key);
		if(StringUtils.isEmptyList(list)){
			logger.debug("没有缓存商户商品分类，从数据库加载并缓存："+key);
			// The key is parsed as the merchant id, so key "12" loads merchant 12, while a
			// non-numeric key throws NumberFormatException.
			list = merchantProductCategoryService.queryMerchantProductCategoryList(Integer.parseInt(key));
			if(StringUtils.isEmptyList(list)){
				logger.warn("数据库未加载到:商户商品分类，无法缓存："+key);
				// When the database has none, nothing is cached and null is returned, so the next
				// call queries again.
				return null;
			}
			putList(key, list);
		}
		return list;
	}

	@Override
	public void removeList(String key, EbMerchantProductCategory data) {
		removeCacheList(key, data);
	}

	@Override
	protected int loadDataToCache(Cache cache) {
		return 0;
	}

	@Override
	public String getProviderName() {
		return "cache.mer.product.cate";
	}

	@Override
	public Class<?> getProviderType() {
		return EbMerchantProductCategory.class;
	}

	public void setMerchantProductCategoryService(MerchantProductCategoryServiceImpl merchantProductCategoryService) {
		this.merchantProductCategoryService = merchantProductCategoryService;
	}
}
