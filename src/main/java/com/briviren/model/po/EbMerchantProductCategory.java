/*
 * Plain bean for a merchant product category row, where pid points at the parent's id so rows form
 * a tree. Its id, pid, name, icon and sort match the properties that
 * ProductCategoryUtils.acquireListTree copies by name. merId, isShow and isDel are not among them.
 */
package com.briviren.model.po;

import com.walker.jdbc.BasePo;

/**
 * 商户商品分类（表 eb_merchant_product_category）。
 */
public class EbMerchantProductCategory extends BasePo {

    private Integer id;
    /**
     * In acquireListTree, a pid that is null, equals the row's own id, or matches no id in the
     * list makes the category a root.
     */
    private Integer pid;
    private Integer merId;
    private String name;
    private String icon;
    /**
     * MerProductCateSortComparator puts a higher sort first and ranks null as 0, so a null sort
     * sits with the zeros.
     */
    private Integer sort;
    private Integer isShow;
    private Integer isDel;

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

    public Integer getMerId() {
        return merId;
    }

    public void setMerId(Integer merId) {
        this.merId = merId;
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

    public Integer getIsShow() {
        return isShow;
    }

    public void setIsShow(Integer isShow) {
        this.isShow = isShow;
    }

    public Integer getIsDel() {
        return isDel;
    }

    public void setIsDel(Integer isDel) {
        this.isDel = isDel;
    }
}
