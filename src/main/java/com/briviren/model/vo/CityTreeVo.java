/*
 * Tree node bean in which each node holds its own region id, its parent's id and a list of child
 * nodes, so a whole tree hangs from one root node.
 */
package com.briviren.model.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市区域树节点。
 */
public class CityTreeVo {

    private Integer regionId;
    private Integer parentId;
    private String regionName;
    /**
     * The list starts as an empty ArrayList, so children can be added without a null check.
     * setChildren can still replace it with any list, including null.
     */
    private List<CityTreeVo> children = new ArrayList<>();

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

    public List<CityTreeVo> getChildren() {
        return children;
    }

    public void setChildren(List<CityTreeVo> children) {
        this.children = children;
    }
}
