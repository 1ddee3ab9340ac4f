/*
 * Registers cache beans for cities, express companies, merchant product categories and product
 * attributes when the property iplatform.cache.redis-enabled is false or absent, so a setup
 * without that property uses these. Each bean method takes the service Spring injects by
 * parameter, builds the matching Local cache and hands it the service it loads from.
 * BaseController fetches ExpressCache by type, so it gets the bean made here when this
 * configuration is active.
 */
package com.briviren.merchant.config;

import com.iplatform.base.config.CacheConfiguration;
import com.briviren.merchant.CityCacheProvider;
import com.briviren.merchant.ExpressCache;
import com.briviren.merchant.MerProductCategoryCache;
import com.briviren.merchant.ProductAttrCache;
import com.briviren.merchant.cache.LocalCityCache;
import com.briviren.merchant.cache.LocalExpressCache;
import com.briviren.merchant.cache.LocalMerProductCategoryCache;
import com.briviren.merchant.cache.LocalProductAttrCache;
import com.briviren.merchant.service.CityServiceImpl;
import com.briviren.merchant.service.ExpressServiceImpl;
import com.briviren.merchant.service.MerchantProductCategoryServiceImpl;
import com.briviren.merchant.service.ProductAttrServiceImpl;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 本地缓存配置（未启用 redis 时）
 */
@Configuration
@ConditionalOnProperty(prefix = "iplatform.cache", name = "redis-enabled", havingValue = "false", matchIfMissing = true)
public class LocalMerchantCacheConfig extends CacheConfiguration {
    /**
     * City cache, loaded through CityServiceImpl's region query.
     */
    @Bean
    public CityCacheProvider cityCacheProvider(final CityServiceImpl cityService) {
        LocalCityCache cityCache = new LocalCityCache();
        // The service is given before the bean is returned, so it is present when the base cache
        // setup loads data.
        cityCache.setCityService(cityService);
        return cityCache;
    }

    /**
     * Express company cache, backed by ExpressServiceImpl lookups by code.
     */
    @Bean
    public ExpressCache expressCache(final ExpressServiceImpl expressService) {
        LocalExpressCache expressCache = new LocalExpressCache();
        expressCache.setExpressService(expressService);
        return expressCache;
    }

    /**
     * Merchant product category cache; its service returns deleted and hidden rows too.
     */
    @Bean
    public MerProductCategoryCache merProductCategoryCache(final MerchantProductCategoryServiceImpl merchantProductCategoryService) {
        LocalMerProductCategoryCache cateCache = new LocalMerProductCategoryCache();
        cateCache.setMerchantProductCategoryService(merchantProductCategoryService);
        return cateCache;
    }

    /**
     * Product attribute cache, backed by ProductAttrServiceImpl.
     */
    @Bean
    public ProductAttrCache productAttrCache(final ProductAttrServiceImpl productAttrService) {
        LocalProductAttrCache attrCache = new LocalProductAttrCache();
        attrCache.setProductAttrService(productAttrService);
        return attrCache;
    }
}
