/*
 * Checks that AuthUtils reads the javax.net.ssl trust store settings from the environment and
 * loads the PKCS12 file they name. When the settings cannot open the store, it gives null.
 */
package com.huawei.iit.sdk.common.util;

import static org.assertj.core.api.Assertions.assertThat;

import com.huawei.iit.sdk.common.HostApplicationTest;

import java.security.cert.X509Certificate;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class AuthUtilsTest extends HostApplicationTest {
    @Test
    void trustStoreGivesKeyChainsAndTrustedEntries() {
        assertThat(AuthUtils.getTrustStore()).isEqualTo("src/test/resources/truststore.p12");
        // Both the certificates of the key entry's chain and the trusted entries are returned:
        // CN=server and CN=ca, in any order.
        assertThat(AuthUtils.getTrustedCerts(AuthUtils.loadCertificate()))
                .extracting(X509Certificate::getSubjectX500Principal)
                .extracting(Object::toString)
                .containsExactlyInAnyOrder("CN=server", "CN=ca");
    }

    @Test
    void unusableSettingsGiveNoStore() {
        override(Collections.singletonMap("javax.net.ssl.trustStorePassword", " "));
        assertThat(AuthUtils.loadCertificate()).isNull();

        // This override replaces the blank-password one, so the configured password is back and
        // only the file is missing.
        override(Collections.singletonMap("javax.net.ssl.trustStore", "src/test/resources/missing.p12"));
        assertThat(AuthUtils.loadCertificate()).isNull();

        // Likewise, the file is the configured one again and only the password is wrong.
        override(Collections.singletonMap("javax.net.ssl.trustStorePassword", "wrong"));
        assertThat(AuthUtils.loadCertificate()).isNull();
        // A null store gives an empty result rather than an exception.
        assertThat(AuthUtils.getTrustedCerts(null)).isEmpty();
    }
}
