// Stand-in for the host framework's bean locator: keeps the Spring context and finds beans by type.
package com.iplatform.core;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Component
public class BeanContextAware implements ApplicationContextAware {

    private static ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        context = applicationContext;
    }

    public static <T> T getBeanByType(Class<T> type) {
        return context.getBean(type);
    }
}
