/*
 * Carries product list filters on top of ParamRequest's paging; every field is a wrapper type or
 * String, so an unset value arrives as null rather than 0 or false.
 */
package com.briviren.merchant.pojo;

import com.walker.web.param.ParamRequest;

/**
 * Filter fields for product lists. type is the list tab (1 to 7); cateId is matched as a substring.
 */
public class ProductParam extends ParamRequest {

    /**
     * Limits the list to one merchant when set.
     */
    private Integer merId;
    private Integer type;
    private Integer categoryId;
    /**
     * Text rather than Integer, unlike categoryId, so it can hold a fragment of an id list.
     */
    private String cateId;
    private String keywords;
    /**
     * Boolean with three states; the getIsSelf and setIsSelf pair makes the bean property isSelf.
     */
    private Boolean isSelf;

    public Integer getMerId() {
        return merId;
    }

    public void setMerId(Integer merId) {
        this.merId = merId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public Boolean getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(Boolean isSelf) {
        this.isSelf = isSelf;
    }
}
