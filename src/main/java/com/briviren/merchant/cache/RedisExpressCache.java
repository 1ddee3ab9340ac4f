/*
 * Redis-backed express company cache keyed by company code. get reads through to the express
 * service on a miss and stores the result. save, update and remove write or drop single entries
 * under the code.
 */
package com.briviren.merchant.cache;

import com.briviren.merchant.ExpressCache;
import com.briviren.merchant.service.ExpressServiceImpl;
import com.briviren.model.po.EbExpress;
import com.walker.infrastructure.utils.StringUtils;
import com.walker.support.redis.cache.RedisCacheProvider;

/**
 * @describe: Redis缓存实现
 */
public class RedisExpressCache extends RedisCacheProvider<EbExpress> implements ExpressCache {

	private ExpressServiceImpl expressService;
	
	/**
	 * Redis缓存实现
	 * 
	 * 
	 *  key: platform:cache.express <br>
	 *  type: EbExpress
	 */
	public RedisExpressCache() {
		setUseRedis(true);
		setLoadPage(false);//不需要分页
	}


	@Override
	public EbExpress get(String  code) {
		// A blank code is rejected before Redis is touched.
		if(StringUtils.isEmpty(code)) throw new IllegalArgumentException("请输入快递公司代码");
		EbExpress express = getCacheData(code);
		if(express == null){
			express = expressService.queryOne(code);
			// A code the database lacks throws, so get returns either a cached company or one
			// freshly loaded, never null.
			if(express == null) throw new IllegalStateException("数据库未加载到快递单位："+code);
			putCacheData(code, express);
		}
		return express;
	}

	@Override
	public void save(EbExpress express) {
		putCacheData(express.getCode(), express);
	}

	@Override
	public void update(EbExpress express) {
		updateCacheData(express.getCode(), express);
	}

	@Override
	public void remove(String code) {
		removeCacheData(code);
	}

	@Override
	public String getProviderName() {
		return "cache.express";
	}
	
	@Override
	public Class<?> getProviderType() {
		return EbExpress.class;
	}


	public void setExpressService(ExpressServiceImpl expressService) {
		this.expressService = expressService;
	}
}
