/*
 * Plain getter and setter holder of an express company's id, code and name, with no logic of its
 * own.
 */
package com.briviren.model.po;

import com.walker.jdbc.BasePo;

/**
 * 快递公司（表 eb_express）。
 */
public class EbExpress extends BasePo {

    private Integer id;
    private String code;
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
