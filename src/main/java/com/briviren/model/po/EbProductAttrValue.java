/*
 * Mutable bean for one sku entry of a product, with its own stock and price. These are kept apart
 * from the stock and price fields of EbProduct. The fields are boxed and start null, and only the
 * implicit constructor exists.
 */
package com.briviren.model.po;

import com.walker.jdbc.BasePo;

/**
 * 商品规格值（表 eb_product_attr_value），id 由 max(id)+1 得出。
 */
public class EbProductAttrValue extends BasePo {

    private Integer id;
    private Long productId;
    private Integer type;
    /**
     * This field has the same name and type as the sku field of EbOrderDetail and
     * EbOrderInvoiceDetail.
     */
    private String sku;
    /**
     * Per-sku stock is an Integer that may be null. Nothing here adds it into EbProduct.stock or
     * checks the two against each other.
     */
    private Integer stock;
    private Double price;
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

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public Integer getStock() {
        return stock;
    }

    public void setStock(Integer stock) {
        this.stock = stock;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Integer getIsDel() {
        return isDel;
    }

    public void setIsDel(Integer isDel) {
        this.isDel = isDel;
    }
}
