/*
 * Redis-backed city cache that holds the whole region tree as one JSON string under the city:tree
 * key. loadDataToCache compares the stored entry count with the region rows; on a mismatch it
 * clears the cache and rebuilds, storing the tree JSON. getTree parses that JSON into a fresh list
 * on every call. Single-region reads and writes are keyed by region id as text, and getList is not
 * implemented.
 */
package com.briviren.merchant.cache;

import com.iplatform.base.PlatformRuntimeException;
import com.briviren.merchant.CityCacheProvider;
import com.briviren.merchant.service.CityServiceImpl;
import com.briviren.merchant.util.CityUtils;
import com.briviren.model.po.EbCityRegion;
import com.briviren.model.vo.CityTreeVo;
import com.walker.cache.Cache;
import com.walker.infrastructure.utils.JsonUtils;
import com.walker.infrastructure.utils.StringUtils;
import com.walker.support.redis.cache.RedisCacheProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe: Redis缓存实现
 */
public class RedisCityCache extends RedisCacheProvider<CityTreeVo> implements CityCacheProvider {

	private static final String KEY_CITY_TREE = "city:tree";
	private CityServiceImpl cityService;
	
	/**
	 * Redis缓存实现
	 * 
	 * 
	 *  key: platform:cache.city <br>
	 *  type: CityTreeVo
	 */
	public RedisCityCache() {
		setUseRedis(true);
		setLoadPage(false);// 不需要分页
	}

	@Override
	protected int loadDataToCache(Cache cache) {

		List<EbCityRegion> regions = cityService.queryAllCityForCacheTree();
		if (!StringUtils.isEmptyList(regions)) {
			// With Redis use switched off nothing is written, yet the region count is still
			// returned.
			if (isUseRedis()) {
				long totalCache = cache.getPersistentSize();
				// Rebuilds when Redis holds other than one entry per row plus the tree key, and
				// otherwise keeps what is stored. Clearing first drops stale entries before the
				// tree is rebuilt.
				if (totalCache != regions.size() + 1) {
					logger.info("redis缓存中用户数量小于实际用户，需要清空缓存重新加载! cache = " + totalCache + ", db = " + regions.size());
					cache.clear();

					// The root list is local: only its JSON form is kept, in the cache, not in
					// this object.
					List<CityTreeVo> cityTreeVoList = new ArrayList<>(256);
					CityUtils.buildTree(cityTreeVoList, regions, cache);
					logger.info("城市区域树根节点（数量）：" + cityTreeVoList.size());
					try {
						String cityTreeJson = JsonUtils.objectToJsonString(cityTreeVoList);
						cache.put(KEY_CITY_TREE, cityTreeJson);
						logger.info("添加城市树缓存成功：" + KEY_CITY_TREE);
					} catch (Exception e) {
						// A serialization failure aborts loading, leaving the cache cleared at
						// this point.
						throw new PlatformRuntimeException("Redis缓存'cityTreeJson'发生错误:" + e.getMessage(), e);
					}

				}
			}
			return regions.size();
		}
		return 0;
	}

	@Override
	public List<CityTreeVo> getTree() {
		Object cityTreeJson = getCache().get(KEY_CITY_TREE);
		// A missing or blank tree entry is logged and returns null, not an empty list.
		if (cityTreeJson == null || StringUtils.isEmpty(cityTreeJson.toString())) {
			logger.error("缓存不存在：" + KEY_CITY_TREE);
			return null;
		}
		try {
			// Each call builds a new list, so a caller's changes to it never reach Redis.
			return JsonUtils.jsonStringToList(cityTreeJson.toString(), CityTreeVo.class);
		} catch (Exception e) {
			throw new PlatformRuntimeException("json字符串转List<CityTreeVo>错误:" + e.getMessage(), e);
		}
	}

	@Override
	public List<CityTreeVo> getList() {
		throw new UnsupportedOperationException("暂未实现代码");
	}

	@Override
	public CityTreeVo get(int id) {
		return getCacheData(String.valueOf(id));
	}

	@Override
	public void save(CityTreeVo city) {
		putCacheData(String.valueOf(city.getRegionId()), city);
	}

	@Override
	public void update(CityTreeVo city) {
		updateCacheData(String.valueOf(city.getRegionId()), city);
	}

	@Override
	public void remove(int id) {
		removeCacheData(String.valueOf(id));
	}

	@Override
	public String getProviderName() {
		return "cache.city";
	}

	@Override
	public Class<?> getProviderType() {
		return CityTreeVo.class;
	}

	public void setCityService(CityServiceImpl cityService) {
		this.cityService = cityService;
	}
	
}
