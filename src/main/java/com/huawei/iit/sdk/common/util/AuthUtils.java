/*
 * Loads a trust store described by the javax.net.ssl.trustStore, trustStoreType and
 * trustStorePassword properties from the Spring environment, and collects the X.509 certificates
 * it holds. loadCertificate returns null when any property is blank, the file is missing or
 * loading fails. getTrustedCerts treats a null store as empty, so its result can be passed
 * straight in without a null check. For each alias, trusted certificate entries and the
 * certificate chains of key entries are both gathered into one set.
 */
package com.huawei.iit.sdk.common.util;

import com.huawei.iit.sdk.common.exception.ExceptionHandleUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 证书加载工具类
 *
 */
public class AuthUtils {
    private static final Logger log = LoggerFactory.getLogger(AuthUtils.class);

    /**
     * 从证书路径中加载证书
     *
     * @return 证书
     */
    public static KeyStore loadCertificate() {
        // All three properties must be non-blank; unset ones come back as empty strings from
        // getStringProperty, so an unconfigured trust store returns null here without touching the
        // file system.
        if (StringUtils.isAnyBlank(getTrustStore(), getTrustStoreType(), getTrustStorePassword())) {
            return null;
        }

        // A path that is missing or points to a directory skips loading and falls through to the
        // null return.
        File keyStoreFile = FileUtils.getFile(getTrustStore());
        // 判断是证书文件是否存在
        if (keyStoreFile.exists() && keyStoreFile.isFile()) {
            // try-with-resources closes the stream whether loading succeeds or throws.
            try (InputStream inputStream = Files.newInputStream(keyStoreFile.toPath())) {
                // 创建密钥库
                KeyStore keyStore = KeyStore.getInstance(getTrustStoreType());
                // 从证书输入流中加载密钥库，指定密钥库的密码
                keyStore.load(inputStream, getTrustStorePassword().toCharArray());
                log.info("Load the certificate success.");
                return keyStore;
            } catch (CertificateException | KeyStoreException | IOException | NoSuchAlgorithmException exception) {
                // Load failures, such as a wrong password or an unknown store type, are logged and
                // end in the null return below.
                log.error("Failed to load the certificate. Exception:{}",
                        ExceptionHandleUtil.handleException(exception));
            }
        }
        return null;
    }

    /**
     * 获取信任的证书
     *
     * @param keyStore 证书
     * @return 可信证书
     */
    public static Set<X509Certificate> getTrustedCerts(KeyStore keyStore) {
        if (Objects.isNull(keyStore)) {
            return Collections.emptySet();
        }

        try {
            Set<X509Certificate> certs = new HashSet<>();
            Enumeration<String> aliases = keyStore.aliases();
            // Each alias is handed to both handlers; each checks the entry kind itself and adds
            // only what matches it.
            while (aliases.hasMoreElements()) {
                String keyAlias = aliases.nextElement();
                dealCertificateEntry(keyStore, certs, keyAlias);
                dealKeyEntry(keyStore, certs, keyAlias);
            }
            // The set is returned read-only; the same certificate appearing under several aliases
            // or chains is kept once because it is a HashSet.
            return Collections.unmodifiableSet(certs);
        } catch (KeyStoreException exception) {
            log.error("Failed to get X509TrustManager. {}", ExceptionHandleUtil.handleException(exception));
            // On an error, certificates already collected are dropped and an empty set is
            // returned.
            return new HashSet<>(0);
        }
    }

    /**
     * 获取证书名称
     *
     * @return name
     */
    public static String getTrustStore() {
        return getStringProperty("javax.net.ssl.trustStore");
    }

    private static String getStringProperty(String key) {
        // Reads through the Spring Environment held by ApplicationContextUtil, which must already
        // be set or this throws NullPointerException; a null property becomes an empty string.
        String property = ApplicationContextUtil.getApplicationContext().getEnvironment().getProperty(key);
        return Objects.isNull(property) ? StringUtils.EMPTY : property;
    }

    private static String getTrustStoreType() {
        return getStringProperty("javax.net.ssl.trustStoreType");
    }

    private static String getTrustStorePassword() {
        return getStringProperty("javax.net.ssl.trustStorePassword");
    }

    private static void dealCertificateEntry(KeyStore keyStore, Set<X509Certificate> certs, String keyAlias) throws KeyStoreException {
        if (!Objects.isNull(keyStore) && keyStore.isCertificateEntry(keyAlias)) {
            Certificate certificate = keyStore.getCertificate(keyAlias);
            if (certificate instanceof X509Certificate) {
                certs.add((X509Certificate) certificate);
            }
        }
    }

    private static void dealKeyEntry(KeyStore keyStore, Set<X509Certificate> certs, String keyAlias) throws KeyStoreException {
        if (!Objects.isNull(keyStore) && keyStore.isKeyEntry(keyAlias)) {
            Certificate[] certificateChain = keyStore.getCertificateChain(keyAlias);
            // A key entry can have no chain, for example a secret key entry, in which case
            // getCertificateChain returns null and the alias adds nothing.
            if (certificateChain == null) {
                return;
            }

            for (Certificate certificate : certificateChain) {
                if (certificate instanceof X509Certificate) {
                    certs.add((X509Certificate) certificate);
                }
            }
        }
    }
}
