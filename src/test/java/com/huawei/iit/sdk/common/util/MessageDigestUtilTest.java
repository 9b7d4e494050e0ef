/*
 * Checks MessageDigestUtil's hex digests against fixed expected values for "abc": SHA-256 from a
 * file and from a string, SM3, and SHA-1. It also checks that hex output keeps leading zero digits
 * and how missing input is handled.
 */
package com.huawei.iit.sdk.common.util;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.huawei.iit.sdk.common.exception.RDMAppException;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.HexFormat;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MessageDigestUtilTest {
    private static final String SHA256_ABC = "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad";

    @Test
    void digestsMatchKnownVectors(@TempDir Path dir) throws Exception {
        File file = Files.writeString(dir.resolve("abc.txt"), "abc").toFile();

        // The file and the string give the same expected value, so the file is hashed over exactly
        // its bytes.
        assertThat(MessageDigestUtil.getSHA256(file)).isEqualTo(SHA256_ABC);
        assertThat(MessageDigestUtil.getSHA256("abc")).isEqualTo(SHA256_ABC);
        assertThat(MessageDigestUtil.getSm3("abc"))
                .isEqualTo("66c7f0f462eeedd9d1f2d46bdc10e4e24167c4875cf2f7a2297da02b8f4ba8e0");
        assertThat(MessageDigestUtil.getSHA1("abc")).isEqualTo("a9993e364706816aba3e25717850c26c9cd0d89d");
    }

    @Test
    void sha1KeepsLeadingZeros() throws Exception {
        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        String input;
        String expected;
        int i = 0;
        // Tries inputs v0, v1 and so on until the JDK's SHA-1 of one starts with a 0 hex digit, so
        // the comparison below covers output where a leading zero could be dropped.
        do {
            input = "v" + i++;
            expected = HexFormat.of().formatHex(sha1.digest(input.getBytes(StandardCharsets.UTF_8)));
        } while (!expected.startsWith("0"));

        assertThat(MessageDigestUtil.getSHA1(input)).isEqualTo(expected);
    }

    @Test
    void missingInputIsRejected(@TempDir Path dir) {
        // A missing file gives null, while a null string makes each string method throw
        // RDMAppException.
        assertThat(MessageDigestUtil.getSHA256(dir.resolve("missing").toFile())).isNull();
        assertThatThrownBy(() -> MessageDigestUtil.getSHA256((String) null)).isInstanceOf(RDMAppException.class);
        assertThatThrownBy(() -> MessageDigestUtil.getSm3(null)).isInstanceOf(RDMAppException.class);
        assertThatThrownBy(() -> MessageDigestUtil.getSHA1(null)).isInstanceOf(RDMAppException.class);
    }
}
