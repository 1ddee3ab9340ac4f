/*
 * Holds optional merchant query filters on top of the fields inherited from ParamRequest. Each
 * field may stay null, and toString reports them in a fixed bracketed form.
 */
package com.briviren.merchant.pojo;

import com.walker.web.param.ParamRequest;

public class MerchantParam extends ParamRequest {

    /**
     * The filters are boxed types, so an unset filter stays null rather than 0 or false.
     */
    private Integer categoryId;
    private Integer typeId;
    private String phone;
    private String keywords;
    private Boolean isSelf;
    private Boolean isSwitch;
    private String dateLimit;

    @Override
    public String toString() {
        // The fields are printed in a fixed order that ends with keywords, e.g. "[categoryId=null,
        // typeId=2, phone=null, isSelf=true, isSwitch=null, dateLimit=null, keywords=null]".
        // Inherited ParamRequest fields are not included.
        return new StringBuilder("[categoryId=").append(categoryId)
                .append(", typeId=").append(typeId)
                .append(", phone=").append(phone)
                .append(", isSelf=").append(isSelf)
                .append(", isSwitch=").append(isSwitch)
                .append(", dateLimit=").append(dateLimit)
                .append(", keywords=").append(keywords)
                .append("]")
                .toString();
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    /**
     * The accessors keep the "Is" in their names, so the property they expose is isSelf, matching
     * the field.
     */
    public Boolean getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(Boolean self) {
        isSelf = self;
    }

    public Boolean getIsSwitch() {
        return isSwitch;
    }

    /**
     * The parameter is named aSwitch because switch is a reserved word; it is assigned to
     * isSwitch.
     */
    public void setIsSwitch(Boolean aSwitch) {
        isSwitch = aSwitch;
    }

    public String getDateLimit() {
        return dateLimit;
    }

    public void setDateLimit(String dateLimit) {
        this.dateLimit = dateLimit;
    }
}
