/*
 * Mutable bean for one saved address of a user, linked to the user by uid. isDefault and isDel are
 * Integer flags. The class does not enforce that a user has only one default address. All fields
 * start null, and only the implicit constructor exists.
 */
package com.briviren.model.po;

import com.walker.jdbc.BasePo;

/**
 * 用户收货地址（表 eb_user_address）。
 */
public class EbUserAddress extends BasePo {

    private Long id;
    /**
     * The user id is a Long, the same type as EbUser.id.
     */
    private Long uid;
    private String realName;
    private String phone;
    private String detail;
    private Integer isDefault;
    private Integer isDel;
    /**
     * Creation time is stored as a Long, and this class does not fix its unit.
     */
    private Long createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public Integer getIsDel() {
        return isDel;
    }

    public void setIsDel(Integer isDel) {
        this.isDel = isDel;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
