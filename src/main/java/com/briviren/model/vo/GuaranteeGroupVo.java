/*
 * View bean for a named group with an Integer gid and a list of KeyValue pairs. Unlike
 * CityTreeVo.children, the list has no default and stays null until it is set.
 */
package com.briviren.model.vo;

import com.walker.infrastructure.utils.KeyValue;

import java.util.List;

/**
 * 商品保障组：key 为保障 id，value 为保障名称。
 */
public class GuaranteeGroupVo {

    private Integer gid;
    private String name;
    private List<KeyValue> guaranteeList;

    public Integer getGid() {
        return gid;
    }

    public void setGid(Integer gid) {
        this.gid = gid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<KeyValue> getGuaranteeList() {
        return guaranteeList;
    }

    public void setGuaranteeList(List<KeyValue> guaranteeList) {
        this.guaranteeList = guaranteeList;
    }
}
