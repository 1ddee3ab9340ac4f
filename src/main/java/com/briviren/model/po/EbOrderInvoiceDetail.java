/*
 * Mutable bean for one product line of an invoice. It keeps its own values for product id, name,
 * image, sku and price instead of referring to an EbOrderDetail object. Each line points to its
 * invoice by invoiceId and to the order by orderNo. All fields are boxed and start null.
 */
package com.briviren.model.po;

import com.walker.jdbc.BasePo;

/**
 * 发货单商品行，复制订单行的商品字段（表 eb_order_invoice_detail）。
 */
public class EbOrderInvoiceDetail extends BasePo {

    private Long id;
    /**
     * The Long key of the owning EbOrderInvoice row.
     */
    private Long invoiceId;
    private String orderNo;
    private Long productId;
    private String productName;
    private String image;
    private String sku;
    private Double price;
    /**
     * The quantity for this invoice line is named num, whereas EbOrderDetail uses payNum and
     * deliveryNum.
     */
    private Integer num;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(Long invoiceId) {
        this.invoiceId = invoiceId;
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

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }
}
