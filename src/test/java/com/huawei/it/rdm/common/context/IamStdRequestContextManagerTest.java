/*
 * Checks that the request context manager returns the shared IitContext object. The user language
 * is filled from Spring's thread locale on first access and is then kept.
 */
package com.huawei.it.rdm.common.context;

import static org.assertj.core.api.Assertions.assertThat;

import com.huawei.iit.sdk.common.HostApplicationTest;
import com.huawei.iit.sdk.common.common.IitContext;
import com.huawei.iit.sdk.common.model.common.ContextInfo;

import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.i18n.LocaleContextHolder;

class IamStdRequestContextManagerTest extends HostApplicationTest {
    @Autowired
    private StdRequestContextManager manager;

    @Test
    void currentContextTakesTheLocaleOnce() {
        try {
            LocaleContextHolder.setLocale(Locale.SIMPLIFIED_CHINESE);
            // The first call after the locale is set records it as a language tag, so
            // SIMPLIFIED_CHINESE becomes "zh-CN".
            ContextInfo current = manager.getCurrent();
            assertThat(current).isSameAs(IitContext.getContextInfo());
            assertThat(current.getUserLanguage()).isEqualTo("zh-CN");

            LocaleContextHolder.setLocale(Locale.US);
            // A later locale change does not overwrite a language that is already set.
            assertThat(manager.getCurrent().getUserLanguage()).isEqualTo("zh-CN");
        } finally {
            // The shared context keeps the language, so it must be cleared or the next test would
            // inherit "zh-CN".
            IitContext.getContextInfo().setUserLanguage(null);
            LocaleContextHolder.resetLocaleContext();
        }
    }
}
