/*
 * Mutable bean for a user row, holding profile text, a referrer id, a balance, a logoff flag and
 * tag text. The fields are boxed and start null. Besides the empty constructor, there is one that
 * takes only the id.
 */
package com.briviren.model.po;

import com.walker.jdbc.BasePo;

/**
 * 注册用户（表 eb_user）。
 */
public class EbUser extends BasePo {

    private Long id;
    private String nickname;
    private String avatar;
    private String phone;
    /**
     * The id of another user, a Long like id itself, which stays null when not set.
     */
    private Long spreadUid;
    /**
     * The balance is held as a Double, so repeated additions or subtractions can pick up binary
     * rounding.
     */
    private Double nowMoney;
    private Integer isLogoff;
    /**
     * tagId is a String while EbUserTag.id is an Integer, so any tag ids stored here are kept in
     * text form.
     */
    private String tagId;

    public EbUser() {
    }

    public EbUser(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Long getSpreadUid() {
        return spreadUid;
    }

    public void setSpreadUid(Long spreadUid) {
        this.spreadUid = spreadUid;
    }

    public Double getNowMoney() {
        return nowMoney;
    }

    public void setNowMoney(Double nowMoney) {
        this.nowMoney = nowMoney;
    }

    public Integer getIsLogoff() {
        return isLogoff;
    }

    public void setIsLogoff(Integer isLogoff) {
        this.isLogoff = isLogoff;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}
