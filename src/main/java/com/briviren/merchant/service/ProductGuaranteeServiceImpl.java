/*
 * Builds the guarantee groups of one merchant for display. One query loads the merchant's groups
 * ordered by id. Then, for each group, a second query turns its comma list of guarantee ids into
 * (id, name) pairs ordered by id, not by their order in the list. A group whose list is empty or
 * yields no ids gets an empty guarantee list.
 */
package com.briviren.merchant.service;

import com.briviren.model.vo.GuaranteeGroupVo;
import com.iplatform.base.util.TextUtils;
import com.walker.infrastructure.utils.KeyValue;
import com.walker.infrastructure.utils.StringUtils;
import com.walker.jdbc.service.BaseServiceImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class ProductGuaranteeServiceImpl extends BaseServiceImpl {

    /**
     * Each guarantee group of the merchant with its guarantees as (id, name); guarantee_ids holds
     * a comma list of guarantee ids such as "1,2".
     */
    public List<GuaranteeGroupVo> queryMerchantGroupGuaranteeList(int merId) {
        // The merchant id is bound positionally, so only groups with that mer_id come back.
        List<Map<String, Object>> groups = getJdbcTemplate().queryForList(
                "select id, name, guarantee_ids from eb_product_guarantee_group where mer_id=? order by id", merId);
        List<GuaranteeGroupVo> result = new ArrayList<>(groups.size());
        for (Map<String, Object> group : groups) {
            GuaranteeGroupVo vo = new GuaranteeGroupVo();
            // The id column arrives as a driver-chosen Number type, so it is narrowed with
            // intValue rather than cast to Integer.
            vo.setGid(((Number) group.get("id")).intValue());
            vo.setName((String) group.get("name"));
            vo.setGuaranteeList(queryGuaranteeList((String) group.get("guarantee_ids")));
            result.add(vo);
        }
        return result;
    }

    /**
     * Never returns null: the early returns hand back the same empty, mutable list, so callers can
     * always iterate.
     */
    private List<KeyValue> queryGuaranteeList(String guaranteeIds) {
        List<KeyValue> list = new ArrayList<>();
        if (StringUtils.isEmpty(guaranteeIds)) {
            return list;
        }
        List<Long> ids = TextUtils.stringToLongArrayByRegex(guaranteeIds, ",");
        // Returning before the query keeps an empty collection from being bound to "in (:ids)",
        // which would expand to nothing inside the parentheses.
        if (StringUtils.isEmptyList(ids)) {
            return list;
        }
        // The named template expands the ids list into one placeholder per element. Ids with no
        // eb_product_guarantee row are dropped, and a repeated id such as "1,1,2" still matches
        // row 1 once.
        List<Map<String, Object>> rows = getNamedJdbcTemplate().queryForList(
                "select id, name from eb_product_guarantee where id in (:ids) order by id",
                Collections.singletonMap("ids", ids));
        for (Map<String, Object> row : rows) {
            // The numeric id becomes the KeyValue key in its string form, e.g. 3 becomes "3".
            list.add(new KeyValue(String.valueOf(row.get("id")), (String) row.get("name")));
        }
        return list;
    }
}
