package com.huawei.iit.sdk.common.util;

import java.util.Optional;

/**
 * 资源属性获取
 */
public class PropertyUtils {
    /**
     * 拆分 因为properties 可以静态应用的地方
     *
     * @param key 字段
     * @return string
     */
    public static String getProperty(String key) {
        return getPropertyOrDefault(key, "");
    }

    /**
     * 静态
     *
     * @param key 字段
     * @param defaultValue 默认
     * @return 值
     */
    public static String getPropertyOrDefault(String key, String defaultValue) {
        // Returns defaultValue both before Spring has supplied the environment and when the key
        // does not resolve.
        return Optional.ofNullable(SpringContextUtils.getEnv())
                .map(environment -> environment.getProperty(key))
                .orElse(defaultValue);
    }
}
