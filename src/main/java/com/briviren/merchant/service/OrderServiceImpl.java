/*
 * Order reads and writes for the merchant back office, built on BaseServiceImpl: query-by-example
 * gets for single rows, SQL selects for order lines, one transactional shipment write and a paged,
 * filtered order list with named parameters. BaseController's order helpers call
 * queryMerchantOrderOne, queryOrderDetailList and the inherited select. execSendExpress writes the
 * invoice, its lines, the delivered order lines and the order in one transaction.
 */
package com.briviren.merchant.service;

import com.briviren.model.po.EbMerchantOrder;
import com.briviren.model.po.EbOrder;
import com.briviren.model.po.EbOrderDetail;
import com.briviren.model.po.EbOrderInvoice;
import com.briviren.model.po.EbOrderInvoiceDetail;
import com.walker.db.page.GenericPager;
import com.walker.infrastructure.time.TimeRange;
import com.walker.infrastructure.utils.StringUtils;
import com.walker.jdbc.service.BaseServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class OrderServiceImpl extends BaseServiceImpl {

    /**
     * The order with this order number, or null.
     */
    public EbOrder queryOrder(String orderNo) {
        EbOrder query = new EbOrder();
        query.setOrderNo(orderNo);
        // Query by example: only orderNo is set, so it forms the whole condition.
        return get(query);
    }

    /**
     * The order with this number that belongs to the merchant, or null.
     */
    public EbOrder queryPlatformOrder(String orderNo, int merId) {
        EbOrder query = new EbOrder();
        query.setOrderNo(orderNo);
        // Adding merId makes an order owned by another merchant come back as null.
        query.setMerId(merId);
        return get(query);
    }

    public EbMerchantOrder queryMerchantOrderOne(String orderNo) {
        EbMerchantOrder query = new EbMerchantOrder();
        query.setOrderNo(orderNo);
        return get(query);
    }

    public List<EbOrderDetail> queryOrderDetailList(String orderNo) {
        // Ordered by id so lines come back in a fixed order on every call.
        return select("select * from eb_order_detail where order_no=? order by id", new Object[]{orderNo}, new EbOrderDetail());
    }

    /**
     * Only the listed columns are read, so other EbOrderDetail fields stay unset in the shipment
     * list.
     */
    private static final String SQL_SHIPMENT_LIST = "select id, product_id, product_name, image, sku, pay_num, delivery_num " +
            "from eb_order_detail where order_no=? order by id";

    /**
     * The order's lines with paid and delivered counts.
     */
    public List<EbOrderDetail> queryShipmentList(String orderNo) {
        return select(SQL_SHIPMENT_LIST, new Object[]{orderNo}, new EbOrderDetail());
    }

    /**
     * Writes the invoice and its lines, the delivered order lines and the order status together.
     */
    @Transactional(rollbackFor = Exception.class)
    public void execSendExpress(EbOrderInvoice invoice, List<EbOrderInvoiceDetail> invoiceDetails,
                                List<EbOrderDetail> orderDetails, EbOrder order) {
        // All four writes share one transaction; an exception in any of them rolls back every
        // earlier one.
        insert(invoice);
        insertBatch(invoiceDetails);
        updateBatch(orderDetails);
        update(order);
    }

    /**
     * A merchant's orders not deleted by the merchant, newest first. status: empty or "all" for
     * every state, else a status code.
     */
    public GenericPager<EbOrder> queryPagePlatformOrderList(int merId, String orderNo, Integer type,
                                                           TimeRange timeRange, String status) {
        Map<String, Object> param = new HashMap<>(8);
        // Merchant id and the not-deleted-by-merchant condition always apply; the other filters
        // are appended only when given.
        StringBuilder sql = new StringBuilder("select * from eb_order where mer_id=:merId and is_merchant_del=0");
        param.put("merId", merId);
        if (StringUtils.isNotEmpty(orderNo)) {
            sql.append(" and order_no like :orderNo");
            // Wrapped in % for a contains match, so "123" also matches order number "A1234".
            param.put("orderNo", "%" + orderNo + "%");
        }
        if (type != null) {
            sql.append(" and type=:type");
            param.put("type", type);
        }
        if (timeRange != null) {
            if (timeRange.getStartTime() != null) {
                // Both bounds are inclusive; either may be missing, leaving that side open.
                sql.append(" and create_time>=:startTime");
                param.put("startTime", timeRange.getStartTime());
            }
            if (timeRange.getEndTime() != null) {
                sql.append(" and create_time<=:endTime");
                param.put("endTime", timeRange.getEndTime());
            }
        }
        // "all" is matched case-sensitively; any other non-numeric text, "ALL" included, makes
        // parseInt throw NumberFormatException.
        if (StringUtils.isNotEmpty(status) && !status.equals("all")) {
            sql.append(" and status=:status");
            param.put("status", Integer.parseInt(status));
        }
        // id desc breaks ties between orders created at the same moment, so rows keep a fixed
        // order across pages.
        sql.append(" order by create_time desc, id desc");
        return selectSplit(sql.toString(), param, new EbOrder());
    }
}
