package com.briviren.merchant.support;

/**
 * 商户资料回调，由MerCommonConfig创建为bean；目前没有调用方使用其成员。
 */
public class MerchantProfileCallback {
}
