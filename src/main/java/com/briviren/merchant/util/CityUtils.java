package com.briviren.merchant.util;

import com.briviren.model.po.EbCityRegion;
import com.briviren.model.vo.CityTreeVo;
import com.walker.cache.Cache;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe: 城市区域树工具
 */
public class CityUtils {

	/**
	 * Makes a CityTreeVo (with a children list) for every region and links it under its parent.
	 * Regions whose parent is not among them are added to roots. Every vo is put into the cache
	 * under its region id only after linking, so each cached entry holds its whole subtree.
	 */
	public static void buildTree(List<CityTreeVo> roots, List<EbCityRegion> regions, Cache cache) {
		Map<Integer, CityTreeVo> voMap = new LinkedHashMap<>();
		for (EbCityRegion region : regions) {
			CityTreeVo vo = new CityTreeVo();
			vo.setRegionId(region.getRegionId());
			vo.setParentId(region.getParentId());
			vo.setRegionName(region.getRegionName());
			vo.setChildren(new ArrayList<>());
			voMap.put(vo.getRegionId(), vo);
		}
		for (CityTreeVo vo : voMap.values()) {
			CityTreeVo parent = vo.getParentId() == null ? null : voMap.get(vo.getParentId());
			// A region that names itself as parent is kept as a root rather than lost.
			if (parent == null || parent == vo) {
				roots.add(vo);
			} else {
				parent.getChildren().add(vo);
			}
		}
		for (CityTreeVo vo : voMap.values()) {
			cache.put(String.valueOf(vo.getRegionId()), vo);
		}
	}
}
