/*
 * A node of the product category tree. pid holds the parent node's id, and children holds the
 * nodes directly below this one, so nested lists of these nodes form the whole tree.
 */
package com.briviren.model.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类树节点。
 */
public class ProductCategoryVo {

    private Integer id;
    private Integer pid;
    private String name;
    private String icon;
    private Integer sort;
    /**
     * Starts as an empty ArrayList, so a leaf has an empty list rather than null and children can
     * be added without a check. Passing null to setChildren removes that guarantee.
     */
    private List<ProductCategoryVo> children = new ArrayList<>();

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getPid() {
        return pid;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public List<ProductCategoryVo> getChildren() {
        return children;
    }

    public void setChildren(List<ProductCategoryVo> children) {
        this.children = children;
    }
}
