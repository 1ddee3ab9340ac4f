/*
 * Serves rule-name checks and paged rule listings for merchants. Both queries filter on mer_id, so
 * one merchant's rules never appear in another merchant's results.
 */
package com.briviren.merchant.service;

import com.briviren.model.po.EbProductRule;
import com.walker.db.page.GenericPager;
import com.walker.infrastructure.utils.StringUtils;
import com.walker.jdbc.service.BaseServiceImpl;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class ProductRuleServiceImpl extends BaseServiceImpl {

    /**
     * Whether the merchant already has a rule with this name.
     */
    public boolean queryExistRuleName(int merId, String ruleName) {
        // Counts exact name matches within the merchant, e.g. a count of 1 gives true and 0 gives
        // false.
        return queryForInt("select count(id) from eb_product_rule where mer_id=? and rule_name=?",
                new Object[]{merId, ruleName}) > 0;
    }

    /**
     * The merchant's rules, newest id first; keywords match part of the rule name.
     */
    public GenericPager<EbProductRule> queryPageRuleList(int merId, String keywords) {
        Map<String, Object> param = new HashMap<>(4);
        StringBuilder sql = new StringBuilder("select * from eb_product_rule where mer_id=:merId");
        param.put("merId", merId);
        // With null or empty keywords no name filter is added and every rule of the merchant is
        // listed. Otherwise the text is wrapped for a contains match, e.g. "box" becomes "%box%".
        if (StringUtils.isNotEmpty(keywords)) {
            sql.append(" and rule_name like :keywords");
            param.put("keywords", "%" + keywords + "%");
        }
        sql.append(" order by id desc");
        // The order clause is appended before paging, so each page is a slice of the id-descending
        // list.
        return selectSplit(sql.toString(), param, new EbProductRule());
    }
}
