/*
 * Extends a merchant record with display names for its category and type. The constructor copies
 * the given EbMerchant's bean properties into this object through Spring's BeanUtils, and the two
 * names are set afterwards through their setters.
 */
package com.briviren.model.vo;

import com.briviren.model.po.EbMerchant;

import org.springframework.beans.BeanUtils;

/**
 * 商户信息加上分类、类型名称。
 */
public class MerchantVo extends EbMerchant {

    private String merCategory;
    private String merType;

    public MerchantVo(EbMerchant merchant) {
        BeanUtils.copyProperties(merchant, this);
    }

    public String getMerCategory() {
        return merCategory;
    }

    public void setMerCategory(String merCategory) {
        this.merCategory = merCategory;
    }

    public String getMerType() {
        return merType;
    }

    public void setMerType(String merType) {
        this.merType = merType;
    }
}
