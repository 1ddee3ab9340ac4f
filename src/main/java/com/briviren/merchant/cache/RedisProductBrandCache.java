/*
 * Keeps product brands in a Redis-backed cache keyed by the brand id as a string. loadDataToCache
 * reads every brand through ProductBrandServiceImpl and, on a count mismatch with the cache store,
 * clears it and puts each brand again; the other members pass a string key to the base provider's
 * helpers. setProductBrandService must run before loading.
 */
package com.briviren.merchant.cache;

import com.briviren.merchant.ProductBrandCache;
import com.briviren.merchant.service.ProductBrandServiceImpl;
import com.briviren.model.po.EbProductBrand;
import com.walker.cache.Cache;
import com.walker.infrastructure.utils.StringUtils;
import com.walker.support.redis.cache.RedisCacheProvider;

import java.util.List;

/**
 * @describe: 商品品牌Redis缓存实现
 */
public class RedisProductBrandCache extends RedisCacheProvider<EbProductBrand> implements ProductBrandCache {

	/**
	 * Read once per load; without it loadDataToCache cannot run.
	 */
	private ProductBrandServiceImpl productBrandService;

	/**
	 * Redis缓存实现
	 * 
	 * 
	 *  key: platform:cache.product.brand <br>
	 *  type: EbProductBrand
	 */
	public RedisProductBrandCache() {
		setUseRedis(true);
		setLoadPage(false);//不需要分页
	}

	@Override
	protected int loadDataToCache(Cache cache) {

		// selectAll with an empty example returns all brand rows.
		List<EbProductBrand> brands = productBrandService.selectAll(new EbProductBrand());
		if (!StringUtils.isEmptyList(brands)) {
			if (isUseRedis()) {
				// Counts alone decide the reload, so equal counts leave changed brands as cached.
				long totalCache = cache.getPersistentSize();
				// Reloads on any count mismatch and clears first, so removed rows do not stay.
				if (totalCache != brands.size()) {
					logger.info("redis缓存中商品品牌数量与实际不一致，需要清空缓存重新加载! cache = " + totalCache + ", db = " + brands.size());
					cache.clear();
					for (EbProductBrand brand : brands) {
						cache.put(String.valueOf(brand.getId()), brand);
					}
				}
			}
			// Nonzero only when the table has rows; the figure is the database count.
			return brands.size();
		}
		return 0;
	}

	@Override
	public List<EbProductBrand> getList() {
		return getCacheDataList();
	}

	@Override
	public EbProductBrand get(int id) {
		// Uses the same String.valueOf key as save and load, so id 12 maps to "12".
		return getCacheData(String.valueOf(id));
	}

	@Override
	public void save(EbProductBrand brand) {
		putCacheData(String.valueOf(brand.getId()), brand);
	}

	@Override
	public void update(EbProductBrand brand) {
		updateCacheData(String.valueOf(brand.getId()), brand);
	}

	@Override
	public void remove(int id) {
		removeCacheData(String.valueOf(id));
	}

	@Override
	public String getProviderName() {
		return "cache.product.brand";
	}

	@Override
	public Class<?> getProviderType() {
		return EbProductBrand.class;
	}

	public void setProductBrandService(ProductBrandServiceImpl productBrandService) {
		this.productBrandService = productBrandService;
	}
}
