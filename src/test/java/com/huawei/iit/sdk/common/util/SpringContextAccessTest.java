/*
 * Checks that the static helpers reach the host application's Spring context. Beans, property
 * lookups and the Environment all come from the context that the HostApplicationTest base class
 * starts, and the Maven test flag is read from a JVM system property.
 */
package com.huawei.iit.sdk.common.util;

import static org.assertj.core.api.Assertions.assertThat;

import com.huawei.iit.sdk.common.HostApplicationTest;
import com.huawei.iit.sdk.common.config.XDMBasicParamConfig;
import com.huawei.iit.sdk.common.service.CodeService;

import org.junit.jupiter.api.Test;

class SpringContextAccessTest extends HostApplicationTest {
    @Test
    void beansAndPropertiesComeFromTheHostContext() {
        // The maximum page size of 200 comes from the host's configuration, not from a default in
        // the config class.
        assertThat(ApplicationContextUtil.getBean(XDMBasicParamConfig.class).getMaxPageSize()).isEqualTo(200);
        assertThat(ApplicationContextUtil.getBean("xdmSpringContextUtils", SpringContextUtils.class)).isNotNull();
        // The test expects null rather than an empty provider for this bean type.
        assertThat(ApplicationContextUtil.getBeanProvider(CodeService.class)).isNull();
        assertThat(ApplicationContextUtil.getStringProperty("xdm.login.type")).isEqualTo("LOCAL");
        // A missing key gives an empty string, not null.
        assertThat(ApplicationContextUtil.getStringProperty("no.such.key")).isEmpty();
        assertThat(ApplicationContextUtil.getStringProperty("no.such.key", "fallback")).isEqualTo("fallback");
        // The raw property text is converted to Integer, so the fallback of 0 is used only when
        // the key is absent.
        assertThat(ApplicationContextUtil.getProperty("max_batch_size", Integer.class, 0)).isEqualTo(200);
        assertThat(SpringContextUtils.getContext()).isSameAs(ApplicationContextUtil.getApplicationContext());
        // `environment` is the Environment held by the base test class, so both routes must share
        // one instance.
        assertThat(SpringContextUtils.getEnv()).isSameAs(environment);
        assertThat(PropertyUtils.getProperty("xdm.login.type")).isEqualTo("LOCAL");
        assertThat(PropertyUtils.getProperty("no.such.key")).isEmpty();
        assertThat(PropertyUtils.getPropertyOrDefault("no.such.key", "fallback")).isEqualTo("fallback");
    }

    @Test
    void testEnvFollowsTheSystemProperty() {
        try {
            // Only the literal "true" should switch the flag on, and "false" must switch it off
            // again.
            System.setProperty(SpringContextUtils.LOCAL_MAVEN_UT, "true");
            assertThat(SpringContextUtils.isTestEnv()).isTrue();
            System.setProperty(SpringContextUtils.LOCAL_MAVEN_UT, "false");
            assertThat(SpringContextUtils.isTestEnv()).isFalse();
        } finally {
            // The property is cleared even if an assertion fails, so later tests in the same JVM
            // do not see a test environment.
            System.clearProperty(SpringContextUtils.LOCAL_MAVEN_UT);
        }
    }
}
