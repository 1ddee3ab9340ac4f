/*
 * Pairs one EbOrderInvoice with its EbOrderInvoiceDetail rows. Both fields start null, and the
 * setters store the given references as they are, so a null or shared list is kept unchanged.
 */
package com.briviren.model.vo;

import com.briviren.model.po.EbOrderInvoice;
import com.briviren.model.po.EbOrderInvoiceDetail;

import java.util.List;

/**
 * 发货单及其商品行。
 */
public class OrderInvoiceVo {

    private EbOrderInvoice invoice;
    private List<EbOrderInvoiceDetail> detailList;

    public EbOrderInvoice getInvoice() {
        return invoice;
    }

    public void setInvoice(EbOrderInvoice invoice) {
        this.invoice = invoice;
    }

    public List<EbOrderInvoiceDetail> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<EbOrderInvoiceDetail> detailList) {
        this.detailList = detailList;
    }
}
