/*
 * Builds the Redis-backed cache beans for merchant, product, user-registration, city, express,
 * level and article data. They are created only when the property iplatform.cache.redis-enabled is
 * exactly "true" and the RedisCacheProvider class is on the classpath; if the property is absent,
 * no bean here is created. Every bean method follows one pattern: create a Redis cache class, give
 * it the shared RedisHelper and the service implementation it is paired with, and expose it under
 * its cache interface. All fourteen caches receive the same RedisHelper bean, and only the product
 * category cache also needs a file-operation dependency.
 */
package com.briviren.merchant.config;

import com.iplatform.base.FileOperateSpi;
import com.iplatform.base.config.CacheConfiguration;
import com.briviren.merchant.ArticleCategoryCache;
import com.briviren.merchant.CityCacheProvider;
import com.briviren.merchant.ExpressCache;
import com.briviren.merchant.LevelCache;
import com.briviren.merchant.MerCategoryCacheProvider;
import com.briviren.merchant.MerProductCategoryCache;
import com.briviren.merchant.MerTypeCacheProvider;
import com.briviren.merchant.MerchantCache;
import com.briviren.merchant.ProductAttrCache;
import com.briviren.merchant.ProductBrandCache;
import com.briviren.merchant.ProductCache;
import com.briviren.merchant.ProductCategoryCache;
import com.briviren.merchant.UserRegCache;
import com.briviren.merchant.UserRegConfigCache;
import com.briviren.merchant.cache.RedisArticleCateCache;
import com.briviren.merchant.cache.RedisCityCache;
import com.briviren.merchant.cache.RedisExpressCache;
import com.briviren.merchant.cache.RedisLevelCache;
import com.briviren.merchant.cache.RedisMerCategoryCache;
import com.briviren.merchant.cache.RedisMerProductCategoryCache;
import com.briviren.merchant.cache.RedisMerTypeCache;
import com.briviren.merchant.cache.RedisMerchantCache;
import com.briviren.merchant.cache.RedisProductAttrCache;
import com.briviren.merchant.cache.RedisProductBrandCache;
import com.briviren.merchant.cache.RedisProductCache;
import com.briviren.merchant.cache.RedisProductCategoryCache;
import com.briviren.merchant.cache.RedisUserRegCache;
import com.briviren.merchant.cache.RedisUserRegConfigCache;
import com.briviren.merchant.service.ArticleServiceImpl;
import com.briviren.merchant.service.CityServiceImpl;
import com.briviren.merchant.service.ExpressServiceImpl;
import com.briviren.merchant.service.LevelServiceImpl;
import com.briviren.merchant.service.MerchantCategoryServiceImpl;
import com.briviren.merchant.service.MerchantProductCategoryServiceImpl;
import com.briviren.merchant.service.MerchantServiceImpl;
import com.briviren.merchant.service.MerchantTypeServiceImpl;
import com.briviren.merchant.service.ProductAttrServiceImpl;
import com.briviren.merchant.service.ProductBrandServiceImpl;
import com.briviren.merchant.service.ProductCategoryServiceImpl;
import com.briviren.merchant.service.ProductServiceImpl;
import com.briviren.merchant.service.UserRegConfigServiceImpl;
import com.briviren.merchant.service.UserRegisterServiceImpl;
import com.walker.support.redis.RedisHelper;
import com.walker.support.redis.cache.RedisCacheProvider;

import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.autoconfigure.data.redis.RedisAutoConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 缓存配置
 */
@Configuration
@ConditionalOnProperty(prefix = "iplatform.cache", name = "redis-enabled", havingValue = "true", matchIfMissing = false)
@ConditionalOnClass(RedisCacheProvider.class)
@AutoConfigureAfter(RedisAutoConfiguration.class)
public class RedisMerchantCacheConfig extends CacheConfiguration {
    /**
     * Under the default singleton scope Spring calls this method once per application context and
     * resolves both parameters from existing beans. If no RedisHelper or ExpressServiceImpl bean
     * can be found, the context fails to start.
     */
    @Bean
    public ExpressCache expressCache(final RedisHelper redisHelper, final ExpressServiceImpl expressService) {
        // A new Redis cache object is created here instead of looking one up, so each cache
        // interface gets its own instance.
        RedisExpressCache expressCache = new RedisExpressCache();
        // The cache is built with its no-argument constructor, so its Redis access and its backing
        // service reach it only through these two setters, which run before Spring hands the bean
        // out.
        expressCache.setRedisHelper(redisHelper);
        expressCache.setExpressService(expressService);
        // The bean is returned under the ExpressCache interface type, so any component that
        // injects ExpressCache gets this Redis-backed instance.
        return expressCache;
    }

    @Bean
    public UserRegConfigCache userRegConfigCache(final RedisHelper redisHelper, final UserRegConfigServiceImpl userRegConfigService) {
        RedisUserRegConfigCache userRegConfigCache = new RedisUserRegConfigCache();
        userRegConfigCache.setRedisHelper(redisHelper);
        userRegConfigCache.setUserRegConfigService(userRegConfigService);
        return userRegConfigCache;
    }

    /**
     * The wiring is the same as for expressCache, with the product service as the paired source.
     */
    @Bean
    public ProductCache productCache(final RedisHelper redisHelper, final ProductServiceImpl productService) {
        RedisProductCache productCache = new RedisProductCache();
        productCache.setRedisHelper(redisHelper);
        productCache.setProductService(productService);
        return productCache;
    }

