/*
 * Mutable link bean that pairs a Long product id with an Integer coupon id. It has no id of its
 * own, so the pair is all the data it carries.
 */
package com.briviren.model.po;

import com.walker.jdbc.BasePo;

/**
 * 商品关联的优惠券（表 eb_product_coupon）。
 */
public class EbProductCoupon extends BasePo {

    private Long productId;
    private Integer couponId;

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Integer getCouponId() {
        return couponId;
    }

    public void setCouponId(Integer couponId) {
        this.couponId = couponId;
    }
}
