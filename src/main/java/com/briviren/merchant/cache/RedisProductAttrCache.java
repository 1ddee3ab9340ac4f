/*
 * Caches product attribute lists in Redis under a composite key that ProductAttrUtils splits into
 * a type and a product id. getList returns the cached list, or on a miss queries the attribute
 * service with both parts and stores the result. The put and remove methods write straight to the
 * list cache, and removeList(key) drops a whole list.
 */
package com.briviren.merchant.cache;

import com.briviren.merchant.ProductAttrCache;
import com.briviren.merchant.service.ProductAttrServiceImpl;
import com.briviren.merchant.util.ProductAttrUtils;
import com.briviren.model.po.EbProductAttr;
import com.walker.infrastructure.utils.StringUtils;
import com.walker.support.redis.cache.RedisListCacheProvider;

import java.util.List;

public class RedisProductAttrCache extends RedisListCacheProvider<EbProductAttr> implements ProductAttrCache {

	private ProductAttrServiceImpl productAttrService;

	public RedisProductAttrCache() {
		super();
		setUseRedis(true);
		setLoadPage(false);
		setSupportExpiredCache(true);
	}

	@Override
	public void putList(String key, List<EbProductAttr> data) {
		this.putCacheList(key, data);
	}

	@Override
	public void putList(String key, List<EbProductAttr> data, long expiredSeconds) {
		putCacheList(key, data, expiredSeconds);
	}

	@Override
	public void putListAppend(String key, EbProductAttr data) {
		putCacheListAppend(key, data);
	}

	@Override
	public List<EbProductAttr> getList(String key) {
		if (StringUtils.isEmpty(key)) {
			throw new IllegalArgumentException("key必须提供");
		}
		List<EbProductAttr> list = this.getCacheList(key);
		if (list == null) {
			logger.debug("没有缓存商品属性，从数据库加载并缓存：" + key);
			// Element 0 is parsed as an int type and element 1 as a long product id. The key must
			// therefore split into at least two numeric parts, or the parsing throws.
			String[] typeAndProductId = ProductAttrUtils.splitTypeAndProductId(key);
			list = productAttrService.queryProductAttrList(Integer.parseInt(typeAndProductId[0]),
					Long.parseLong(typeAndProductId[1]));
			if (list == null) {
				logger.warn("数据库未加载到商品属性，无法缓存：" + key);
				return null;
			}
			// A null query result is returned without being cached, so a later call queries again.
			this.putList(key, list);
		}
		return list;
	}

	@Override
	public void removeList(String key, EbProductAttr data) {
		this.removeCacheList(key, data);
	}

	@Override
	public void removeList(String key) {
		this.removeCacheList(key);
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
