/*
 * Mutable bean with an Integer id and a name, both null until set. The setters store values
 * without checks.
 */
package com.briviren.model.po;

import com.walker.jdbc.BasePo;

/**
 * 用户标签（表 eb_user_tag）。
 */
public class EbUserTag extends BasePo {

    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
