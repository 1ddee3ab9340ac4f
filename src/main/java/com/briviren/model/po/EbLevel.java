/*
 * Plain getter and setter holder of a user level's id and name, with no checks or logic.
 */
package com.briviren.model.po;

import com.walker.jdbc.BasePo;

/**
 * 用户等级（表 eb_level）。
 */
public class EbLevel extends BasePo {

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
