/*
 * Plain getter and setter holder of a merchant category's id and name, with no logic of its own.
 */
package com.briviren.model.po;

import com.walker.jdbc.BasePo;

/**
 * 商户分类（表 eb_merchant_category）。
 */
public class EbMerchantCategory extends BasePo {

    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
