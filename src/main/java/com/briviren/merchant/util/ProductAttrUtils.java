package com.briviren.merchant.util;

import com.briviren.merchant.ProductConstants;

/**
 * @describe: 商品属性缓存key工具
 */
public class ProductAttrUtils {

	/**
	 * Splits a key "&lt;typeKey&gt;-&lt;productId&gt;" into {type code, product id}, e.g. "normal-1" gives
	 * {"0", "1"} and "seckill-8" gives {"1", "8"}. A key without '-' or with an unknown type key
	 * throws IllegalArgumentException.
	 */
	public static String[] splitTypeAndProductId(String key) {
		int index = key == null ? -1 : key.indexOf('-');
		if (index < 0) {
			throw new IllegalArgumentException("商品属性缓存key格式错误：" + key);
		}
		String typeKey = key.substring(0, index);
		Integer type;
		if (ProductConstants.PRODUCT_TYPE_NORMAL_KEY.equals(typeKey)) {
			type = ProductConstants.PRODUCT_TYPE_NORMAL;
		} else if (ProductConstants.PRODUCT_TYPE_SECKILL_KEY.equals(typeKey)) {
			type = ProductConstants.PRODUCT_TYPE_SECKILL;
		} else {
			throw new IllegalArgumentException("未知商品类型：" + typeKey);
		}
		return new String[]{String.valueOf(type), key.substring(index + 1)};
	}
}
