/*
 * A count paired with a tab type, both set once in the constructor. There are no setters, and
 * either value may be null.
 */
package com.briviren.model.vo;

/**
 * 商品列表页签：数量与页签类型。
 */
public class ProductTabsHeaderVo {

    private Integer count;
    private Integer type;

    public ProductTabsHeaderVo(Integer count, Integer type) {
        this.count = count;
        this.type = type;
    }

    public Integer getCount() {
        return count;
    }

    public Integer getType() {
        return type;
    }
}
