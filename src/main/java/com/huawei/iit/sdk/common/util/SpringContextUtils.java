/*
 * Spring component that stores the Environment and ApplicationContext it is given in static
 * fields, so static code such as PropertyUtils can read them. Both getters return null until
 * Spring has called the matching setter. It is also a bean post-processor with the lowest order
 * value, and it passes every bean through unchanged. isTestEnv treats the process as a test run on
 * Windows, or when a system property says so.
 */
package com.huawei.iit.sdk.common.util;

import org.apache.commons.lang3.SystemUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.EnvironmentAware;
import org.springframework.core.Ordered;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * spring 上下文与环境的持有者
 */
@Component("xdmSpringContextUtils")
public class SpringContextUtils implements EnvironmentAware, ApplicationContextAware, BeanPostProcessor, Ordered {
    private static final Logger log = LoggerFactory.getLogger(SpringContextUtils.class);
    /**
     * Name of the system property that isTestEnv reads.
     */
    public static final String LOCAL_MAVEN_UT = "iit.test";
    private static Environment env;
    private static ApplicationContext context;

    @Override
    public void setEnvironment(Environment environment) {
        // The instance callback delegates to a static method, so the shared static field is
        // written from a static context.
        setEnvironmentByStatic(environment);
    }

    private static void setEnvironmentByStatic(Environment environment) {
        env = environment;
        log.info("spring context holder prepared env.");
    }

    /**
     * 持有 env
     *
     * @return env
     */
    public static Environment getEnv() {
        return env;
    }

    /**
     * spring生成的Application Context
     *
     * @return context
     */
    public static ApplicationContext getContext() {
        return context;
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        // Same pattern as setEnvironment: the instance callback fills the static context field.
        setContext(applicationContext);
    }

    private static void setContext(ApplicationContext applicationContext) {
        context = applicationContext;
        log.info("spring context holder prepared context.");
    }

    /**
     * 是否是ut
     *
     * @return isTest
     */
    public static boolean isTestEnv() {
        // The default "false" means a missing property does not count as a test run.
        // Boolean.parseBoolean is true only for "true", ignoring case.
        String isMvnTestCfg = System.getProperty(LOCAL_MAVEN_UT, "false");
        if (SystemUtils.IS_OS_WINDOWS || Boolean.parseBoolean(isMvnTestCfg)) {
            log.warn("Local test env");
            return true;
        }
        return false;
    }

    @Override
    public Object postProcessAfterInitialization(Object bean, String beanName) throws BeansException {
        return BeanPostProcessor.super.postProcessAfterInitialization(bean, beanName);
    }

    @Override
    public int getOrder() {
        // 设置优先级
        return Integer.MIN_VALUE;
    }
}
