package com.huawei.iit.sdk.common.util;

import java.util.Locale;

/**
 * 字符处理
 */
public final class XdmSdkStringUtils {

    private XdmSdkStringUtils() {
    }

    /**
     * 判断是否为空字符串
     *
     * @param tar   需要判断的String
     * @return 是否为空字符串
     */
    public static boolean isNullOrEmpty(String tar) {
        return tar == null || tar.length() == 0;
    }

    /**
     * 将String转化为小写
     *
     * @param tar   需要转换的String
     * @return 转换成小写后的String
     */
    public static String toLower(String tar) {
        // Null or empty input is returned unchanged instead of throwing.
        if (isNullOrEmpty(tar)) {
            return tar;
        }
        // Locale.ROOT makes the result independent of the device locale, so a Turkish default
        // cannot turn "I" into a dotless i.
        return tar.toLowerCase(Locale.ROOT);
    }

    /**
     * 将String转化为大写
     *
     * @param tar   需要转换的String
     * @return 转换成大写后的String
     */
    public static String toUpper(String tar) {
        if (isNullOrEmpty(tar)) {
            return tar;
        }
        return tar.toUpperCase(Locale.ROOT);
    }
}
