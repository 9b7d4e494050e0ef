/*
 * Gives Jasypt fresh random IVs from the shared SecureRandom and keeps each IV inside the
 * encrypted output.
 */
package com.huawei.iit.sdk.common.jasypt;

import com.huawei.iit.sdk.common.util.SecurityUtils;

import java.security.SecureRandom;

import org.jasypt.iv.IvGenerator;

public class CustomRandomIvGenerator implements IvGenerator {
    private final SecureRandom random = SecurityUtils.SECURE_RANDOM;

    @Override
    public byte[] generateIv(final int lengthBytes) {
        byte[] iv = new byte[lengthBytes];
        // Locks the shared generator because other code may draw from it at the same time.
        synchronized (random) {
            random.nextBytes(iv);
        }
        return iv;
    }

    @Override
    public boolean includePlainIvInEncryptionResults() {
        // True stores the IV beside the ciphertext so decryption can read it back.
        return true;
    }
}
