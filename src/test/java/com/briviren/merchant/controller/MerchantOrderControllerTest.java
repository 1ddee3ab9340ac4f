/*
 * Exercises the merchant order endpoints over HTTP, using the shared test support. Each test seeds
 * order rows through order(), calls an endpoint as the user bound to a fresh merchant id, then
 * checks the JSON reply and the rows written. The @BeforeEach method runs before every test, so
 * each test gets a new merId and user, and per-merchant counts such as totalRows 3 in list see
 * only that test's orders. sendExpress also seeds eb_merchant, the merchant cache and eb_express,
 * and reads captured console output for the push message.
 */
package com.briviren.merchant.controller;

import static org.assertj.core.api.Assertions.assertThat;

import com.briviren.merchant.ApplicationTestSupport;
import com.briviren.merchant.MerchantCache;
import com.briviren.merchant.OrderConstants;
import com.briviren.model.po.EbMerchant;
import com.fasterxml.jackson.databind.JsonNode;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * The extension lets a test take a CapturedOutput parameter, which sendExpress uses to find the
 * push log line.
 */
@ExtendWith(OutputCaptureExtension.class)
class MerchantOrderControllerTest extends ApplicationTestSupport {

    @Autowired
    private MerchantCache merchants;

    /**
     * Replaced before every test; every seeded order and every request in a test uses the same
     * merchant id and user.
     */
    private int merId;
    private long user;

    @BeforeEach
    void merchant() {
        merId = newId();
        // The user is made for merId, so requests sent as this user act on the orders seeded under
        // that merchant.
        user = newUser(merId);
    }

    /** An order of the merchant with a line owing 2 of 3 and a line fully delivered. */
    private String order(int mer, int status, long createTime) {
        // One id serves as the row id of eb_order and eb_merchant_order, the uid, the order number
        // suffix and the first detail row id, so each call gives a distinct order number.
        long id = newId();
        String no = "O" + id;
        jdbc.update("insert into eb_order(id, order_no, mer_id, uid, status, create_time) values (?,?,?,?,?,?)",
                id, no, mer, id, status, createTime);
        jdbc.update("insert into eb_merchant_order(id, order_no, mer_id, shipping_type) values (?,?,?,1)", id, no, mer);
        // Product 1 was paid 3 and delivered 1, so it still owes 2; product 2 was paid 2 and
        // delivered 2, so it owes nothing.
        jdbc.update("insert into eb_order_detail(id, order_no, product_id, product_name, pay_num, delivery_num)"
                + " values (?,?,1,'a',3,1),(?,?,2,'b',2,2)", id, no, newId(), no);
        return no;
    }

    /**
     * The JSON is built by string concatenation without escaping, so number and code must not
     * contain quotes or backslashes.
     */
    private JsonNode send(String orderNo, String number, boolean split, String code) throws Exception {
        return post(user, "/merchant/order/send", "{\"orderNo\":\"" + orderNo + "\",\"deliveryType\":\"express\","
                + "\"isSplit\":" + split + ",\"expressRecordType\":\"1\",\"expressCode\":\"" + code
                + "\",\"expressNumber\":\"" + number + "\"}");
    }

    /** Invoice and its line written, lines delivered, order waits for receipt, deliverGoods pushed. */
    @Test
    void sendExpress(CapturedOutput output) throws Exception {
        // The merchant exists both as an eb_merchant row and as a MerchantCache entry with the
        // same name.
        jdbc.update("insert into eb_merchant(id, name) values (?,?)", merId, "m" + merId);
        EbMerchant merchant = new EbMerchant(merId);
        merchant.setName("m" + merId);
        merchants.save(merchant);
        int express = newId();
        // The test expects the invoice's express_name to be this row's name, so the endpoint
        // resolves the express code E<id> to its eb_express row.
        jdbc.update("insert into eb_express(id, code, name) values (?,?,?)", express, "E" + express, "X" + express);
        String no = order(merId, OrderConstants.ORDER_STATUS_WAIT_SHIPPING, 20240101000000L);
        // A reply code of 1 means the request succeeded.
        assertThat(send(no, "T1", false, "E" + express).get("code").asInt()).isEqualTo(1);
        Map<String, Object> invoice = jdbc.queryForMap("select * from eb_order_invoice where order_no=?", no);
        // total_num 2 is what product 1 still owed (3 − 1); product 2 owed 0 and adds nothing.
        assertThat(invoice).containsEntry("mer_id", merId).containsEntry("express_name", "X" + express)
                .containsEntry("tracking_number", "T1").containsEntry("total_num", 2);
        // Only the line that still owed goods gets an invoice line. Map.of compares values by
        // type, so product_id must come back as a Long and num as an Integer.
        assertThat(jdbc.queryForList("select product_id, num from eb_order_invoice_detail where invoice_id=?",
                invoice.get("id"))).containsExactly(Map.of("product_id", 1L, "num", 2));
        // Both lines are now fully delivered: product 1 went from 1 to 3, and product 2 stays at
        // 2.
        assertThat(jdbc.queryForList("select delivery_num from eb_order_detail where order_no=?", Integer.class, no))
                .containsExactlyInAnyOrder(3, 2);
        assertThat(jdbc.queryForObject("select status from eb_order where order_no=?", Integer.class, no))
                .isEqualTo(OrderConstants.ORDER_STATUS_WAIT_RECEIPT);
        assertThat(output).contains("push template=deliverGoods");
    }

