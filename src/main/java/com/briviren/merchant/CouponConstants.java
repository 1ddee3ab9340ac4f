/*
 * Holds boxed Integer codes for how a coupon is received and which discount type it has; both sets
 * reuse 1 and 2, so a bare number does not say which set it belongs to.
 */
package com.briviren.merchant;

public class CouponConstants {
    /**
     * 手动领取
     */
    public static final Integer COUPON_RECEIVE_TYPE_MANUAL = 1;

    /**
     * 购买商品
     */
    public static final Integer COUPON_RECEIVE_TYPE_PAY_PRODUCT = 2;

    /**
     * 满减优惠券
     */
    public static final Integer COUPON_TYPE_SATISFY = 1;

    /**
     * 折扣优惠券
     */
    public static final Integer COUPON_TYPE_DISCOUNT = 2;
}
