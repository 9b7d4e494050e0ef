package com.huawei.it.rdm.common;

import java.util.Objects;

/**
 * 字符串工具类，判空方法与 commons-lang3 的含义一致
 */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * 是否为 null 或空串
     *
     * @param str 字符串
     * @return 是否为空
     */
    public static boolean isEmpty(CharSequence str) {
        return org.apache.commons.lang3.StringUtils.isEmpty(str);
    }

    /**
     * 是否非空
     *
     * @param str 字符串
     * @return 是否非空
     */
    public static boolean isNotEmpty(CharSequence str) {
        return org.apache.commons.lang3.StringUtils.isNotEmpty(str);
    }

    /**
     * 是否为 null、空串或只含空白字符
     *
     * @param str 字符串
     * @return 是否为空白
     */
    public static boolean isBlank(CharSequence str) {
        return org.apache.commons.lang3.StringUtils.isBlank(str);
    }

    /**
     * 是否含有非空白字符
     *
     * @param str 字符串
     * @return 是否非空白
     */
    public static boolean isNotBlank(CharSequence str) {
        return org.apache.commons.lang3.StringUtils.isNotBlank(str);
    }

    /**
     * 比较两个字符串是否相等，两者均为 null 时相等
     *
     * @param str1 字符串1
     * @param str2 字符串2
     * @return 是否相等
     */
    public static boolean isEqual(String str1, String str2) {
        return Objects.equals(str1, str2);
    }
}
