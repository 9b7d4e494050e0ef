/*
 * Reports whether the HTTP request bound to the current thread names zh-CN as its first
 * Accept-Language entry, reading the request through Spring's RequestContextHolder.
 */
package com.huawei.innovation.rdm.coresdk.basic.language;

import com.huawei.it.rdm.common.StringUtils;

import org.springframework.http.HttpHeaders;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 当前请求的 Accept-Language
 */
public final class AcceptLanguageHolder {
    private static final String ZH_CN = "zh-CN";

    private AcceptLanguageHolder() {
    }

    /**
     * 当前线程绑定的请求首选语言是否为 zh-CN（不区分大小写）
     *
     * @return 无请求、无请求头或其他语言时为 false
     */
    public static boolean isZhCn() {
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        // Outside a servlet request, such as on a background thread or in a non-web application,
        // no servlet attributes are bound, so the answer is false.
        if (!(attributes instanceof ServletRequestAttributes)) {
            return false;
        }
        String acceptLanguage = ((ServletRequestAttributes) attributes).getRequest()
                .getHeader(HttpHeaders.ACCEPT_LANGUAGE);
        if (StringUtils.isBlank(acceptLanguage)) {
            return false;
        }
        // 取第一个语言，去掉权重部分，如 "zh-CN;q=0.9,en" 取 "zh-CN"
        String firstLanguage = acceptLanguage.split(",")[0].split(";")[0].trim();
        // Only the first entry counts, and its weight is ignored: "ZH-cn;q=0.9,en" gives true,
        // "en-US,zh-CN" gives false, and a bare "zh" never matches.
        return ZH_CN.equalsIgnoreCase(firstLanguage);
    }
}
