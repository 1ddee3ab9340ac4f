/*
 * In-process cache of product attribute lists keyed by a string holding a type and a product id.
 * getList reads through to the attribute service on a miss. The put and remove methods write or
 * drop whole lists or single entries, and nothing is preloaded.
 */
package com.briviren.merchant.cache;

import com.briviren.merchant.ProductAttrCache;
import com.briviren.merchant.service.ProductAttrServiceImpl;
import com.briviren.merchant.util.ProductAttrUtils;
import com.briviren.model.po.EbProductAttr;
import com.walker.cache.AbstractCacheProvider;
import com.walker.cache.Cache;
import com.walker.infrastructure.utils.StringUtils;

import java.util.List;

/**
 * @describe: 本地缓存实现
 */
public class LocalProductAttrCache extends AbstractCacheProvider<EbProductAttr> implements ProductAttrCache {

	private ProductAttrServiceImpl productAttrService; 

	/**
	 * 本地缓存实现
	 *
	 * key: platform:cache.product.attr  type: EbProductAttr
	 */
	public LocalProductAttrCache() {
	}
	
	@Override
	public void putList(String key, List<EbProductAttr> data) {
		putCacheList(key, data);
	}
	
	@Override
	public void putList(String key, List<EbProductAttr> data, long expiredSeconds) {
		putCacheList(key, data, expiredSeconds);
	}
	
	@Override
	public void putListAppend(String key,EbProductAttr data) {
		putCacheListAppend(key, data);
	}

	@Override
	public List<EbProductAttr> getList(String key) {
		if(StringUtils.isEmpty(key)) throw new IllegalArgumentException("key必须提供");
		List<EbProductAttr> list = getCacheList(key);
		// Only a null cached list triggers a reload; an empty list already cached is returned as
		// is.
		if(list == null){
			logger.debug("没有缓存商品属性，从数据库加载并缓存："+key);
			// The key is split into two parts. The first is parsed as an int type and the second
			// as a long product id, so a non-numeric part throws NumberFormatException.
			String[] typeAndProductId = ProductAttrUtils.splitTypeAndProductId(key);
			list = productAttrService.queryProductAttrList(Integer.parseInt(typeAndProductId[0]), Long.parseLong(typeAndProductId[1]));
			if(list == null){
				logger.warn("数据库未加载到商品属性，无法缓存："+key);
				// A null result is not cached, so later calls query the database again.
				return null;
			}
			putList(key, list);
		}
		return list;
	}

	@Override
	public void removeList(String key, EbProductAttr data) {
		removeCacheList(key, data);
	}
	
	@Override
	public void removeList(String key) {
		removeCacheList(key);
	}

	@Override
	protected int loadDataToCache(Cache cache) {
		return 0;
	}

	@Override
	public String getProviderName() {
		return "cache.product.attr";
	}

	@Override
	public Class<?> getProviderType() {
		return EbProductAttr.class;
	}

	public void setProductAttrService(ProductAttrServiceImpl productAttrService) {
		this.productAttrService = productAttrService;
	}
	
}
