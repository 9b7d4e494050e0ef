/*
 * Resolves an error code into a localized message through the application context that
 * SpringContextUtils returns, using the locale bound to the current thread by LocaleContextHolder.
 * Both a missing context and an unknown code give an empty Optional instead of an exception.
 */
package com.huawei.iit.sdk.common.exception;

import com.huawei.iit.sdk.common.util.SpringContextUtils;

import java.util.Locale;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.NoSuchMessageException;
import org.springframework.context.i18n.LocaleContextHolder;

/**
 * 错误信息处理中心
 *
 */
public class ErrorMessageUtil {
    private static final Logger log = LoggerFactory.getLogger(ErrorMessageUtil.class);

    /**
     * 按当前语言环境从 Spring 上下文中获取错误码对应的国际化信息
     * 如果 errorCode 不存在，则会进入异常处理分支，返回一个 Optional.empty()
     *
     * @param errorCode 错误码
     * @param args      I18N 参数
     * @return 国际化错误信息，上下文不存在或未找到时为空
     */
    public static Optional<String> getI18nMessage(String errorCode, Object[] args) {
        try {
            Locale locale = LocaleContextHolder.getLocale();
            // The three-argument getMessage has no default text, so an unknown code throws
            // NoSuchMessageException, which the catch below turns into empty; a null context skips
            // the lookup entirely.
            return Optional.ofNullable(SpringContextUtils.getContext())
                    .map(context -> context.getMessage(errorCode, args, locale));
        } catch (NoSuchMessageException e) {
            log.warn("no error message found for code {}", errorCode);
            return Optional.empty();
        }
    }

}
