/*
 * Plain request bean carrying an order number and a remark string. Both are null until set and are
 * stored unchecked.
 */
package com.briviren.model.request;

/**
 * 商户订单备注。
 */
public class MarkOrderRequest {

    private String orderNo;
    private String remark;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
