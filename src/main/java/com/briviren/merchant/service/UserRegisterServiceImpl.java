/*
 * Covers user administration over eb_user and the core user and role tables: tagging many users at
 * once, making a user a merchant admin with a single role, a paged keyword search, and writing a
 * new balance. Each operation is one or a few direct SQL statements through the inherited execute
 * helper. Only the role change runs inside a transaction.
 */
package com.briviren.merchant.service;

import com.briviren.merchant.Constants;
import com.briviren.merchant.pojo.UserSearchParam;
import com.briviren.model.po.EbUser;
import com.walker.db.page.GenericPager;
import com.walker.infrastructure.utils.StringUtils;
import com.walker.jdbc.service.BaseServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class UserRegisterServiceImpl extends BaseServiceImpl {

    /**
     * Writes tagIds as given into tag_id of each user.
     */
    public void execBatchTag(List<Long> userIds, String tagIds) {
        // A null or empty id list returns before any SQL, which also keeps an empty "in (:ids)"
        // from being built.
        if (StringUtils.isEmptyList(userIds)) {
            return;
        }
        Map<String, Object> param = new HashMap<>(4);
        // The whole tagIds string replaces each user's tag_id rather than being merged with tags
        // already there.
        param.put("tagId", tagIds);
        param.put("ids", userIds);
        execute("update eb_user set tag_id=:tagId where id in (:ids)", param);
    }

    /**
     * Sets type and mer_id of the user and makes roleId the user's one role.
     */
    @Transactional(rollbackFor = Exception.class)
    public void execRoleMerchantAdmin(Integer type, long roleId, Integer merId, Long userId) {
        // The three statements share one transaction that rolls back on any Exception, so a
        // failing insert also undoes the type change and the delete.
        execute("update s_user_core set type=?, mer_id=? where id=?", new Object[]{type, merId, userId});
        // Deleting every role row before the insert leaves the user with exactly roleId, even if
        // the user had several roles.
        execute("delete from s_role_user where user_id=?", new Object[]{userId});
        execute("insert into s_role_user(role_id, user_id) values(?,?)", new Object[]{roleId, userId});
    }

    /**
     * Users, newest id first; keywords match part of the nickname or the phone.
     */
    public GenericPager<EbUser> queryPageUserList(UserSearchParam param) {
        Map<String, Object> parameters = new HashMap<>(4);
        StringBuilder sql = new StringBuilder("select * from eb_user");
        // A null param or empty keywords lists all users. The same keyword value binds to both
        // nickname and phone.
        if (param != null && StringUtils.isNotEmpty(param.getKeywords())) {
            sql.append(" where (nickname like :keywords or phone like :keywords)");
            parameters.put("keywords", "%" + param.getKeywords() + "%");
        }
        sql.append(" order by id desc");
        return selectSplit(sql.toString(), parameters, new EbUser());
    }

    /**
     * now_money becomes balance + money for "add", balance - money for "sub".
     */
    public void execModifyUserBalance(Long uid, Double money, String operateType, Double balance) {
        // The new balance is computed here from the caller's balance and then written, not
        // incremented in SQL. For example, balance 100.0 and money 30.0 give 130.0 for add and
        // 70.0 for subtract. A null balance or money throws NullPointerException on unboxing.
        double nowMoney;
        if (Constants.OPERATION_TYPE_ADD.equals(operateType)) {
            nowMoney = balance + money;
        } else if (Constants.OPERATION_TYPE_SUBTRACT.equals(operateType)) {
            nowMoney = balance - money;
        } else {
            // Any other operation type throws before the update, so the stored balance stays as it
            // was.
            throw new UnsupportedOperationException("不支持的操作类型：" + operateType);
        }
        execute("update eb_user set now_money=? where id=?", new Object[]{nowMoney, uid});
    }
}
