/*
 * Mutable bean tied to a product by productId that holds a description text and an Integer type.
 * It has no id field of its own. All three fields start null and are stored without checks.
 */
package com.briviren.model.po;

import com.walker.jdbc.BasePo;

/**
 * 商品描述（表 eb_product_description）。
 */
public class EbProductDescription extends BasePo {

    private Long productId;
    private Integer type;
    private String description;

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
