/*
 * Mutable bean for one shipment record of an order, joined to the order through orderNo. It
 * carries a merchant id, a user id, courier fields and a quantity. The fields are boxed and start
 * null. The class has only the implicit no-argument constructor, so every value is set through
 * setters. Both createTime and updateTime are plain Longs that the class itself never fills.
 */
package com.briviren.model.po;

import com.walker.jdbc.BasePo;

/**
 * 订单发货单（表 eb_order_invoice）。
 */
public class EbOrderInvoice extends BasePo {

    /**
     * The id is a Long, the same type as EbOrderInvoiceDetail.invoiceId, which points back to this
     * row.
     */
    private Long id;
    private Integer merId;
    private String orderNo;
    private Long uid;
    private String expressCode;
    private String expressName;
    private String trackingNumber;
    /**
     * The quantity is an Integer that stays null until set, so any code that adds it up must
     * handle the missing case.
     */
    private Integer totalNum;
    private Long createTime;
    private Long updateTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getMerId() {
        return merId;
    }

    public void setMerId(Integer merId) {
        this.merId = merId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
