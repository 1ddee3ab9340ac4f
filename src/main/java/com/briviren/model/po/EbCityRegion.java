/*
 * Holds one city region row. CityUtils.buildTree links regions by parentId, so a null, self or
 * unmatched parentId makes the region a root.
 */
package com.briviren.model.po;

import com.walker.jdbc.BasePo;

/**
 * 城市区域（表 eb_city_region）。
 */
public class EbCityRegion extends BasePo {

    private Integer regionId;
    /**
     * Boxed, so a null parentId is possible; buildTree checks for null before its map lookup.
     */
    private Integer parentId;
    private String regionName;

    public Integer getRegionId() {
        return regionId;
    }

    public void setRegionId(Integer regionId) {
        this.regionId = regionId;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
