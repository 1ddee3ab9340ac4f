/*
 * Pairs an EbOrder with its EbOrderDetail lines, like the detail holder but without a remark or
 * shipping type. Both fields stay null until they are set.
 */
package com.briviren.model.vo;

import com.briviren.model.po.EbOrder;
import com.briviren.model.po.EbOrderDetail;

import java.util.List;

/**
 * 订单及其商品行。
 */
public class PlatformOrderVo {

    private EbOrder order;
    private List<EbOrderDetail> orderInfoList;

    public EbOrder getOrder() {
        return order;
    }

    public void setOrder(EbOrder order) {
        this.order = order;
    }

    public List<EbOrderDetail> getOrderInfoList() {
        return orderInfoList;
    }

    public void setOrderInfoList(List<EbOrderDetail> orderInfoList) {
        this.orderInfoList = orderInfoList;
    }
}