    /** Incomplete express info, another merchant's order, an order not waiting to ship, a split request. */
    @Test
    void sendRefusals() throws Exception {
        String no = order(merId, OrderConstants.ORDER_STATUS_WAIT_SHIPPING, 20240101000000L);
        // An empty tracking number is refused.
        assertThat(send(no, "", false, "E").get("message").asText()).isEqualTo("快递信息不完整");
        // The order belongs to a different merchant id, so the reply reports the order as not
        // found rather than refusing it.
        String foreign = order(newId(), OrderConstants.ORDER_STATUS_WAIT_SHIPPING, 20240101000000L);
        assertThat(send(foreign, "T", false, "E").get("message").asText()).isEqualTo("订单不存在");
        String sent = order(merId, OrderConstants.ORDER_STATUS_WAIT_RECEIPT, 20240101000000L);
        assertThat(send(sent, "T", false, "E").get("message").asText()).isEqualTo("订单不处于待发货状态");
        // All other inputs here are valid, and the code E matches no eb_express row, so the split
        // flag is refused before any lookup of the express code.
        assertThat(send(no, "T", true, "E").get("message").asText()).isEqualTo("还未实现拆单发货");
    }

    /** Detail list, mark, invoice list and info of the merchant's order. */
    @Test
    void orderViews() throws Exception {
        String no = order(merId, 1, 20240101000000L);
        JsonNode lines = get(user, "/merchant/order/detail/list?orderNo=" + no).get("data");
        assertThat(lines.findValuesAsText("payNum")).containsExactlyInAnyOrder("3", "2");
        // The mark reply is not checked; the stored merchant_remark is checked instead.
        post(user, "/merchant/order/mark", "{\"orderNo\":\"" + no + "\",\"remark\":\"r\"}");
        assertThat(jdbc.queryForObject("select merchant_remark from eb_merchant_order where order_no=?", String.class, no))
                .isEqualTo("r");
        long invoice = newId();
        // The invoice and its line are inserted directly, so the invoice list is tested without
        // depending on send.
        jdbc.update("insert into eb_order_invoice(id, order_no, tracking_number) values (?,?,'T9')", invoice, no);
        jdbc.update("insert into eb_order_invoice_detail(id, invoice_id, num) values (?,?,4)", newId(), invoice);
        JsonNode invoices = get(user, "/merchant/order/invoice/list?orderNo=" + no).get("data");
        // Each entry in the invoice list pairs an invoice with its detailList.
        assertThat(invoices.get(0).get("invoice").get("trackingNumber").asText()).isEqualTo("T9");
        assertThat(invoices.get(0).get("detailList").get(0).get("num").asInt()).isEqualTo(4);
        JsonNode info = get(user, "/merchant/order/info?orderNo=" + no).get("data");
        assertThat(info.get("order").get("orderNo").asText()).isEqualTo(no);
        assertThat(info.get("merchantRemark").asText()).isEqualTo("r");
        // shippingType 1 comes from the eb_merchant_order row seeded in order().
        assertThat(info.get("shippingType").asInt()).isEqualTo(1);
        assertThat(info.get("orderInfoList")).hasSize(2);
    }

    /** The merchant deletes an order only after the user did. */
    @Test
    void delete() throws Exception {
        String no = order(merId, 3, 20240101000000L);
        String sql = "select is_merchant_del from eb_order where order_no=?";
        // Delete takes orderNo as a form parameter, not JSON, and the same request is sent both
        // before and after the user's delete flag is set.
        var request = MockMvcRequestBuilders.post("/merchant/order/delete").param("orderNo", no);
        assertThat(call(user, request).get("message").asText()).isEqualTo("用户还未删除订单");
        // The refused call leaves is_merchant_del at 0.
        assertThat(jdbc.queryForObject(sql, Integer.class, no)).isZero();
        jdbc.update("update eb_order set is_user_del=1 where order_no=?", no);
        assertThat(call(user, request).get("code").asInt()).isEqualTo(1);
        assertThat(jdbc.queryForObject(sql, Integer.class, no)).isEqualTo(1);
    }

    /** status/num answers the empty OrderCountVo. */
    @Test
    void statusNum() throws Exception {
        JsonNode reply = get(user, "/merchant/order/status/num");
        assertThat(reply.get("code").asInt()).isEqualTo(1);
        // data must be a JSON object with no fields.
        assertThat(reply.get("data").isObject() && reply.get("data").isEmpty()).isTrue();
    }

    /** orderNo, status and dateLimit filters, paging, rows converted to {order, orderInfoList}. */
    @Test
    void list() throws Exception {
        // create_time is a yyyyMMddHHmmss number: these three orders fall on 5 January, 10
        // February and 1 March.
        String jan = order(merId, 1, 20240105100000L);
        String feb = order(merId, 3, 20240210100000L);
        order(merId, 1, 20240301100000L);
        // feb has status 3 and the March order falls outside the date range, so only jan passes
        // both filters.
        assertThat(listed("status=1&dateLimit=2024-01-01,2024-02-28")).containsExactly(jan);
        assertThat(listed("orderNo=" + feb)).containsExactly(feb);
        // Page 2 with size 2 over 3 rows holds the single remaining row. That row is jan, so the
        // list orders jan after the other two orders.
        JsonNode page = get(user, "/merchant/order/list?pageIndex=2&pageSize=2").get("data");
        assertThat(page.get("totalRows").asInt()).isEqualTo(3);
        assertThat(page.get("pageSize").asInt()).isEqualTo(2);
        assertThat(page.get("datas")).hasSize(1);
        assertThat(page.get("datas").get(0).get("order").get("orderNo").asText()).isEqualTo(jan);
        assertThat(page.get("datas").get(0).get("orderInfoList")).hasSize(2);
    }

    /**
     * findValues gathers every field named order in the datas tree, so the returned order numbers
     * follow the reply's row order.
     */
    private List<String> listed(String query) throws Exception {
        JsonNode datas = get(user, "/merchant/order/list?" + query).get("data").get("datas");
        return datas.findValues("order").stream().map(o -> o.get("orderNo").asText()).toList();
    }
}
