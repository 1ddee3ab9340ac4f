/*
 * Each test gets a fresh merchant from @BeforeEach: an eb_merchant row with is_switch 0 and avatar
 * "a.png", a merchant user, and an eb_merchant_info row with service and settlement values. The
 * tests call the base, config, settlement and switch endpoints and compare the replies, or the
 * columns read back through JDBC. Category and type names come from entries saved into the cache
 * providers, not from tables. Image fields are returned with the CDN prefix from FileOperateSpi
 * and are checked for whether an edit stores them with or without it.
 */
package com.briviren.merchant.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.briviren.merchant.ApplicationTestSupport;
import com.briviren.merchant.MerCategoryCacheProvider;
import com.briviren.merchant.MerTypeCacheProvider;
import com.briviren.model.po.EbMerchantCategory;
import com.briviren.model.po.EbMerchantType;
import com.fasterxml.jackson.databind.JsonNode;
import com.iplatform.base.FileOperateSpi;
import java.util.Map;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class MerchantInfoControllerTest extends ApplicationTestSupport {

    /**
     * Supplies getCdnUrl, so expected image URLs follow the configured prefix instead of a fixed
     * string.
     */
    @Autowired
    private FileOperateSpi files;
    @Autowired
    private MerCategoryCacheProvider categories;
    @Autowired
    private MerTypeCacheProvider types;

    private int merId;
    private long user;

    @BeforeEach
    void merchant() {
        merId = newId();
        user = newUser(merId);
        // is_switch starts at 0, so the first toggle must give 1.
        jdbc.update("insert into eb_merchant(id, name, is_switch, avatar) values (?,?,0,'a.png')", merId, "m" + merId);
        jdbc.update("insert into eb_merchant_info(id, mer_id, service_type, service_phone, alert_stock, settlement_type,"
                + " bank_name) values (?,?,'phone','123',5,'bank','B')", newId(), merId);
    }

    /** The merchant with its category and type names; a non-merchant gets the error. */
    @Test
    void baseInfo() throws Exception {
        int cat = newId();
        int type = newId();
        // Points the merchant at ids that exist only in the caches saved below.
        jdbc.update("update eb_merchant set category_id=?, type_id=? where id=?", cat, type, merId);
        EbMerchantCategory category = new EbMerchantCategory();
        category.setId(cat);
        category.setName("c" + cat);
        categories.save(category);
        EbMerchantType merType = new EbMerchantType();
        merType.setId(type);
        merType.setName("t" + type);
        types.save(merType);
        JsonNode data = get(user, "/merchant/base/info").get("data");
        assertThat(data.get("name").asText()).isEqualTo("m" + merId);
        assertThat(data.get("merCategory").asText()).isEqualTo("c" + cat);
        assertThat(data.get("merType").asText()).isEqualTo("t" + type);
        // newUser(0) creates a type-0 user with merId 0, which is not a merchant, so the reply
        // carries the error message.
        assertThat(get(newUser(0), "/merchant/base/info").get("message").asText()).isEqualTo("您不是商户，无法使用该功能");
    }

    /** Images with the CDN prefix, service fields. */
    @Test
    void configInfo() throws Exception {
        JsonNode data = get(user, "/merchant/config/info").get("data");
        // The stored "a.png" comes back with the CDN prefix in front.
        assertThat(data.get("avatar").asText()).isEqualTo(files.getCdnUrl() + "a.png");
        assertThat(data.get("servicePhone").asText()).isEqualTo("123");
        assertThat(data.get("alertStock").asInt()).isEqualTo(5);
    }

    /** Images stored without the prefix, service fields; H5 with a bad link refused. */
    @Test
    void configEdit() throws Exception {
        String url = "/merchant/config/info/edit";
        // The avatar is sent with the prefix, and the check below shows it is stored as plain
        // "b.png".
        post(user, url, "{\"avatar\":\"" + files.getCdnUrl() + "b.png\",\"keywords\":\"k\",\"serviceType\":\"H5\","
                + "\"serviceLink\":\"http://s\",\"alertStock\":9}");
        assertThat(jdbc.queryForMap("select avatar, keywords from eb_merchant where id=?", merId))
                .containsEntry("avatar", "b.png").containsEntry("keywords", "k");
        // alert_stock comes back from the column as the number 9.
        assertThat(info()).containsEntry("service_type", "H5").containsEntry("service_link", "http://s")
                .containsEntry("alert_stock", 9);
        // The validation error escapes mvc.perform as an exception instead of becoming a JSON
        // reply, so the test checks the root cause message.
        assertThatThrownBy(() -> post(user, url, "{\"serviceType\":\"H5\",\"serviceLink\":\"ftp://s\"}"))
                .hasRootCauseMessage("客服H5链接格式不正确");
    }

    /** The merchant's settlement info. */
    @Test
    void settlementInfo() throws Exception {
        JsonNode data = get(user, "/merchant/settlement/info").get("data");
        assertThat(data.get("merId").asInt()).isEqualTo(merId);
        assertThat(data.get("bankName").asText()).isEqualTo("B");
    }

    /** Bank stored as sent, wechat code required, alipay QR url stored without the prefix. */
    @Test
    void settlementEdit() throws Exception {
        String cdn = files.getCdnUrl();
        String url = "/merchant/settlement/info/edit";
        // The alipay QR url is sent with the prefix while the settlement type is bank.
        post(user, url, "{\"settlementType\":\"bank\",\"bankUserName\":\"u\",\"bankName\":\"N\",\"bankCard\":\"1\","
                + "\"bankAddress\":\"a\",\"alipayQrcodeUrl\":\"" + cdn + "q.png\"}");
        // With type bank, the QR url is stored with the prefix still on. Compare the alipay edit
        // below.
        assertThat(info()).containsEntry("bank_name", "N").containsEntry("alipay_qrcode_url", cdn + "q.png");
        // A wechat settlement without the wechat code is refused with this message.
        assertThatThrownBy(() -> post(user, url, "{\"settlementType\":\"wechat\",\"wechatQrcodeUrl\":\"w\","
                + "\"realName\":\"r\"}")).hasRootCauseMessage("微信号不能为空");
        post(user, url, "{\"settlementType\":\"alipay\",\"alipayCode\":\"c\",\"alipayQrcodeUrl\":\"" + cdn + "z.png\"}");
        // With type alipay, the same kind of url is stored as plain "z.png".
        assertThat(info()).containsEntry("settlement_type", "alipay").containsEntry("alipay_qrcode_url", "z.png");
    }

    /** Each call toggles is_switch. */
    @Test
    void switchToggles() throws Exception {
        String sql = "select is_switch from eb_merchant where id=?";
        // The empty body is enough, and each call flips the flag: 0 to 1, then back to 0.
        post(user, "/merchant/switch/update", "");
        assertThat(jdbc.queryForObject(sql, Integer.class, merId)).isEqualTo(1);
        post(user, "/merchant/switch/update", "");
        assertThat(jdbc.queryForObject(sql, Integer.class, merId)).isZero();
    }

    /**
     * queryForMap requires exactly one eb_merchant_info row for the merchant and returns its
     * columns by name.
     */
    private Map<String, Object> info() {
        return jdbc.queryForMap("select * from eb_merchant_info where mer_id=?", merId);
    }
}
