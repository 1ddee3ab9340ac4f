/*
 * Mutable bean holding an Integer id and a name. Both start null, and each setter overwrites its
 * field without any checks.
 */
package com.briviren.model.po;

import com.walker.jdbc.BasePo;

/**
 * 商户类型（表 eb_merchant_type）。
 */
public class EbMerchantType extends BasePo {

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
