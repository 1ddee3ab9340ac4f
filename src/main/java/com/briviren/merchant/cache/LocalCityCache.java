/*
 * In-process city cache. loadDataToCache fetches the regions from the city service and lets
 * CityUtils.buildTree fill the cityTreeVoList field, passing it the cache as well. Single regions
 * are read and written under their region id as a string key. setCityService must be called before
 * loading runs, and getList throws because it is not implemented.
 */
package com.briviren.merchant.cache;

import com.briviren.merchant.CityCacheProvider;
import com.briviren.merchant.service.CityServiceImpl;
import com.briviren.merchant.util.CityUtils;
import com.briviren.model.po.EbCityRegion;
import com.briviren.model.vo.CityTreeVo;
import com.walker.cache.AbstractCacheProvider;
import com.walker.cache.Cache;
import com.walker.infrastructure.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe: 本地缓存实现
 */
public class LocalCityCache extends AbstractCacheProvider<CityTreeVo> implements CityCacheProvider {

	/**
	 * Filled only by loadDataToCache and returned directly by getTree, so every caller gets this
	 * same mutable list. It stays empty until a load finds regions.
	 */
	private List<CityTreeVo> cityTreeVoList = new ArrayList<>(8);

	private CityServiceImpl cityService;

	/**
	 * 本地缓存实现
	 *
	 * key: platform:cache.city  type: CityTreeVo
	 */
	public LocalCityCache() {

	}

	@Override
	public List<CityTreeVo> getTree() {
		return cityTreeVoList;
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
	protected int loadDataToCache(Cache cache) {
		List<EbCityRegion> data = cityService.queryAllCityForCacheTree();
		if (!StringUtils.isEmptyList(data)) {
			CityUtils.buildTree(cityTreeVoList, data, cache);
			logger.info("城市区域树根节点（数量）：" + cityTreeVoList.size());
			// Returns the number of region rows, not the root count logged above. A result that
			// isEmptyList rejects builds nothing and reports 0.
			return data.size();
		}
		return 0;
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
