package com.briviren.merchant.cache;

import com.briviren.merchant.LevelCache;
import com.briviren.merchant.service.LevelServiceImpl;
import com.briviren.model.po.EbLevel;
import com.walker.cache.Cache;
import com.walker.infrastructure.utils.StringUtils;
import com.walker.support.redis.cache.RedisCacheProvider;

import java.util.List;

/**
 * @describe: Redis缓存实现
 */
public class RedisLevelCache extends RedisCacheProvider<EbLevel> implements LevelCache {
	
	private LevelServiceImpl levelService;
	
	/**
	 * Redis缓存实现
	 * 
	 * 
	 *  key: platform:cache.level <br>
	 *  type: EbLevel
	 */
	public RedisLevelCache() {
		setUseRedis(true);
		setLoadPage(false);//不需要分页
	}


	@Override
	protected int loadDataToCache(Cache cache) {
		
		List<EbLevel> hosts = levelService.selectAll(new EbLevel());
		if (!StringUtils.isEmptyList(hosts)) {
			if (isUseRedis()) {
				long totalCache = (long) cache.getPersistentSize();
				// Reloads on any count mismatch, larger or smaller, and clears first so levels
				// deleted from the table do not remain in Redis.
				if (totalCache != hosts.size()) {
					logger.info("redis缓存中用户数量小于实际用户，需要清空缓存重新加载! cache = " + totalCache + ", db = " + hosts.size());
					cache.clear();
					for (EbLevel h : hosts) {
						// Keyed by level id as a string, the same form get, save, update and
						// remove use.
						cache.put(String.valueOf(h.getId()), h);
					}
				}
			}
			// Reports the table row count even when the cache already matched and nothing was
			// written.
			return hosts.size();
		}
		return 0;
	}

	@Override
	public EbLevel get(int id) {
		 return getCacheData(String.valueOf(id));
	}

	@Override
	public void save(EbLevel category) {
		putCacheData(String.valueOf(category.getId()), category);
	}

	@Override
	public void update(EbLevel category) {
		updateCacheData(String.valueOf(category.getId()), category);
	}

	@Override
	public void remove(int category) {
		removeCacheData(String.valueOf(category));
	}

	@Override
	public String getProviderName() {
		return "cache.level";
	}
	
	@Override
	public Class<?> getProviderType() {
		return EbLevel.class;
	}


	public void setLevelService(LevelServiceImpl levelService) {
		this.levelService = levelService;
	}
}
