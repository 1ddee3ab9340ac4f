/*
 * In-process express company cache keyed by company code. Nothing is preloaded, since
 * loadDataToCache reports 0. get reads through: a code missing from the cache is fetched from the
 * express service and then stored, so setExpressService must be called before the first miss.
 */
package com.briviren.merchant.cache;

import com.briviren.merchant.ExpressCache;
import com.briviren.merchant.service.ExpressServiceImpl;
import com.briviren.model.po.EbExpress;
import com.walker.cache.AbstractCacheProvider;
import com.walker.cache.Cache;
import com.walker.infrastructure.utils.StringUtils;

/**
 * @describe: 本地缓存实现
 */
public class LocalExpressCache extends AbstractCacheProvider<EbExpress> implements ExpressCache {

	private ExpressServiceImpl expressService;

	/**
	 * 本地缓存实现
	 *
	 * key: platform:cache.express  type: EbExpress
	 */
	public LocalExpressCache() {

	}

	@Override
	public EbExpress get(String code) {
		// A blank code is rejected before any cache lookup.
		if(StringUtils.isEmpty(code)) throw new IllegalArgumentException("请输入快递公司代码");
		EbExpress express = getCacheData(code);
		if(express == null){
			express = expressService.queryOne(code);
			// An unknown code throws instead of returning null, so get hands back either a cached
			// company or one freshly loaded.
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
	public void remove(String  code) {
		removeCacheData(code);
	}

	@Override
	protected int loadDataToCache(Cache cache) {
		return 0;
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
