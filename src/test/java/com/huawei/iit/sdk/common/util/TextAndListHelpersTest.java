/*
 * Checks the small text, locale and list helpers directly, without a Spring context. Each test
 * that changes process-wide or thread-bound locale state restores it in a finally block, so later
 * tests start from the normal default.
 */
package com.huawei.iit.sdk.common.util;

import static org.assertj.core.api.Assertions.assertThat;

import com.huawei.it.rdm.common.ExpressionUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.springframework.context.i18n.LocaleContextHolder;

class TextAndListHelpersTest {
    @Test
    void caseHelpersIgnoreTheDefaultLocale() {
        Locale original = Locale.getDefault();
        try {
            // Under a Turkish default locale, plain toLowerCase turns 'I' into a dotless i. An
            // exact "title" here therefore shows the helper maps case without the default locale.
            Locale.setDefault(new Locale("tr"));
            assertThat(XdmSdkStringUtils.toLower("TITLE")).isEqualTo("title");
            assertThat(XdmSdkStringUtils.toUpper("title")).isEqualTo("TITLE");
        } finally {
            Locale.setDefault(original);
        }
        // Null passes through as null instead of throwing.
        assertThat(XdmSdkStringUtils.toLower(null)).isNull();
        assertThat(XdmSdkStringUtils.isNullOrEmpty("")).isTrue();
        // A single space counts as content, so the check is for empty only, not for blank.
        assertThat(XdmSdkStringUtils.isNullOrEmpty(" ")).isFalse();
    }

    @Test
    void chinesePunctuationIsFound() {
        assertThat(ExpressionUtils.containsRegexCNSpecialChar("名称，")).isTrue();
        assertThat(ExpressionUtils.containsCNCharSet("名称，")).isTrue();
        // the ellipsis counts only for containsRegexCNSpecialChar
        assertThat(ExpressionUtils.containsRegexCNSpecialChar("name…")).isTrue();
        assertThat(ExpressionUtils.containsCNCharSet("name…")).isFalse();
        // ASCII comma and parentheses are not counted as Chinese punctuation.
        assertThat(ExpressionUtils.containsRegexCNSpecialChar("name, (x)")).isFalse();
        assertThat(ExpressionUtils.containsCNCharSet(null)).isFalse();
    }

    @Test
    void chineseEnvFollowsTheSpringLocale() {
        try {
            // Traditional Chinese counts as a Chinese environment, not only Simplified.
            LocaleContextHolder.setLocale(Locale.TRADITIONAL_CHINESE);
            assertThat(CurrentEnvLanguageUtil.isChineseEnv()).isTrue();
            LocaleContextHolder.setLocale(Locale.US);
            assertThat(CurrentEnvLanguageUtil.isChineseEnv()).isFalse();
        } finally {
            // The Spring locale is bound to the thread and would leak into later tests without
            // this reset.
            LocaleContextHolder.resetLocaleContext();
        }
    }

    @Test
    void listsSplitIntoGroupsWithARemainder() {
        List<Integer> source = Arrays.asList(1, 2, 3, 4, 5, 6, 7);
        // Seven items in groups of three give 3, 3 and a remainder of 1, in source order.
        assertThat(GroupUtil.averageAssign(source, 3)).containsExactly(
                Arrays.asList(1, 2, 3), Arrays.asList(4, 5, 6), Collections.singletonList(7));
        // A group size equal to the list length gives a single group holding every item.
        assertThat(GroupUtil.averageAssign(source, 7)).containsExactly(source);
        assertThat(GroupUtil.averageAssign(Collections.emptyList(), 3)).isEmpty();
    }
}
