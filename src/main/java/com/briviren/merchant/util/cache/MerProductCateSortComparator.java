/*
 * Gives categories a total order, so categories with equal sort values still come out in a fixed
 * order. It fits the comparator parameter of ProductCategoryUtils.acquireListTree.
 */
package com.briviren.merchant.util.cache;

import com.briviren.model.vo.ProductCategoryVo;

import java.util.Comparator;

/**
 * @describe: 商品分类排序：sort 降序（空为0），相同时 id 升序
 */
public class MerProductCateSortComparator implements Comparator<ProductCategoryVo> {

	@Override
	public int compare(ProductCategoryVo o1, ProductCategoryVo o2) {
		// Comparing o2 before o1 reverses the order, e.g. sort 5 against 3 places the 5 first.
		int result = Integer.compare(valueOf(o2.getSort()), valueOf(o1.getSort()));
		if (result != 0) {
			return result;
		}
		return Integer.compare(valueOf(o1.getId()), valueOf(o2.getId()));
	}

	private static int valueOf(Integer value) {
		// A null id also counts as 0 for the tie-break.
		return value == null ? 0 : value;
	}
}
