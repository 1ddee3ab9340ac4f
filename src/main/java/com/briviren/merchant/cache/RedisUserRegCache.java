/*
 * Caches registered users in Redis keyed by the decimal id string, reading through to the
 * registration service on a miss. get returns a cached user at once; otherwise it loads the user,
 * stores it and returns it. An id with no database row is logged as an error and yields null
 * without being cached. save, update and remove write under the same key.
 */
package com.briviren.merchant.cache;

import com.briviren.merchant.UserRegCache;
import com.briviren.merchant.service.UserRegisterServiceImpl;
import com.briviren.model.po.EbUser;
import com.walker.support.redis.cache.RedisCacheProvider;

public class RedisUserRegCache extends RedisCacheProvider<EbUser> implements UserRegCache {

	private UserRegisterServiceImpl userRegisterService;

	public RedisUserRegCache() {
		super();
		setUseRedis(true);
		setLoadPage(false);
	}

	@Override
	public EbUser get(long id) {
		String key = String.valueOf(id);
		EbUser user = this.getCacheData(key);
		if (user != null) {
			return user;
		}
		logger.debug("缓存不存在用户，第一次从数据库加载：" + id);
		user = userRegisterService.get(new EbUser(id));
		if (user == null) {
			logger.error("用户不存在，id = " + id);
			return null;
		}
		this.putCacheData(key, user);
		return user;
	}

	@Override
	public void save(EbUser user) {
		this.putCacheData(String.valueOf(user.getId()), user);
	}

	@Override
	public void update(EbUser user) {
		this.updateCacheData(String.valueOf(user.getId()), user);
	}

	@Override
	public void remove(long id) {
		this.removeCacheData(String.valueOf(id));
	}

	@Override
	public String getProviderName() {
		return "cache.user.reg";
	}

	@Override
	public Class<?> getProviderType() {
		return EbUser.class;
	}

	public void setUserRegisterService(UserRegisterServiceImpl userRegisterService) {
		this.userRegisterService = userRegisterService;
	}

}
