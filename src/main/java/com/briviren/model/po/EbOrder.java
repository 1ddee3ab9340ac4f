/*
 * Mutable bean for one order row. Every field is a boxed type, so a column that was never set
 * stays null rather than zero. There are two constructors: an empty one, and one that fills only
 * the id, which suits building a key-only instance. The getters and setters only read and write
 * the fields, with no validation or defaulting.
 */
package com.briviren.model.po;

import com.walker.jdbc.BasePo;

/**
 * 订单（表 eb_order）。
 */
public class EbOrder extends BasePo {

    private Long id;
    private String orderNo;
    private Integer merId;
    /**
     * The user id is a Long, while merId is an Integer, so the two ids have different widths and
     * cannot be swapped without a conversion.
     */
    private Long uid;
    private Integer type;
    private Integer status;
    /**
     * The paid amount is held as a Double, so summing several amounts can carry binary rounding.
     */
    private Double payPrice;
    private Integer isUserDel;
    private Integer isMerchantDel;
    /**
     * Creation time is stored as a Long, and this class does not fix its unit.
     */
    private Long createTime;

    public EbOrder() {
    }

    /**
     * Sets only id and leaves every other field null.
     */
    public EbOrder(Long id) {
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

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(Double payPrice) {
        this.payPrice = payPrice;
    }

    public Integer getIsUserDel() {
        return isUserDel;
    }

    public void setIsUserDel(Integer isUserDel) {
        this.isUserDel = isUserDel;
    }

    public Integer getIsMerchantDel() {
        return isMerchantDel;
    }

    public void setIsMerchantDel(Integer isMerchantDel) {
        this.isMerchantDel = isMerchantDel;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
