// Stand-in for the host framework's user row (table s_user_core): the signed-in user and its merchant.
package com.iplatform.model.po;

import com.walker.jdbc.BasePo;

public class S_user_core extends BasePo {

    private Long id;
    private String user_name;
    private String nick_name;
    private Integer type;
    private Integer mer_id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getMer_id() {
        return mer_id;
    }

    public void setMer_id(Integer mer_id) {
        this.mer_id = mer_id;
    }
}
