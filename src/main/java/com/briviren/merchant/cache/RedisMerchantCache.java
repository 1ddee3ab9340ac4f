/*
 * Caches merchants in Redis keyed by the decimal string of their id. loadDataToCache reads all
 * merchants from the service and rewrites the cache whenever its persistent size differs from the
 * database count. get, save, update and remove then work on single keys. get reads only the cache
 * and never falls back to the database.
 */
package com.briviren.merchant.cache;

import com.briviren.merchant.MerchantCache;
import com.briviren.merchant.service.MerchantServiceImpl;
import com.briviren.model.po.EbMerchant;
import com.walker.cache.Cache;
import com.walker.infrastructure.utils.StringUtils;
import com.walker.support.redis.cache.RedisCacheProvider;

import java.util.List;

public class RedisMerchantCache extends RedisCacheProvider<EbMerchant> implements MerchantCache {

	private MerchantServiceImpl merchantService;

	public RedisMerchantCache() {
		super();
		setUseRedis(true);
		setLoadPage(false);
	}

	@Override
	protected int loadDataToCache(Cache cache) {
		List<EbMerchant> merchants = merchantService.selectAll(new EbMerchant());
		if (!StringUtils.isEmptyList(merchants)) {
			if (isUseRedis()) {
				long totalCache = cache.getPersistentSize();
				// Only the counts are compared. For example, 10 cached against 12 rows clears the
				// cache and rewrites all 12, while 12 against 12 writes nothing.
				if (totalCache != merchants.size()) {
					logger.info("redis缓存中用户数量小于实际用户，需要清空缓存重新加载! cache = " + totalCache + ", db = " + merchants.size());
					cache.clear();
					// 缓存到 redis
					for (EbMerchant merchant : merchants) {
						cache.put(String.valueOf(merchant.getId()), merchant);
					}
				}
			}
			// The database count is returned whether or not a rewrite happened; an empty or null
			// result gives 0.
			return merchants.size();
		}
		return 0;
	}

	@Override
	public EbMerchant get(int id) {
		return this.getCacheData(String.valueOf(id));
	}

	@Override
	public void save(EbMerchant merchant) {
		this.putCacheData(String.valueOf(merchant.getId()), merchant);
	}

	@Override
	public void update(EbMerchant merchant) {
		this.updateCacheData(String.valueOf(merchant.getId()), merchant);
	}

	@Override
	public void remove(int id) {
		this.removeCacheData(String.valueOf(id));
	}

	@Override
	public String getProviderName() {
		return "cache.merchant";
	}

	@Override
	public Class<?> getProviderType() {
		return EbMerchant.class;
	}

	public void setMerchantService(MerchantServiceImpl merchantService) {
		this.merchantService = merchantService;
	}

}
