package com.briviren.merchant;

/**
 * Order status and shipping type codes. They are Integer, so compare them with equals or intValue.
 */
public class OrderConstants {
    /**
     * 订单状态：待发货
     */
    public static final Integer ORDER_STATUS_WAIT_SHIPPING = 1;
    /**
     * 订单状态：部分发货
     */
    public static final Integer ORDER_STATUS_PART_SHIPPING = 2;
    /**
     * 订单状态：待收货
     */
    public static final Integer ORDER_STATUS_WAIT_RECEIPT = 3;

    /**
     * 配送方式：快递发货
     */
    public static final Integer ORDER_SHIPPING_TYPE_EXPRESS = 1;
}
