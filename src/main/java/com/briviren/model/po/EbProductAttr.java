/*
 * Mutable bean for one attribute row of a product. It holds a name and its values text, plus a
 * type and a deletion flag. The fields are boxed and start null, and no constructor takes
 * arguments.
 */
package com.briviren.model.po;

import com.walker.jdbc.BasePo;

/**
 * 商品规格属性（表 eb_product_attr），id 由 max(id)+1 得出。
 */
public class EbProductAttr extends BasePo {

    /**
     * The id is an Integer, while productId is a Long, so the two keys have different widths.
     */
    private Integer id;
    private Long productId;
    private Integer type;
    private String attrName;
    /**
     * All the values are kept together as one String, and this class defines no separator and does
     * no parsing.
     */
    private String attrValues;
    private Integer isDel;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public String getAttrValues() {
        return attrValues;
    }

    public void setAttrValues(String attrValues) {
        this.attrValues = attrValues;
    }

    public Integer getIsDel() {
        return isDel;
    }

    public void setIsDel(Integer isDel) {
        this.isDel = isDel;
    }
}
