/*
 * Caches platform product categories in Redis by id and builds filtered views from the cached set
 * on each call. Reads start from acquireVisibleList, which drops deleted and hidden rows;
 * acquireBelowList walks down from a parent id; the third-level list and both trees build on
 * these. Trees come from ProductCategoryUtils ordered by the shared comparator, then every
 * non-empty icon is prefixed with cdnUrl. The service and cdnUrl are set through setters before
 * loading and tree reads.
 */
package com.briviren.merchant.cache;

import com.briviren.merchant.ProductCategoryCache;
import com.briviren.merchant.service.ProductCategoryServiceImpl;
import com.briviren.merchant.util.ProductCategoryUtils;
import com.briviren.merchant.util.cache.MerProductCateSortComparator;
import com.briviren.model.po.EbProductCategory;
import com.briviren.model.vo.ProductCategoryVo;
import com.walker.cache.Cache;
import com.walker.infrastructure.utils.StringUtils;
import com.walker.support.redis.cache.RedisCacheProvider;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @describe: 平台商品分类Redis缓存实现
 */
public class RedisProductCategoryCache extends RedisCacheProvider<EbProductCategory> implements ProductCategoryCache {

	/**
	 * Compared with getLevel() to pick third-level categories.
	 */
	private static final int THIRD_LEVEL = 3;

	/**
	 * Passed to ProductCategoryUtils so every tree orders its nodes the same way.
	 */
	private final MerProductCateSortComparator sortComparator = new MerProductCateSortComparator();

	private ProductCategoryServiceImpl productCategoryService;

	/**
	 * Prepended to each non-empty icon in setCdnIcon, so it must be set before getTree or
	 * getListTree.
	 */
	private String cdnUrl;

	/**
	 * Redis缓存实现
	 * 
	 * 
	 *  key: platform:cache.product.category <br>
	 *  type: EbProductCategory
	 */
	public RedisProductCategoryCache() {
		setUseRedis(true);
		setLoadPage(false);//不需要分页
	}

	@Override
	protected int loadDataToCache(Cache cache) {

		// An empty example has no filter, so all categories, deleted and hidden ones included, go
		// into the cache.
		List<EbProductCategory> categories = productCategoryService.selectAll(new EbProductCategory());
		if (!StringUtils.isEmptyList(categories)) {
			if (isUseRedis()) {
				long totalCache = cache.getPersistentSize();
				// Reloads on any count mismatch and clears first, so removed rows do not stay.
				if (totalCache != categories.size()) {
					logger.info("redis缓存中商品分类数量与实际不一致，需要清空缓存重新加载! cache = " + totalCache + ", db = " + categories.size());
					cache.clear();
					for (EbProductCategory category : categories) {
						cache.put(String.valueOf(category.getId()), category);
					}
				}
			}
			// Returns the database count, whether or not the cache was rewritten.
			return categories.size();
		}
		return 0;
	}

	/**
	 * Level-3 categories anywhere below parentId (not deleted, shown), sort descending then id,
	 * at most count; count 0 gives an empty list.
	 */
	@Override
	public List<EbProductCategory> getThirdLevelCategoryList(Integer parentId, int count) {
		List<EbProductCategory> result = new ArrayList<>();
		// A zero or negative count returns before the cache is scanned.
		if (count <= 0) {
			return result;
		}
		for (EbProductCategory e : acquireBelowList(parentId)) {
			// Categories with a null level are skipped.
			if (e.getLevel() != null && e.getLevel() == THIRD_LEVEL) {
				result.add(e);
			}
		}
		// A null sort counts as 0; higher sort comes first, ties by ascending id, so (sort 5, id
		// 9), (null, id 3), (5, id 2) order as id 2, id 9, id 3.
		result.sort(Comparator.comparing((EbProductCategory e) -> e.getSort() == null ? 0 : e.getSort()).reversed()
				.thenComparing(EbProductCategory::getId));
		// The sublist is copied, so the caller gets a list that does not share state with the
		// unsorted result.
		return result.size() > count ? new ArrayList<>(result.subList(0, count)) : result;
	}

	/**
	 * The visible categories below parentId as a tree; its roots are the children of parentId.
	 */
	@Override
	public List<ProductCategoryVo> getTree(Integer parentId) {
		return acquireCdnTree(acquireBelowList(parentId));
	}

	@Override
	public List<ProductCategoryVo> getListTree() {
		// All visible categories regardless of parent, so the roots are whichever rows
		// ProductCategoryUtils treats as top level.
		return acquireCdnTree(acquireVisibleList());
	}

	@Override
	public EbProductCategory get(int id) {
		return getCacheData(String.valueOf(id));
	}

	@Override
	public void save(EbProductCategory category) {
		putCacheData(String.valueOf(category.getId()), category);
	}

	@Override
	public void update(EbProductCategory category) {
		updateCacheData(String.valueOf(category.getId()), category);
	}

	@Override
	public void remove(int id) {
		removeCacheData(String.valueOf(id));
	}

	/**
	 * 跳过已删除（1）和不显示（0）的分类
	 */
	private List<EbProductCategory> acquireVisibleList() {
		List<EbProductCategory> list = new ArrayList<>();
		for (EbProductCategory e : getCacheDataList()) {
			// A null isDel or isShow counts as visible, since equals against 1 or 0 fails on null.
			if (Integer.valueOf(1).equals(e.getIsDel()) || Integer.valueOf(0).equals(e.getIsShow())) {
				continue;
			}
			list.add(e);
		}
		return list;
	}

	/**
	 * Visible descendants of parentId, reached only through visible categories.
	 */
	private List<EbProductCategory> acquireBelowList(Integer parentId) {
		List<EbProductCategory> visible = acquireVisibleList();
		List<EbProductCategory> below = new ArrayList<>();
		Set<Integer> ids = new HashSet<>();
		// A null parentId goes into the set too, so categories with a null pid are then matched as
		// children.
		ids.add(parentId);
		boolean added = true;
		// Passes repeat until one adds nothing, so any depth is reached in any list order: a
		// grandchild listed before its child is taken in pass 2, and pass 3 ends the loop.
		while (added) {
			added = false;
			for (EbProductCategory e : visible) {
				// ids.add is false for an id already reached, so each category is taken once.
				if (ids.contains(e.getPid()) && ids.add(e.getId())) {
					below.add(e);
					added = true;
				}
			}
		}
		return below;
	}

	private List<ProductCategoryVo> acquireCdnTree(List<EbProductCategory> list) {
		// The flat list becomes a tree whose levels are ordered by sortComparator.
		List<ProductCategoryVo> tree = ProductCategoryUtils.acquireListTree(list, sortComparator);
		setCdnIcon(tree);
		return tree;
	}

	private void setCdnIcon(List<ProductCategoryVo> tree) {
		for (ProductCategoryVo vo : tree) {
			if (StringUtils.isNotEmpty(vo.getIcon())) {
				// With cdnUrl "c/" an icon "i.png" becomes "c/i.png"; empty icons are left as they
				// are.
				vo.setIcon(cdnUrl + vo.getIcon());
			}
			if (vo.getChildren() != null) {
				// Recurses so icons at every depth get the prefix.
				setCdnIcon(vo.getChildren());
			}
		}
	}

	@Override
	public String getProviderName() {
		return "cache.product.category";
	}

	@Override
	public Class<?> getProviderType() {
		return EbProductCategory.class;
	}

	public void setProductCategoryService(ProductCategoryServiceImpl productCategoryService) {
		this.productCategoryService = productCategoryService;
	}

	public void setCdnUrl(String cdnUrl) {
		this.cdnUrl = cdnUrl;
	}
}
