package com.briviren.merchant.pojo;

import com.walker.web.param.ParamRequest;

/**
 * Filter fields for the merchant order list. An empty status or "all" means every state; dateLimit
 * is "yyyy-MM-dd,yyyy-MM-dd".
 */
public class OrderParam extends ParamRequest {

    private String orderNo;
    private Integer type;
    private String status;
    private String dateLimit;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDateLimit() {
        return dateLimit;
    }

    public void setDateLimit(String dateLimit) {
        this.dateLimit = dateLimit;
    }
}
