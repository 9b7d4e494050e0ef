/*
 * Reports whether the locale bound to the current thread by Spring's LocaleContextHolder has a
 * language containing "zh", as a zh_CN locale does.
 */
package com.huawei.iit.sdk.common.util;

import com.huawei.it.rdm.common.StringUtils;

import org.springframework.context.i18n.LocaleContextHolder;

/**
 * 环境语言工具类
 *
 */
public class CurrentEnvLanguageUtil {

    /**
     * 实例化
     */
    private CurrentEnvLanguageUtil() {
    }

    /**
     * 校验是否是中文语言
     *
     * @return 是否是中文
     */
    public static boolean isChineseEnv() {
        String lang = LocaleContextHolder.getLocale().getLanguage();
        return StringUtils.isNotEmpty(lang) && lang.contains(CHINESE);
    }

    private static final String CHINESE = "zh";
}
