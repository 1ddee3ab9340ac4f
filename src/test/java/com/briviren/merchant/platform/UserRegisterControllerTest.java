/*
 * Exercises the platform user endpoints and the caches behind them. Helpers create eb_user rows
 * with chosen columns, read balances and merchant ids back through JDBC, and send requests as
 * fresh users made with newUser(0). The tests cover tag listing and assignment, saving a user as a
 * merchant admin with a role, role views, the user list and detail, and balance changes with their
 * bounds. Several tests check that a write also reaches UserRegCache or UserCacheProvider, not
 * only the table.
 */
package com.briviren.merchant.platform;

import static org.assertj.core.api.Assertions.assertThat;

import com.briviren.merchant.ApplicationTestSupport;
import com.briviren.merchant.UserRegCache;
import com.fasterxml.jackson.databind.JsonNode;
import com.iplatform.base.FileOperateSpi;
import com.iplatform.base.UserCacheProvider;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class UserRegisterControllerTest extends ApplicationTestSupport {

    @Autowired
    UserRegCache userRegCache;

    @Autowired
    UserCacheProvider userCacheProvider;

    @Autowired
    FileOperateSpi fileOperateSpi;

    /**
     * Inserts a row with only an id, then applies the set clause. For example, "nickname=?,
     * avatar=?" with two values fills those two columns.
     */
    private long user(String set, Object... values) {
        long id = newId();
        jdbc.update("insert into eb_user(id) values (?)", id);
        setColumns("eb_user", id, set, values);
        return id;
    }

    private double money(long uid) {
        // The balance is read as a Double, so the tests compare it with values such as 15.5.
        return jdbc.queryForObject("select now_money from eb_user where id=?", Double.class, uid);
    }

    private int merId(long id) {
        return jdbc.queryForObject("select mer_id from s_user_core where id=?", Integer.class, id);
    }

    private String balance(long uid, String money, String type) throws Exception {
        // Sends a GET request with URI template variables as a new user with merchant 0, and
        // returns only the reply message; a successful change answers "success".
        return get(newUser(0), "/platform/user/operate/balance?uid={u}&money={m}&operateType={t}", uid, money, type)
                .get("message").asText();
    }

    @Test
    void tagListsPagedAndAll() throws Exception {
        long admin = newUser(0);
        int t1 = newId();
        int t2 = newId();
        jdbc.update("insert into eb_user_tag(id, name) values (?,?),(?,?)", t1, "tag" + t1, t2, "tag" + t2);
        JsonNode page = get(admin, "/platform/user/tag/list?pageIndex=1&pageSize=1").get("data");
        assertThat(page.get("datas")).hasSize(1);
        assertThat(page.get("pageSize").asInt()).isEqualTo(1);
        // The tag table is shared with other tests, so only a lower bound of 2 is reliable for
        // totalRows.
        assertThat(page.get("totalRows").asLong()).isGreaterThanOrEqualTo(2);
        assertThat(get(admin, "/platform/user/tag/all/list").get("data").findValuesAsText("name"))
                .contains("tag" + t1, "tag" + t2);
    }

    @Test
    void assignTagsWritesAndRefreshesCache() throws Exception {
        long admin = newUser(0);
        long u1 = user("nickname=?", "a");
        long u2 = user("nickname=?", "b");
        assertThat(userRegCache.get(u1).getTagId()).isNull();
        String ids = "\"ids\":\"" + u1 + "," + u2 + "\"";
        // ids and tagIds are comma-separated strings, and every listed user gets the same tag
        // string.
        assertThat(post(admin, "/platform/user/tag", "{" + ids + ",\"tagIds\":\"3,5\"}").get("code").asInt()).isOne();
        assertThat(jdbc.queryForList("select tag_id from eb_user where id in (?,?)", String.class, u1, u2))
                .containsOnly("3,5");
        // The cache entry now carries the new tags as well, not only the table.
        assertThat(userRegCache.get(u1).getTagId()).isEqualTo("3,5");
        // Without tagIds the request is refused with a message. The next call, without ids, fails
        // with code 0, and neither call changes the cached tags.
        assertThat(post(admin, "/platform/user/tag", "{" + ids + "}").get("message").asText()).isEqualTo("设置标签参数未提交");
        assertThat(post(admin, "/platform/user/tag", "{\"tagIds\":\"7\"}").get("code").asInt()).isZero();
        assertThat(userRegCache.get(u1).getTagId()).isEqualTo("3,5");
    }

    @Test
    void merchantAdminSaveStoresRoleAndDropsLogin() throws Exception {
        int merId = newId();
        long role = newId();
        long target = newUser(0);
        jdbc.update("insert into eb_merchant(id, name) values (?,?)", merId, "m" + merId);
        // A role row with a throwaway role id is seeded first. After the save only the new role
        // remains, so the save replaces the user's roles.
        jdbc.update("insert into s_role_user(role_id, user_id) values (?,?)", newId(), target);
        assertThat(get(target, "/merchant/base/info").get("message").asText()).isEqualTo("您不是商户，无法使用该功能");
        // getUser caches the s_user_core row on first read. The later check for merId shows that
        // the save also updates this cached entry.
        assertThat(userCacheProvider.getUser(target).getMer_id()).isZero();
        String json = "{\"roleId\":\"" + role + "\",\"merId\":" + merId + ",\"userId\":" + target + ",\"type\":2}";
        // roleId is sent as a string, while merId, userId and type are numbers.
        assertThat(post(newUser(0), "/platform/user/roles/merchant/save", json).get("code").asInt()).isOne();
        assertThat(jdbc.queryForMap("select type, mer_id from s_user_core where id=?", target))
                .containsEntry("type", 2).containsEntry("mer_id", merId);
        assertThat(jdbc.queryForList("select role_id from s_role_user where user_id=?", Long.class, target))
                .containsExactly(role);
        assertThat(userCacheProvider.getUser(target).getMer_id()).isEqualTo(merId);
        JsonNode info = get(target, "/merchant/base/info");
        assertThat(info.get("code").asInt()).isOne();
        // After the save the same user passes the merchant check and gets the merchant's id.
        assertThat(info.get("data").get("id").asInt()).isEqualTo(merId);
    }

    @Test
    void merchantAdminSaveWithoutLoginAndBadRequest() throws Exception {
        long admin = newUser(0);
        long target = newUser(0);
        // The %s placeholder is filled first with an empty string, then with 9.
        String json = "{\"roleId\":\"%s\",\"merId\":7,\"userId\":" + target + ",\"type\":2}";
        assertThat(post(admin, "/platform/user/roles/merchant/save", String.format(json, ""))
                .get("message").asText()).isEqualTo("请设置管理角色信息");
        // The refused save leaves mer_id at 0.
        assertThat(merId(target)).isZero();
        // No eb_merchant row exists for id 7, and the save still succeeds.
        assertThat(post(admin, "/platform/user/roles/merchant/save", String.format(json, 9)).get("code").asInt())
                .isOne();
        assertThat(merId(target)).isEqualTo(7);
        assertThat(jdbc.queryForList("select role_id from s_role_user where user_id=?", Long.class, target))
                .containsExactly(9L);
    }

    @Test
    void rolesMerchantShow() throws Exception {
        long admin = newUser(0);
        long target = newUser(5);
        long role = newId();
        jdbc.update("insert into s_role(role_id, role_name) values (?,?)", role, "r" + role);
        jdbc.update("insert into s_role_user(role_id, user_id) values (?,?)", role, target);
        JsonNode vo = get(admin, "/platform/user/roles/merchant?id={id}", target).get("data");
        assertThat(vo.get("roleId").asText()).isEqualTo(String.valueOf(role));
        assertThat(vo.get("merId").asInt()).isEqualTo(5);
        // The test expects type 2 for a user created with newUser(5).
        assertThat(vo.get("type").asInt()).isEqualTo(2);
        // The admin has no s_role_user row, so roleId comes back as an empty string.
        assertThat(get(admin, "/platform/user/roles/merchant?id={id}", admin).get("data").get("roleId").asText())
                .isEmpty();
    }

    @Test
    void roleList() throws Exception {
        long role = newId();
        jdbc.update("insert into s_role(role_id, role_name) values (?,?)", role, "r" + role);
        JsonNode data = get(newUser(0), "/platform/user/roles").get("data");
        // Roles are returned as key/value pairs: the key is the role id as text and the value is
        // the role name.
        assertThat(data.findValuesAsText("value")).contains("r" + role);
        assertThat(data.findValuesAsText("key")).contains(String.valueOf(role));
    }

    @Test
    void userListWithCdnAvatarsAndKeywords() throws Exception {
        // A fresh number used as the keyword matches one user's nickname and the other user's
        // phone.
        String kw = String.valueOf(newId());
        long u1 = user("nickname=?, avatar=?", "n" + kw, "a.png");
        long u2 = user("phone=?", "1" + kw);
        JsonNode page = get(newUser(0), "/platform/user/list?keywords={k}", kw).get("data");
        assertThat(page.get("totalRows").asLong()).isEqualTo(2);
        // Rows come back with the higher id first.
        assertThat(page.get("datas").findValuesAsText("id")).containsExactly(
                String.valueOf(Math.max(u1, u2)), String.valueOf(Math.min(u1, u2)));
        // A stored avatar gets the CDN base URL prepended. A user without an avatar yields JSON
        // null, which findValuesAsText renders as "null".
        assertThat(page.get("datas").findValuesAsText("avatar"))
                .containsExactlyInAnyOrder(fileOperateSpi.getCdnUrl() + "a.png", "null");
    }

    @Test
    void detailWithSpreadNameAndMaskedPhone() throws Exception {
        long spread = user("nickname=?", "spreader");
        long uid = user("phone=?, spread_uid=?", "13812345678", spread);
        JsonNode data = get(newUser(0), "/platform/user/detail?id={id}", uid).get("data");
        assertThat(data.get("spreadName").asText()).isEqualTo("spreader");
        // The phone keeps its first 3 and last 4 digits, and the middle 4 are masked.
        assertThat(data.get("userPhone").asText()).isEqualTo("138****5678");
    }

    @Test
    void balanceAddThenSubFromNewBalance() throws Exception {
        long uid = user("now_money=?", 10);
        // 10 + 5.5 = 15.5. Taking away the whole 15.5 then leaves 0, so the subtraction works on
        // the updated balance.
        assertThat(balance(uid, "5.5", "add")).isEqualTo("success");
        assertThat(money(uid)).isEqualTo(15.5);
        assertThat(balance(uid, "15.5", "sub")).isEqualTo("success");
        assertThat(money(uid)).isZero();
    }

    @Test
    void balanceBoundsAndRefusals() throws Exception {
        long uid = user("now_money=?", 10);
        long rich = user("now_money=?", 99999999);
        long gone = user("now_money=?, is_logoff=?", 10, 1);
        // Taking 10.01 from 10 would go below zero.
        assertThat(balance(uid, "10.01", "sub")).isEqualTo("余额扣减后不能小于0");
        assertThat(balance(uid, "0", "add")).isEqualTo("充值金额为0");
        // 99999999 + 1 would exceed the 99999999.99 ceiling.
        assertThat(balance(rich, "1", "add")).isEqualTo("余额添加后后不能大于99999999.99");
        assertThat(balance(gone, "1", "add")).isEqualTo("已注销用户不可操作");
        // A fresh id has no eb_user row.
        assertThat(balance(newId(), "1", "add")).isEqualTo("用户不存在");
        // The refused calls leave both balances unchanged.
        assertThat(money(rich)).isEqualTo(99999999);
        assertThat(money(gone)).isEqualTo(10);
    }
}
