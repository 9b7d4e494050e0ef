/*
 * Detects whether a string contains any of a fixed set of full-width Chinese punctuation marks,
 * checking one char at a time against an immutable set of one-character strings.
 */
package com.huawei.it.rdm.common;

import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Set;

public class ExpressionUtils {

    /**
     * Same marks as CN_CHAR_SET plus the ellipsis mark; each entry is a single char, so the
     * per-char lookup can match it.
     */
    private static final Set<String> REGEX_CN_SPECIAL_CHAR = Collections.unmodifiableSet(Sets.newHashSet(
            "·",
            "！",
            "￥",
            "（",
            "—",
            "）",
            "：",
            "；",
            "“",
            "”",
            "‘",
            "、",
            "，",
            "《",
            "。",
            "》",
            "？",
            "【",
            "】",
            "…"
    ));

    private static final Set<String> CN_CHAR_SET = Collections.unmodifiableSet(Sets.newHashSet(
            "·",
            "！",
            "￥",
            "（",
            "—",
            "）",
            "：",
            "；",
            "“",
            "”",
            "‘",
            "、",
            "，",
            "《",
            "。",
            "》",
            "？",
            "【",
            "】"
    ));

    /**
     * Returns false for text that StringUtils.isEmpty rejects, else true at the first listed mark,
     * e.g. "a，b" matches at index 1.
     */
    public static boolean containsRegexCNSpecialChar(String text) {
        if (StringUtils.isEmpty(text)) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (REGEX_CN_SPECIAL_CHAR.contains(String.valueOf(text.charAt(i)))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan against CN_CHAR_SET, so text whose only mark is the ellipsis returns false here
     * but true in containsRegexCNSpecialChar.
     */
    public static boolean containsCNCharSet(String text) {
        if (StringUtils.isEmpty(text)) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (CN_CHAR_SET.contains(String.valueOf(text.charAt(i)))) {
                return true;
            }
        }
        return false;
    }
}
