/*
 * Redis-backed cache of levels keyed by level id as text. loadDataToCache fetches levels through
 * selectAll and compares their count with the stored entry count. On a mismatch it clears the
 * cache and writes each level again; otherwise it keeps what is stored. Single-level get, save,
 * update and remove use the same id key.
 */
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
		
		List<EbLevel> levels = levelService.selectAll(new EbLevel());
		if (!StringUtils.isEmptyList(levels)) {
			if (isUseRedis()) {
				long totalCache = cache.getPersistentSize();
				// For example, 5 levels with 5 stored entries skips the reload, while 4 or 6
				// stored entries trigger a full clear and rewrite.
				if (totalCache != levels.size()) {
					logger.info("redis缓存中用户数量小于实际用户，需要清空缓存重新加载! cache = " + totalCache + ", db = " + levels.size());
					cache.clear();
					for (EbLevel level : levels) {
						cache.put(String.valueOf(level.getId()), level);
					}
				}
			}
			return levels.size();
		}
		return 0;
	}

	@Override
	public EbLevel get(int id) {
		 return getCacheData(String.valueOf(id));
	}

	@Override
	public void save(EbLevel level) {
		putCacheData(String.valueOf(level.getId()), level);
	}

	@Override
	public void update(EbLevel level) {
		updateCacheData(String.valueOf(level.getId()), level);
	}

	@Override
	public void remove(int id) {
		removeCacheData(String.valueOf(id));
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
