/*
 * Holds a role id (as a String), a merchant id, a user id (as a Long) and a type code, used to set
 * a merchant administrator on mobile. Each field starts null and changes only through its setter.
 */
package com.briviren.model.vo;

/**
 * 移动端商户管理员设置。
 */
public class RoleMerchantVo {

    private String roleId;
    private Integer merId;
    private Long userId;
    private Integer type;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public Integer getMerId() {
        return merId;
    }

    public void setMerId(Integer merId) {
        this.merId = merId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
