/*
 * Caches user configuration records in Redis keyed by the decimal string of the id passed to get,
 * falling back to the configuration service on a miss. Found records are stored under that key
 * before being returned; missing ones are logged and return null, leaving nothing in the cache.
 * save, update and remove key by config.getId(), so they reach the same entry only when that id
 * matches the one used in get.
 */
package com.briviren.merchant.cache;

import com.briviren.merchant.UserRegConfigCache;
import com.briviren.merchant.service.UserRegConfigServiceImpl;
import com.briviren.model.po.EbUserConfig;
import com.walker.support.redis.cache.RedisCacheProvider;

public class RedisUserRegConfigCache extends RedisCacheProvider<EbUserConfig> implements UserRegConfigCache {

	private UserRegConfigServiceImpl userRegConfigService;

	public RedisUserRegConfigCache() {
		super();
		setUseRedis(true);
		setLoadPage(false);
	}

	@Override
	public EbUserConfig get(long id) {
		String key = String.valueOf(id);
		EbUserConfig config = this.getCacheData(key);
		if (config != null) {
			return config;
		}
		logger.debug("缓存不存在用户配置，第一次从数据库加载：" + id);
		config = userRegConfigService.get(new EbUserConfig(id));
		if (config == null) {
			logger.error("用户配置不存在，id = " + id);
			return null;
		}
		this.putCacheData(key, config);
		return config;
	}

	@Override
	public void save(EbUserConfig config) {
		this.putCacheData(String.valueOf(config.getId()), config);
	}

	@Override
	public void update(EbUserConfig config) {
		this.updateCacheData(String.valueOf(config.getId()), config);
	}

	@Override
	public void remove(long id) {
		this.removeCacheData(String.valueOf(id));
	}

	@Override
	public String getProviderName() {
		return "cache.user.config";
	}

	@Override
	public Class<?> getProviderType() {
		return EbUserConfig.class;
	}

	public void setUserRegConfigService(UserRegConfigServiceImpl userRegConfigService) {
		this.userRegConfigService = userRegConfigService;
	}

}
