/*
 * Plain request bean for shipping an order. It names the order by orderNo, then carries the
 * delivery mode, a split flag, courier fields and receiver details. The fields start null and the
 * setters store values unchecked, so a caller must test for null before reading any of them.
 */
package com.briviren.model.request;

/**
 * 订单发货。
 */
public class OrderSendRequest {

    private String orderNo;
    private String deliveryType;
    /**
     * This is a boxed Boolean with three states: true, false and null. Using it directly in an if
     * statement unboxes it and throws on null.
     */
    private Boolean isSplit;
    private String expressRecordType;
    private String expressCode;
    private String expressNumber;
    private String expressTempId;
    /**
     * toName, toTel and toAddr are receiver fields kept as plain strings with no format checks.
     */
    private String toName;
    private String toTel;
    private String toAddr;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public Boolean getIsSplit() {
        return isSplit;
    }

    public void setIsSplit(Boolean isSplit) {
        this.isSplit = isSplit;
    }

    public String getExpressRecordType() {
        return expressRecordType;
    }

    public void setExpressRecordType(String expressRecordType) {
        this.expressRecordType = expressRecordType;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public void setExpressNumber(String expressNumber) {
        this.expressNumber = expressNumber;
    }

    public String getExpressTempId() {
        return expressTempId;
    }

    public void setExpressTempId(String expressTempId) {
        this.expressTempId = expressTempId;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getToTel() {
        return toTel;
    }

    public void setToTel(String toTel) {
        this.toTel = toTel;
    }

    public String getToAddr() {
        return toAddr;
    }

    public void setToAddr(String toAddr) {
        this.toAddr = toAddr;
    }
}
