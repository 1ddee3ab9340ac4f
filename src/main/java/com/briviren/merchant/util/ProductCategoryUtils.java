package com.briviren.merchant.util;

import com.briviren.model.vo.ProductCategoryVo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;

/**
 * @describe: 商品分类树工具
 */
public class ProductCategoryUtils {

	/**
	 * Copies each category (id, pid, name, icon, sort) into a ProductCategoryVo and hangs it under
	 * the element whose id is its pid. Elements whose parent is not in the list are the roots. Each
	 * level is sorted with the comparator; every node has a children list, empty for a leaf. A null
	 * or empty list gives an empty list.
	 */
	public static List<ProductCategoryVo> acquireListTree(List<?> list, Comparator<ProductCategoryVo> comparator) {
		List<ProductCategoryVo> roots = new ArrayList<>();
		if (list == null || list.isEmpty()) {
			return roots;
		}
		Map<Integer, ProductCategoryVo> voMap = new LinkedHashMap<>();
		for (Object e : list) {
			ProductCategoryVo vo = new ProductCategoryVo();
			BeanUtils.copyProperties(e, vo);
			vo.setChildren(new ArrayList<>());
			voMap.put(vo.getId(), vo);
		}
		for (ProductCategoryVo vo : voMap.values()) {
			ProductCategoryVo parent = vo.getPid() == null ? null : voMap.get(vo.getPid());
			// A category that names itself as parent is kept as a root rather than lost.
			if (parent == null || parent == vo) {
				roots.add(vo);
			} else {
				parent.getChildren().add(vo);
			}
		}
		sortTree(roots, comparator);
		return roots;
	}

	private static void sortTree(List<ProductCategoryVo> list, Comparator<ProductCategoryVo> comparator) {
		list.sort(comparator);
		for (ProductCategoryVo vo : list) {
			sortTree(vo.getChildren(), comparator);
		}
	}
}
