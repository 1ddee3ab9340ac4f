/*
 * Mutable bean for one product line of an order. It is linked to its order by the orderNo string
 * rather than by the numeric order id. All fields are boxed, so an unset price or quantity reads
 * as null, not zero. The accessors copy values in and out without any checks.
 */
package com.briviren.model.po;

import com.walker.jdbc.BasePo;

/**
 * 订单商品行（表 eb_order_detail）。
 */
public class EbOrderDetail extends BasePo {

    private Long id;
    /**
     * This is the same kind of order number string as EbOrder.orderNo, and EbOrderInvoiceDetail
     * carries one too.
     */
    private String orderNo;
    private Long productId;
    private String productName;
    private String image;
    private String sku;
    private Double price;
    /**
     * payNum and deliveryNum are two separate Integer counts. This class neither compares them nor
     * keeps one within the other.
     */
    private Integer payNum;
    private Integer deliveryNum;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Integer getPayNum() {
        return payNum;
    }

    public void setPayNum(Integer payNum) {
        this.payNum = payNum;
    }

    public Integer getDeliveryNum() {
        return deliveryNum;
    }

    public void setDeliveryNum(Integer deliveryNum) {
        this.deliveryNum = deliveryNum;
    }
}
