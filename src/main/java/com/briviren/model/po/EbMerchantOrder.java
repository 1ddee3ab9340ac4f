/*
 * Plain bean for a merchant order row: order number, owning merchant, shipping type and merchant
 * remark. The id-only constructor sets just the id. The no-argument one leaves every field null.
 */
package com.briviren.model.po;

import com.walker.jdbc.BasePo;

/**
 * 商户订单（表 eb_merchant_order）。
 */
public class EbMerchantOrder extends BasePo {

    /**
     * A Long id, unlike the Integer ids of the other POs here, so code handling both must not mix
     * the types.
     */
    private Long id;
    private String orderNo;
    /**
     * An Integer, the same type as EbMerchant.id.
     */
    private Integer merId;
    private Integer shippingType;
    private String merchantRemark;

    public EbMerchantOrder() {
    }

    public EbMerchantOrder(Long id) {
        // Sets only the id, e.g. new EbMerchantOrder(9L) has id 9 and null order fields.
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Integer getMerId() {
        return merId;
    }

    public void setMerId(Integer merId) {
        this.merId = merId;
    }

    public Integer getShippingType() {
        return shippingType;
    }

    public void setShippingType(Integer shippingType) {
        this.shippingType = shippingType;
    }

    public String getMerchantRemark() {
        return merchantRemark;
    }

    public void setMerchantRemark(String merchantRemark) {
        this.merchantRemark = merchantRemark;
    }
}
