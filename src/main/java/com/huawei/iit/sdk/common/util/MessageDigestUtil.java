/*
 * Computes hex digests: SHA-256 of a file or a string, SM3 of a string through Bouncy Castle, and
 * SHA-1 of a string. String inputs are encoded as UTF-8 before hashing and every result is
 * lowercase hexadecimal, so equal text yields an equal digest string. The file variant logs errors
 * and returns null, while the string variants throw RDMAppException on null input or a missing
 * algorithm.
 */
package com.huawei.iit.sdk.common.util;

import cn.hutool.core.util.HexUtil;

import com.huawei.iit.sdk.common.exception.ExceptionHandleUtil;
import com.huawei.iit.sdk.common.exception.RDMAppException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

import org.bouncycastle.crypto.digests.SM3Digest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 代码类名：MessageDigestUtil <br>
 * 代码功能描述：消息工具类 <br>
 */
public final class MessageDigestUtil {
    private static final Logger log = LoggerFactory.getLogger(MessageDigestUtil.class);

    /**
     * 获取SHA256
     *
     * @param file file
     * @return 摘要
     */
    public static String getSHA256(File file) {
        FileInputStream fis = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            fis = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int length;
            // Reads the file in 8 KB blocks so large files are hashed without loading them whole;
            // only the bytes read in each pass go into the digest.
            while ((length = fis.read(buffer)) != -1) {
                messageDigest.update(buffer, 0, length);
            }
            return new String(HexUtil.encodeHex(messageDigest.digest()));
        } catch (Exception e) {
            // Any failure, including a missing file or a null argument, is logged and ends in the
            // null return below.
            log.error("getSHA256 error.", ExceptionHandleUtil.handleExceptionPrintStackTrace(e));
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                log.error("getSHA256 error when close inputStream.",
                        ExceptionHandleUtil.handleExceptionPrintStackTrace(e));
            }
        }
        return null;
    }

    /**
     * 计算SHA256
     *
     * @param inputStr inputStr
     * @return SHA256
     * @throws RDMAppException RDMAppException
     */
    public static String getSHA256(String inputStr) throws RDMAppException {
        // Null is rejected up front because getBytes would otherwise throw a NullPointerException
        // outside the handled path.
        if (Objects.isNull(inputStr)) {
            log.error("getSHA256 error, input str can not be null");
            throw new RDMAppException("com.huawei.innovation.rdm.coresdk.basic.sha256.error",
                    "input str can not be null");
        }
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] messageDigestArr = md.digest(inputStr.getBytes(StandardCharsets.UTF_8));
            StringBuilder hexString = new StringBuilder();
            for (byte messageDigest : messageDigestArr) {
                // %02x keeps leading zeros, so each byte gives exactly two hex characters and the
                // result is always 64 characters long.
                hexString.append(String.format("%02x", messageDigest));
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException ex) {
            log.error("encryption error.", ExceptionHandleUtil.handleExceptionPrintStackTrace(ex));
            throw new RDMAppException("com.huawei.innovation.rdm.coresdk.basic.sha256.error",
                    ex.getMessage());
        }
    }

    /**
     * 获取Sm3
     *
     * @param inputStr String
     * @return String
     */
    public static String getSm3(String inputStr) {
        // Unlike the SHA methods, a null input here throws without logging first.
        if (Objects.isNull(inputStr)) {
            throw new RDMAppException("com.huawei.innovation.rdm.coresdk.basic.sm3.error",
                    "input str can not be null");
        }
        SM3Digest sm3Digest = new SM3Digest();
        byte[] bytes = inputStr.getBytes(StandardCharsets.UTF_8);
        sm3Digest.update(bytes, 0, bytes.length);
        // The output buffer is sized by the digest itself, 32 bytes for SM3, which encodes to a
        // 64-character hex string.
        byte[] out = new byte[sm3Digest.getDigestSize()];
        sm3Digest.doFinal(out, 0);
        return HexUtil.encodeHexStr(out);
    }

    /**
     * 获取SHA1
     *
     * @param originName originName
     * @return SHA1
     * @throws RDMAppException RDMAppException
     */
    public static String getSHA1(String originName) throws RDMAppException {
        if (Objects.isNull(originName)) {
            log.error("getSHA1 error, input str can not be null");
            throw new RDMAppException("com.huawei.innovation.rdm.coresdk.basic.sha256.error",
                    "input str can not be null");
        }
        try {
            MessageDigest md = MessageDigest.getInstance("sha-1");
            md.update(originName.getBytes(StandardCharsets.UTF_8));
            // Signum 1 reads the digest as a positive number, but toString(16) drops leading
            // zeros: a digest whose first byte is 0x0a yields only 39 characters.
            String shaHash = new BigInteger(1, md.digest()).toString(16);
            return fillZero(shaHash);

        } catch (NoSuchAlgorithmException ex) {
            log.error("getSHA1 error!");
            throw new RDMAppException("get sha-1 hash value error:{}",
                    ExceptionHandleUtil.handleException(ex));
        }
    }

    /**
     * Prepends one zero per call until the string reaches the 40-character SHA-1 hex length; a
     * 38-character hash gains two zeros.
     */
    private static String fillZero(String hash) {
        return hash.length() == 40 ? hash : fillZero("0" + hash);
    }
}
