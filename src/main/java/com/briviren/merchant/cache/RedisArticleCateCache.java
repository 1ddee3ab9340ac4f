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

	private ArticleServiceImpl articleService;

	/**
	 * Redis缓存实现
	 * 
	 * 
	 *  key: platform:cache.article.cate <br>
	 *  type: ArticleCategoryVo
	 */
	public RedisArticleCateCache() {
		setUseRedis(true);
		setLoadPage(false);//不需要分页
	}

	@Override
	protected int loadDataToCache(Cache cache) {

		List<ArticleCategoryVo> hosts = articleService.queryAllArticleCategoryList();
		if (!StringUtils.isEmptyList(hosts)) {
			if (isUseRedis()) {
				long totalCache = (long) cache.getPersistentSize();
				// Reloads on any count mismatch and clears first, so removed rows do not stay.
				if (totalCache != hosts.size()) {
					logger.info("redis缓存中文章分类数量与实际不一致，需要清空缓存重新加载! cache = " + totalCache + ", db = " + hosts.size());
					cache.clear();
					for (ArticleCategoryVo h : hosts) {
						cache.put(String.valueOf(h.getId()), h);
					}
				}
			}
			return hosts.size();
		}
		return 0;
	}

	@Override
	public List<ArticleCategoryVo> getList() {
		return getCacheDataList();
	}

	@Override
	public ArticleCategoryVo get(long id) {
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
