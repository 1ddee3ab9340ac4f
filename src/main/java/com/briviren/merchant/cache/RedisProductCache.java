/*
 * Caches products in Redis keyed by the decimal string of their id, reading through to the product
 * service when a key is absent. save, update and remove use the same key format, so a product
 * saved with id 42 is read and removed under "42". The service must be set before get can handle a
 * miss.
 */
package com.briviren.merchant.cache;

import com.briviren.merchant.ProductCache;
import com.briviren.merchant.service.ProductServiceImpl;
import com.briviren.model.po.EbProduct;
import com.walker.support.redis.cache.RedisCacheProvider;

public class RedisProductCache extends RedisCacheProvider<EbProduct> implements ProductCache {

	private ProductServiceImpl productService;

	public RedisProductCache() {
		super();
		setUseRedis(true);
		setLoadPage(false);
	}

	@Override
	public EbProduct get(long id) {
		EbProduct product = this.getCacheData(String.valueOf(id));
		// On a miss the loaded product is stored and returned; an unknown id is not cached.
		if (product == null) {
			// The service is queried with a new EbProduct built from the id.
			product = productService.get(new EbProduct(id));
			if (product != null) {
				this.putCacheData(String.valueOf(id), product);
			}
		}
		return product;
	}

	@Override
	public void save(EbProduct product) {
		this.putCacheData(String.valueOf(product.getId()), product);
	}

	@Override
	public void update(EbProduct product) {
		this.updateCacheData(String.valueOf(product.getId()), product);
	}

	@Override
	public void remove(long id) {
		this.removeCacheData(String.valueOf(id));
	}

	@Override
	public String getProviderName() {
		return "cache.product";
	}

	@Override
	public Class<?> getProviderType() {
		return EbProduct.class;
	}

	public void setProductService(ProductServiceImpl productService) {
		this.productService = productService;
	}

}
