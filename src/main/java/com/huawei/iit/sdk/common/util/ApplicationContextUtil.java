/*
 * Spring component that stores the application context and environment in static fields when
 * Spring calls its aware callbacks, so code that is not a bean can look up beans and properties
 * statically. Bean lookups go straight to the stored context and need it to have been set first.
 * Property reads fall back to an empty string or the caller's default while the environment is
 * still unset.
 */
package com.huawei.iit.sdk.common.util;

import java.util.Optional;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * 代码类名：ApplicationContextUtil <br>
 */
@Component
public class ApplicationContextUtil implements ApplicationContextAware, EnvironmentAware {
    private static final Logger log = LoggerFactory.getLogger(ApplicationContextUtil.class);

    /**
     * 上下文
     */
    private static volatile ApplicationContext applicationContext;

    /**
     * 环境变量
     */
    private static Environment environment;

    /**
     * 获取Spring上下文
     *
     * @return applicationContext
     */
    public static ApplicationContext getApplicationContext() {
        return applicationContext;
    }

    /**
     * 设置Spring上下文
     *
     * @param applicationContext .
     */
    private static void setApplication(ApplicationContext applicationContext) {
        // Only the first context handed in is kept; later calls leave the stored one unchanged.
        if (ApplicationContextUtil.applicationContext == null) {
            ApplicationContextUtil.applicationContext = applicationContext;
        }
    }

    @Override
    public void setApplicationContext(@NotNull ApplicationContext applicationContext) throws BeansException {
        setApplication(applicationContext);
    }

    /**
     * 通过类型获取bean
     *
     * @param beanClz 参数类型
     * @param <T> bean类型
     * @return bean
     * @throws BeansException ex
     */
    public static <T> T getBean(Class<T> beanClz) throws BeansException {
        // Throws NullPointerException if called before Spring has injected the context.
        return applicationContext.getBean(beanClz);
    }

    public static <T> T getBeanProvider(Class<T> beanClz) throws BeansException {
        // Returns null when no matching bean is registered, unlike getBean, which throws in that
        // case.
        return applicationContext.getBeanProvider(beanClz).getIfAvailable();
    }

    /**
     * 通过名称获取bean
     *
     * @param name 名称
     * @param beanClz 参数类型
     * @param <T> bean类型
     * @return bean
     * @throws BeansException ex
     */
    public static <T> T getBean(String name, Class<T> beanClz) throws BeansException {
        return applicationContext.getBean(name, beanClz);
    }

    /**
     * 获取env
     *
     * @param key key
     * @return 结果
     */
    public static String getStringProperty(String key) {
        // Yields an empty string both when the environment is unset and when the key is missing,
        // because map turns a null property into an empty Optional; the debug log fires in both
        // cases.
        return Optional.ofNullable(environment).map(env -> env.getProperty(key)).orElseGet(() -> {
            log.debug("env {} is null", key);
            return "";
        });
    }

    /**
     * 获取env
     *
     * @param key key
     * @param defaultValue defaultValue
     * @return 结果
     */
    public static String getStringProperty(String key, String defaultValue) {
        // With an environment, Environment supplies defaultValue for a missing key; without one,
        // the fallback returns it directly, so callers get defaultValue either way.
        return Optional.ofNullable(environment).map(env -> env.getProperty(key, defaultValue)).orElseGet(() -> {
            log.debug("env {} is null", key);
            return defaultValue;
        });
    }

    /**
     * Converts the property to targetType through the Environment; if the environment is unset,
     * defaultValue is returned as is.
     */
    public static <T> T getProperty(String key, Class<T> targetType, T defaultValue) {
        return Optional.ofNullable(environment)
                .map(env -> env.getProperty(key, targetType, defaultValue))
                .orElseGet(() -> defaultValue);
    }

    @Override
    public void setEnvironment(Environment env) {
        setEnv(env);
    }

    /**
     * 设置env
     *
     * @param env e
     */
    private static void setEnv(Environment env) {
        // Unlike the context, the environment is overwritten on every call, so the last
        // Environment passed in wins.
        ApplicationContextUtil.environment = env;
    }
}
