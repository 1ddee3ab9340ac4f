/*
 * Keeps article categories in a Redis-backed cache keyed by the category id as a string.
 * loadDataToCache reads every category through ArticleServiceImpl and rewrites the cache only when
 * the cached count differs; reads and writes go through the base provider's helpers with the same
 * string key. setArticleService must be called before the cache loads.
 */
package com.briviren.merchant.cache;

import com.briviren.merchant.ArticleCategoryCache;
import com.briviren.merchant.service.ArticleServiceImpl;
import com.briviren.model.vo.ArticleCategoryVo;
import com.walker.cache.Cache;
import com.walker.infrastructure.utils.StringUtils;
import com.walker.support.redis.cache.RedisCacheProvider;

import java.util.List;

/**
 * @describe: 文章分类Redis缓存实现
 */
public class RedisArticleCateCache extends RedisCacheProvider<ArticleCategoryVo> implements ArticleCategoryCache {

	/**
	 * Dereferenced without a check in loadDataToCache, so it must be set first.
	 */
	private ArticleServiceImpl articleService;

	/**
	 * Redis缓存实现
	 * 
	 * 
	 *  key: platform:cache.article.cate <br>
	 *  type: ArticleCategoryVo
	 */
	public RedisArticleCateCache() {
		// Turns on the isUseRedis branch in loadDataToCache; without it nothing is written during
		// load.
		setUseRedis(true);
		setLoadPage(false);//不需要分页
	}

	@Override
	protected int loadDataToCache(Cache cache) {

		List<ArticleCategoryVo> categories = articleService.queryAllArticleCategoryList();
		if (!StringUtils.isEmptyList(categories)) {
			if (isUseRedis()) {
				// Only counts are compared: when they match, cached entries are kept as they are
				// even if their contents differ.
				long totalCache = cache.getPersistentSize();
				// Reloads on any count mismatch and clears first, so removed rows do not stay.
				if (totalCache != categories.size()) {
					logger.info("redis缓存中文章分类数量与实际不一致，需要清空缓存重新加载! cache = " + totalCache + ", db = " + categories.size());
					cache.clear();
					for (ArticleCategoryVo category : categories) {
						cache.put(String.valueOf(category.getId()), category);
					}
				}
			}
			// Returns the database count even when the cache was left untouched; an empty table
			// returns 0 and leaves the cache as it was.
			return categories.size();
		}
		return 0;
	}

	@Override
	public List<ArticleCategoryVo> getList() {
		return getCacheDataList();
	}

	@Override
	public ArticleCategoryVo get(long id) {
		// String.valueOf gives the same key that load and save write, so id 7 is stored and read
		// under "7".
		return getCacheData(String.valueOf(id));
	}

	@Override
	public void save(ArticleCategoryVo articleCategory) {
		putCacheData(String.valueOf(articleCategory.getId()), articleCategory);
	}

	@Override
	public void update(ArticleCategoryVo articleCategory) {
		updateCacheData(String.valueOf(articleCategory.getId()), articleCategory);
	}

	@Override
	public void remove(long id) {
		removeCacheData(String.valueOf(id));
	}

	@Override
	public String getProviderName() {
		return "cache.article.cate";
	}

	@Override
	public Class<?> getProviderType() {
		return ArticleCategoryVo.class;
	}

	public void setArticleService(ArticleServiceImpl articleService) {
		this.articleService = articleService;
	}
}
