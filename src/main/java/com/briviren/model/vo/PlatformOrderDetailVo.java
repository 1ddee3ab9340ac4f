/*
 * Holds one order for a detail view: the EbOrder, a merchant remark, a shipping type code and the
 * order's EbOrderDetail lines. Every field starts null and is filled only through its setter. The
 * getters return the stored references, so a caller that edits the returned list also edits this
 * object's list.
 */
package com.briviren.model.vo;

import com.briviren.model.po.EbOrder;
import com.briviren.model.po.EbOrderDetail;

import java.util.List;

/**
 * 订单详情：订单、商户备注、配送方式与商品行。
 */
public class PlatformOrderDetailVo {

    private EbOrder order;
    private String merchantRemark;
    private Integer shippingType;
    private List<EbOrderDetail> orderInfoList;

    public EbOrder getOrder() {
        return order;
    }

    public void setOrder(EbOrder order) {
        this.order = order;
    }

    public String getMerchantRemark() {
        return merchantRemark;
    }

    public void setMerchantRemark(String merchantRemark) {
        this.merchantRemark = merchantRemark;
    }

    public Integer getShippingType() {
        return shippingType;
    }

    public void setShippingType(Integer shippingType) {
        this.shippingType = shippingType;
    }

    public List<EbOrderDetail> getOrderInfoList() {
        return orderInfoList;
    }

    public void setOrderInfoList(List<EbOrderDetail> orderInfoList) {
        this.orderInfoList = orderInfoList;
    }
}
