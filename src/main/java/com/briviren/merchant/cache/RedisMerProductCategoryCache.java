/*
 * Caches each merchant's product categories as a Redis list keyed by a merchant id string, and
 * loads them from the database through the injected service on a miss. getList fills the cache.
 * getTree builds on it by dropping deleted or hidden entries, then has ProductCategoryUtils
 * arrange the rest into a tree ordered by the shared comparator. The service setter must be called
 * before any lookup misses the cache.
 */
package com.briviren.merchant.cache;

import com.briviren.merchant.MerProductCategoryCache;
import com.briviren.merchant.service.MerchantProductCategoryServiceImpl;
import com.briviren.merchant.util.ProductCategoryUtils;
import com.briviren.merchant.util.cache.MerProductCateSortComparator;
import com.briviren.model.po.EbMerchantProductCategory;
import com.briviren.model.vo.ProductCategoryVo;
import com.walker.infrastructure.utils.StringUtils;
import com.walker.support.redis.cache.RedisListCacheProvider;

import java.util.Iterator;
import java.util.List;

public class RedisMerProductCategoryCache extends RedisListCacheProvider<EbMerchantProductCategory> implements MerProductCategoryCache {

	/**
	 * One comparator instance is reused for every tree build.
	 */
	private final MerProductCateSortComparator sortComparator = new MerProductCateSortComparator();
	private MerchantProductCategoryServiceImpl merchantProductCategoryService;

	public RedisMerProductCategoryCache() {
		super();
		setUseRedis(true);
		setLoadPage(false);
		setSupportExpiredCache(true);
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
		if (StringUtils.isEmpty(key)) {
			throw new IllegalArgumentException("商户商品分类必须提供");
		}
		List<EbMerchantProductCategory> list = getList(key);
		// Filtering works in place on the list that getList returned. An entry survives only when
		// isDel is not 1 and isShow is not 0: for example, isDel 0 with isShow 1 stays, while
		// isDel 1 with isShow 1 goes.
		if (!StringUtils.isEmptyList(list)) {
			for (Iterator<EbMerchantProductCategory> it = list.iterator(); it.hasNext();) {
				EbMerchantProductCategory e = it.next();
				if (e.getIsDel() == 1) {
					it.remove();
					continue;
				}
				if (e.getIsShow() == 0) {
					it.remove();
				}
			}
		}
		// A null list from getList, meaning nothing was found in the cache or the database, is
		// passed on unchanged.
		return ProductCategoryUtils.acquireListTree(list, sortComparator);
	}

	@Override
	public List<EbMerchantProductCategory> getList(String key) {
		if (StringUtils.isEmpty(key)) {
			throw new IllegalArgumentException("key必须提供");
		}
		List<EbMerchantProductCategory> list = this.getCacheList(key);
		if (list == null) {
			logger.debug("没有缓存商户商品分类，从数据库加载并缓存：" + key);
			// The key is parsed as the merchant id, so a non-numeric key throws
			// NumberFormatException.
			list = merchantProductCategoryService.queryMerchantProductCategoryList(Integer.parseInt(key));
			if (list == null) {
				logger.warn("数据库未加载到:商户商品分类，无法缓存：" + key);
				return null;
			}
			// Only a non-null database result reaches this point, so an empty lookup is not stored
			// and the next call queries again.
			this.putList(key, list);
		}
		return list;
	}

	@Override
	public void removeList(String key, EbMerchantProductCategory data) {
		this.removeCacheList(key, data);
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
