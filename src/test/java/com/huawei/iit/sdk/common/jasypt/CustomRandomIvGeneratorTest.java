/*
 * Plugs CustomRandomIvGenerator into a Jasypt PBE encryptor using an AES-256 algorithm. It checks
 * that encrypting the same text twice yields different ciphertexts and that both decrypt back.
 */
package com.huawei.iit.sdk.common.jasypt;

import static org.assertj.core.api.Assertions.assertThat;

import org.jasypt.encryption.pbe.StandardPBEStringEncryptor;
import org.junit.jupiter.api.Test;

class CustomRandomIvGeneratorTest {
    @Test
    void encryptorRoundTripsWithFreshIvs() {
        StandardPBEStringEncryptor encryptor = new StandardPBEStringEncryptor();
        encryptor.setAlgorithm("PBEWITHHMACSHA512ANDAES_256");
        encryptor.setPassword("master-password");
        encryptor.setIvGenerator(new CustomRandomIvGenerator());

        String first = encryptor.encrypt("db-secret");
        String second = encryptor.encrypt("db-secret");

        // Equal plaintexts give unequal ciphertexts because the IV and salt change per call. Each
        // still decrypts, so what decryption needs is carried in the ciphertext.
        assertThat(first).isNotEqualTo(second);
        assertThat(encryptor.decrypt(first)).isEqualTo("db-secret");
        assertThat(encryptor.decrypt(second)).isEqualTo("db-secret");
    }
}
