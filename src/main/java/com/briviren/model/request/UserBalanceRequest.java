/*
 * Plain request bean with a Long user id, a Double amount and an operation string. Nothing here
 * checks that the amount is positive or that the string is one of the two allowed values.
 */
package com.briviren.model.request;

/**
 * 修改用户余额：operateType 为 add 或 sub。
 */
public class UserBalanceRequest {

    private Long uid;
    private Double money;
    private String operateType;

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }
}