    @Bean
    public ArticleCategoryCache articleCategoryCache(final RedisHelper redisHelper, final ArticleServiceImpl articleService) {
        RedisArticleCateCache articleCategoryCache = new RedisArticleCateCache();
        articleCategoryCache.setRedisHelper(redisHelper);
        articleCategoryCache.setArticleService(articleService);
        return articleCategoryCache;
    }

    @Bean
    public LevelCache levelCache(final RedisHelper redisHelper, final LevelServiceImpl levelService) {
        RedisLevelCache levelCache = new RedisLevelCache();
        levelCache.setRedisHelper(redisHelper);
        levelCache.setLevelService(levelService);
        return levelCache;
    }

    @Bean
    public CityCacheProvider cityCacheProvider(final RedisHelper redisHelper, final CityServiceImpl cityService) {
        RedisCityCache cityCache = new RedisCityCache();
        cityCache.setRedisHelper(redisHelper);
        cityCache.setCityService(cityService);
        return cityCache;
    }

    @Bean
    public UserRegCache userRegCache(final RedisHelper redisHelper, final UserRegisterServiceImpl userRegisterService) {
        RedisUserRegCache userRegCache = new RedisUserRegCache();
        userRegCache.setRedisHelper(redisHelper);
        userRegCache.setUserRegisterService(userRegisterService);
        return userRegCache;
    }
    
    /**
     * The parameters span two lines, but the wiring matches the beans above. The bean is named
     * merProductCategoryCache after the method, not after the local variable cateCache.
     */
    @Bean
    public MerProductCategoryCache merProductCategoryCache(final RedisHelper redisHelper,
    		final MerchantProductCategoryServiceImpl merchantProductCategoryService){
    	RedisMerProductCategoryCache cateCache=new RedisMerProductCategoryCache();
    	cateCache.setRedisHelper(redisHelper);
    	cateCache.setMerchantProductCategoryService(merchantProductCategoryService);
    	return cateCache;
    }
    
    @Bean
    public ProductAttrCache productAttrCache(final RedisHelper redisHelper,
    		final ProductAttrServiceImpl productAttrService){
    	RedisProductAttrCache attrCache=new RedisProductAttrCache();
    	attrCache.setRedisHelper(redisHelper);
    	attrCache.setProductAttrService(productAttrService);
    	return attrCache;
    }
    
    /**
     * This bean exposes the merchant cache under the MerchantCache interface and pairs it with
     * MerchantServiceImpl.
     */
    @Bean
    public MerchantCache merchantCache(final RedisHelper redisHelper,
    		final MerchantServiceImpl merchantService){
    	RedisMerchantCache merchantCache=new RedisMerchantCache();
    	merchantCache.setRedisHelper(redisHelper);
    	merchantCache.setMerchantService(merchantService);
    	return merchantCache;
    }
    
    @Bean
    public ProductBrandCache productBrandCache(final RedisHelper redisHelper,
    		final ProductBrandServiceImpl productBrandService){
    	RedisProductBrandCache brandCache=new RedisProductBrandCache();
    	brandCache.setRedisHelper(redisHelper);
    	brandCache.setProductBrandService(productBrandService);
    	return brandCache;
    }
    
    /**
     * This bean differs from the others because it also needs a FileOperateSpi bean, so the
     * product category cache cannot be created unless a file-operation implementation is
     * registered.
     */
    @Bean
    public ProductCategoryCache productCategoryCache(final RedisHelper redisHelper,
    		final ProductCategoryServiceImpl productCategoryService,
    		final FileOperateSpi fileOperateSpi){
    	RedisProductCategoryCache productCategoryCache=new RedisProductCategoryCache();
    	productCategoryCache.setProductCategoryService(productCategoryService);
    	productCategoryCache.setRedisHelper(redisHelper);
    	// getCdnUrl() is called once, while the bean is being built, and the cache is given that
    	// string. A CDN address that changes later in FileOperateSpi does not reach the cache
    	// through this call.
    	productCategoryCache.setCdnUrl(fileOperateSpi.getCdnUrl());
    	return productCategoryCache;
    }

    /**
     * The bean name merCategoryCacheProvider comes from this method. Code that injects by name
     * must use that name, not RedisMerCategoryCache or the local variable name.
     */
    @Bean
    public MerCategoryCacheProvider merCategoryCacheProvider(final RedisHelper redisHelper,
    		final MerchantCategoryServiceImpl merchantCategoryService){
    	RedisMerCategoryCache merCategoryCache=new RedisMerCategoryCache();
    	merCategoryCache.setRedisHelper(redisHelper);
    	merCategoryCache.setMerchantCategoryService(merchantCategoryService);
    	return merCategoryCache;
    }

    /**
     * This is the last of the fourteen beans; it wires a RedisMerTypeCache with the shared
     * RedisHelper and MerchantTypeServiceImpl.
     */
    @Bean
    public MerTypeCacheProvider merTypeCacheProvider(final RedisHelper redisHelper,
    		final MerchantTypeServiceImpl merchantTypeService){
    	RedisMerTypeCache merTypeCache=new RedisMerTypeCache();
    	merTypeCache.setRedisHelper(redisHelper);
    	merTypeCache.setMerchantTypeService(merchantTypeService);
    	return merTypeCache;
    }
}
