/*
 * Checks version codes made of uppercase letters A to Z that count upward, with A as the first
 * version. Next and previous carry and borrow like digits, and any input outside that alphabet
 * gives null.
 */
package com.huawei.iit.sdk.common.util;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;

class VersionNoUtilTest {
    @Test
    void versionsCountOverAToZ() {
        assertThat(VersionNoUtil.getFirstVersion()).isEqualTo("A");
        assertThat(VersionNoUtil.getNextVersion("AB")).isEqualTo("AC");
        assertThat(VersionNoUtil.getPreviousVersion("AC")).isEqualTo("AB");
    }

    @Test
    void carryAndBorrowChangeTheLength() {
        assertThat(VersionNoUtil.getNextVersion("AZ")).isEqualTo("BA");
        // A counts as one, not zero, so the length grows only after the all-Z code, and "ZZ" rolls
        // over to "AAA" rather than "BAA".
        assertThat(VersionNoUtil.getNextVersion("ZZ")).isEqualTo("AAA");
        assertThat(VersionNoUtil.getPreviousVersion("BA")).isEqualTo("AZ");
        // Borrowing from "AAA" shortens it back to "ZZ", the inverse of the rollover above.
        assertThat(VersionNoUtil.getPreviousVersion("AAA")).isEqualTo("ZZ");
        // "A" is the first version, so it has no predecessor.
        assertThat(VersionNoUtil.getPreviousVersion("A")).isNull();
    }

    @Test
    void otherInputIsRejected() {
        // Each input is rejected: null, empty, lowercase, a digit and a non-ASCII letter.
        for (String input : new String[] {null, "", "a", "A1", "Ä"}) {
            assertThat(VersionNoUtil.getNextVersion(input)).isNull();
            assertThat(VersionNoUtil.getPreviousVersion(input)).isNull();
        }
    }
}
