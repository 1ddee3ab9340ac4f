/*
 * Keeps merchant types in a Redis-backed cache keyed by the type id as a string. loadDataToCache
 * reads all rows through MerchantTypeServiceImpl and rewrites the cache when the cached count
 * differs from the database count; get, save, update and remove map an int id to the same string
 * key. BaseController reads type names through get.
 */
package com.briviren.merchant.cache;

import com.briviren.merchant.MerTypeCacheProvider;
import com.briviren.merchant.service.MerchantTypeServiceImpl;
import com.briviren.model.po.EbMerchantType;
import com.walker.cache.Cache;
import com.walker.infrastructure.utils.StringUtils;
import com.walker.support.redis.cache.RedisCacheProvider;

import java.util.List;

/**
 * @describe: 商户类型Redis缓存实现
 */
public class RedisMerTypeCache extends RedisCacheProvider<EbMerchantType> implements MerTypeCacheProvider {

	/**
	 * Needed by loadDataToCache only; it must be set before the cache loads.
	 */
	private MerchantTypeServiceImpl merchantTypeService;

	/**
	 * Redis缓存实现
	 * 
	 * 
	 *  key: platform:cache.merchant.type <br>
	 *  type: EbMerchantType
	 */
	public RedisMerTypeCache() {
		setUseRedis(true);
		setLoadPage(false);//不需要分页
	}

	@Override
	protected int loadDataToCache(Cache cache) {

		// The empty example carries no conditions, so selectAll returns every type.
		List<EbMerchantType> types = merchantTypeService.selectAll(new EbMerchantType());
		if (!StringUtils.isEmptyList(types)) {
			if (isUseRedis()) {
				// With 4 rows in the database and 3 cached, the cache is cleared and all 4 are put
				// again.
				long totalCache = cache.getPersistentSize();
				// Reloads on any count mismatch and clears first, so removed rows do not stay.
				if (totalCache != types.size()) {
					logger.info("redis缓存中商户类型数量与实际不一致，需要清空缓存重新加载! cache = " + totalCache + ", db = " + types.size());
					cache.clear();
					for (EbMerchantType type : types) {
						cache.put(String.valueOf(type.getId()), type);
					}
				}
			}
			// The returned count is the database size, not the number of entries written.
			return types.size();
		}
		return 0;
	}

	@Override
	public List<EbMerchantType> getList() {
		return getCacheDataList();
	}

	@Override
	public EbMerchantType get(int id) {
		// A missing id gives null rather than an exception.
		return getCacheData(String.valueOf(id));
	}

	@Override
	public void save(EbMerchantType merchantType) {
		putCacheData(String.valueOf(merchantType.getId()), merchantType);
	}

	@Override
	public void update(EbMerchantType merchantType) {
		updateCacheData(String.valueOf(merchantType.getId()), merchantType);
	}

	@Override
	public void remove(int id) {
		removeCacheData(String.valueOf(id));
	}

	@Override
	public String getProviderName() {
		return "cache.merchant.type";
	}

	@Override
	public Class<?> getProviderType() {
		return EbMerchantType.class;
	}

	public void setMerchantTypeService(MerchantTypeServiceImpl merchantTypeService) {
		this.merchantTypeService = merchantTypeService;
	}
}
