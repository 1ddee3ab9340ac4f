package com.briviren.merchant.service;

import com.briviren.model.po.EbCityRegion;
import com.walker.jdbc.service.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class CityServiceImpl extends BaseServiceImpl {

    /**
     * Every region ordered by region id, for building the city tree cache.
     */
    public List<EbCityRegion> queryAllCityForCacheTree() {
        return select("select region_id, parent_id, region_name from eb_city_region order by region_id",
                new Object[]{}, new EbCityRegion());
    }
}
