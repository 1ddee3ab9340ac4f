/*
 * Keeps merchant categories in a Redis-backed cache keyed by the category id as a string.
 * loadDataToCache reads all rows through MerchantCategoryServiceImpl's inherited selectAll and
 * rewrites the cache only on a count mismatch; lookups by int id and writes use the same string
 * key. BaseController resolves category names through this provider's get.
 */
package com.briviren.merchant.cache;

import com.briviren.merchant.MerCategoryCacheProvider;
import com.briviren.merchant.service.MerchantCategoryServiceImpl;
import com.briviren.model.po.EbMerchantCategory;
import com.walker.cache.Cache;
import com.walker.infrastructure.utils.StringUtils;
import com.walker.support.redis.cache.RedisCacheProvider;

import java.util.List;

/**
 * @describe: 商户分类Redis缓存实现
 */
public class RedisMerCategoryCache extends RedisCacheProvider<EbMerchantCategory> implements MerCategoryCacheProvider {

	/**
	 * Used only in loadDataToCache, with no null check, so it must be injected before loading.
	 */
	private MerchantCategoryServiceImpl merchantCategoryService;

	/**
	 * Redis缓存实现
	 * 
	 * 
	 *  key: platform:cache.merchant.category <br>
	 *  type: EbMerchantCategory
	 */
	public RedisMerCategoryCache() {
		setUseRedis(true);
		setLoadPage(false);//不需要分页
	}

	@Override
	protected int loadDataToCache(Cache cache) {

		// An empty example object sets no filter, so every row is read.
		List<EbMerchantCategory> categories = merchantCategoryService.selectAll(new EbMerchantCategory());
		if (!StringUtils.isEmptyList(categories)) {
			if (isUseRedis()) {
				// The persistent size is the count held in the cache store, compared against the
				// database rows.
				long totalCache = cache.getPersistentSize();
				// Reloads on any count mismatch and clears first, so removed rows do not stay.
				if (totalCache != categories.size()) {
					logger.info("redis缓存中商户分类数量与实际不一致，需要清空缓存重新加载! cache = " + totalCache + ", db = " + categories.size());
					cache.clear();
					for (EbMerchantCategory category : categories) {
						cache.put(String.valueOf(category.getId()), category);
					}
				}
			}
			// Returns the row count whether or not the cache was rewritten; no rows gives 0 and no
			// change.
			return categories.size();
		}
		return 0;
	}

	@Override
	public List<EbMerchantCategory> getList() {
		return getCacheDataList();
	}

	@Override
	public EbMerchantCategory get(int id) {
		// An id missing from the cache gives null, which getMerchantCategoryName turns into a null
		// name.
		return getCacheData(String.valueOf(id));
	}

	@Override
	public void save(EbMerchantCategory category) {
		putCacheData(String.valueOf(category.getId()), category);
	}

	@Override
	public void update(EbMerchantCategory category) {
		updateCacheData(String.valueOf(category.getId()), category);
	}

	@Override
	public void remove(int id) {
		removeCacheData(String.valueOf(id));
	}

	@Override
	public String getProviderName() {
		return "cache.merchant.category";
	}

	@Override
	public Class<?> getProviderType() {
		return EbMerchantCategory.class;
	}

	public void setMerchantCategoryService(MerchantCategoryServiceImpl merchantCategoryService) {
		this.merchantCategoryService = merchantCategoryService;
	}
}
