/*
 * Sums the price of a user's brokerage records by link type and status, and returns 0 when no
 * record matches.
 */
package com.briviren.merchant.service;

import com.walker.jdbc.service.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class UserBrokerageServiceImpl extends BaseServiceImpl {

    /**
     * A record counts as frozen when its status is 1 or 2. querySettledCommission instead uses
     * SQL_USER_COMPLETE_TOTAL, which takes status 3 only.
     */
    private static final String SQL_USER_FREEZE_TOTAL = "select sum(price) total from eb_user_brokerage_record " +
            "where uid=? and link_type=? and (status=1 or status=2)";

    public double querySettledCommission(long userId) {
        // sum() yields null when no row matches, and that null is turned into 0.
        Double price = queryForObject(SQL_USER_COMPLETE_TOTAL, new Object[]{userId, "withdraw"}, Double.class);
        return price == null ? 0D : price;
    }

    public double queryFreezePrice(long userId) {
        Double price = queryForObject(SQL_USER_FREEZE_TOTAL, new Object[]{userId, "order"}, Double.class);
        return price == null ? 0D : price;
    }

    private static final String SQL_USER_COMPLETE_TOTAL = "select sum(price) total from eb_user_brokerage_record " +
            "where uid=? and link_type=? and (status=3)";

}
