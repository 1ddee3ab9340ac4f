/*
 * Spring configuration that extends the platform's base configuration and registers one
 * MerchantProfileCallback bean, built with its no-argument constructor.
 */
package com.briviren.merchant.config;

import com.iplatform.core.PlatformConfiguration;
import com.briviren.merchant.support.MerchantProfileCallback;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class MerCommonConfig extends PlatformConfiguration {
    @Bean
    public MerchantProfileCallback merchantProfileCallback(){
        return new MerchantProfileCallback();
    }
}
