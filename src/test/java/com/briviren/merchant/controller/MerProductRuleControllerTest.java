/*
 * Drives the merchant product rule and guarantee group endpoints through MockMvc as merchant users
 * created by newUser. Each test reads the code, message and data fields of the JSON reply and
 * checks eb_product_rule directly through JDBC. Merchant and rule ids are random, so rows left
 * over from other runs do not collide.
 */
package com.briviren.merchant.controller;

import static org.assertj.core.api.Assertions.assertThat;

import com.briviren.merchant.ApplicationTestSupport;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class MerProductRuleControllerTest extends ApplicationTestSupport {

    /**
     * Save (a duplicate name refused for the same merchant only), list by keywords, info, update, delete;
     * another merchant's rule can be neither read, changed nor deleted, and an update keeps the merchant.
     */
    @Test
    void ruleLifecycle() throws Exception {
        int merId = newId();
        long user = newUser(merId);
        String name = "r" + merId;
        String rule = "{\"ruleName\":\"" + name + "\",\"ruleValue\":\"v\"}";
        // Success shows in the reply as code 1. Saving the same body a second time is refused with
        // the duplicate-name message.
        assertThat(post(user, "/merchant/product/rule/save", rule).get("code").asInt()).isEqualTo(1);
        assertThat(post(user, "/merchant/product/rule/save", rule).get("message").asText()).isEqualTo("规格名称已存在");
        // A user of a different merchant can save the same rule name.
        assertThat(post(newUser(newId()), "/merchant/product/rule/save", rule).get("code").asInt()).isEqualTo(1);
        // A second rule with an unrelated name, which the keyword search must leave out.
        post(user, "/merchant/product/rule/save", "{\"ruleName\":\"other\",\"ruleValue\":\"o\"}");
        // The keyword is the name without its first two characters (for "r1234567", "234567"), so
        // the search must match part of a name.
        JsonNode page = get(user, "/merchant/product/rule/list?keywords=" + name.substring(2)).get("data");
        assertThat(page.get("totalRows").asInt()).isEqualTo(1);
        long id = page.get("datas").get(0).get("id").asLong();
        assertThat(get(user, "/merchant/product/rule/info?id=" + id).get("data").get("ruleValue").asText()).isEqualTo("v");
        // The body asks for merId 1, but the check after it shows the stored merchant stays merId,
        // so the update keeps the owner.
        post(user, "/merchant/product/rule/update", "{\"id\":" + id + ",\"ruleValue\":\"v2\",\"merId\":1}");
        String sql = "select rule_value from eb_product_rule where id=?";
        assertThat(jdbc.queryForObject(sql, String.class, id)).isEqualTo("v2");
        assertThat(jdbc.queryForObject("select mer_id from eb_product_rule where id=?", Integer.class, id)).isEqualTo(merId);
        long other = newUser(newId());
        // A rule of another merchant is reported as if it did not exist.
        assertThat(get(other, "/merchant/product/rule/info?id=" + id).get("message").asText()).isEqualTo("规格不存在");
        post(other, "/merchant/product/rule/update", "{\"id\":" + id + ",\"ruleValue\":\"x\"}");
        call(other, MockMvcRequestBuilders.post("/merchant/product/rule/delete").param("id", String.valueOf(id)));
        // After the foreign user's update and delete, the row still holds "v2".
        assertThat(jdbc.queryForObject(sql, String.class, id)).isEqualTo("v2");
        call(user, MockMvcRequestBuilders.post("/merchant/product/rule/delete").param("id", String.valueOf(id)));
        // queryForList is used because queryForObject would throw on a missing row. An empty list
        // shows that the owner's delete removed the row.
        assertThat(jdbc.queryForList(sql, String.class, id)).isEmpty();
    }

    /** The merchant's guarantee groups, each with its guarantees (id, name). */
    @Test
    void guaranteeGroups() throws Exception {
        int merId = newId();
        int g1 = newId();
        int g2 = newId();
        int group = newId();
        jdbc.update("insert into eb_product_guarantee(id, name) values (?,'one'),(?,'two')", g1, g2);
        // The first group belongs to merId and lists both guarantee ids separated by a comma. The
        // second group belongs to another random merchant and has no ids.
        jdbc.update("insert into eb_product_guarantee_group(id, mer_id, name, guarantee_ids) values (?,?,'g',?),(?,?,'x','')",
                group, merId, g1 + "," + g2, newId(), newId());
        JsonNode data = get(newUser(merId), "/merchant/product/guarantee/group/list").get("data");
        // Only the caller's merchant's group is returned.
        assertThat(data).hasSize(1);
        assertThat(data.get(0).get("gid").asInt()).isEqualTo(group);
        JsonNode list = data.get(0).get("guaranteeList");
        // Each guarantee is given with its id as the text "key" and its name as "value".
        assertThat(list.findValuesAsText("key")).containsExactlyInAnyOrder(g1 + "", g2 + "");
        assertThat(list.findValuesAsText("value")).containsExactlyInAnyOrder("one", "two");
    }
}
