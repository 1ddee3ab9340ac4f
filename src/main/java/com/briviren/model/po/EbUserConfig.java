/*
 * Mutable bean with a Long id and a payPwd string. The second constructor sets only the id and
 * leaves payPwd null. No hashing or checks happen in this class.
 */
package com.briviren.model.po;

import com.walker.jdbc.BasePo;

/**
 * 用户配置，id 即用户 id（表 eb_user_config）。
 */
public class EbUserConfig extends BasePo {

    private Long id;
    private String payPwd;

    public EbUserConfig() {
    }

    public EbUserConfig(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }
}
