/*
 * Checks how XDMLoginUtil derives the login type from the Spring environment. The configured
 * xdm.login.type is used unless SSO is enabled, which replaces it with NANCAL, and the string is
 * mapped case-sensitively onto XDMLoginType.
 */
package com.huawei.iit.sdk.common.login;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.huawei.iit.sdk.common.HostApplicationTest;

import java.util.Collections;

import org.junit.jupiter.api.Test;

class XDMLoginUtilTest extends HostApplicationTest {
    @Test
    void loginTypeComesFromTheEnvironment() {
        assertThat(XDMLoginUtil.queryLoginType()).isEqualTo("LOCAL");
        assertThat(XDMLoginUtil.queryCurLoginType()).isEqualTo(XDMLoginType.LOCAL);
    }

    @Test
    void ssoWinsOverTheConfiguredType() {
        override(Collections.singletonMap("xdm.oauth2.sso.enabled", "true"));
        // With xdm.oauth2.sso.enabled=true, the configured LOCAL is ignored.
        assertThat(XDMLoginUtil.queryLoginType()).isEqualTo("NANCAL");
        assertThat(XDMLoginUtil.queryCurLoginType()).isEqualTo(XDMLoginType.NANCAL);
    }

    @Test
    void unknownTypeIsRejected() {
        override(Collections.singletonMap("xdm.login.type", "local"));
        assertThat(XDMLoginUtil.queryLoginType()).isEqualTo("local");
        // queryLoginType returns the raw string, but the enum lookup is case-sensitive, so "local"
        // throws IllegalArgumentException.
        assertThatThrownBy(XDMLoginUtil::queryCurLoginType).isInstanceOf(IllegalArgumentException.class);
    }
}
