/*
 * Boots one Spring context for the test classes that extend this one. The nested Host
 * configuration scans the library packages, the annotation fixes the properties, and the host's
 * OperationsManagementService records every event in a static list. Subclasses call override to
 * put per-test properties ahead of all others. After each test the override source is removed and
 * the list cleared, so every test starts from the annotation's properties and no events.
 */
package com.huawei.iit.sdk.common;

import com.huawei.iit.sdk.common.model.aom.AomEvent;
import com.huawei.iit.sdk.common.util.OperationsManagementService;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.AfterEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.MapPropertySource;

/**
 * One host application context, shared by every test that extends this class: the library keeps the
 * first context it is given.
 */
@SpringBootTest(classes = HostApplicationTest.Host.class, properties = {
    "xdm.upload.big-file.limit-size=1024",
    "xdm.login.type=LOCAL",
    "max_batch_size=200",
    "attribute.const.pattern.regex-default-date-val=[0-9]{8}",
    "test.auth.roles=ops,admin",
    "javax.net.ssl.trustStore=src/test/resources/truststore.p12",
    "javax.net.ssl.trustStoreType=PKCS12",
    "javax.net.ssl.trustStorePassword=changeit"
})
public abstract class HostApplicationTest {
    private static final String OVERRIDES = "testOverrides";

    /** Events the host's OperationsManagementService received. */
    protected static final List<AomEvent> EVENTS = new CopyOnWriteArrayList<>();

    @Autowired
    protected ConfigurableEnvironment environment;

    /** Sets properties for the current test only. */
    protected void override(Map<String, Object> properties) {
        // Spring replaces an existing source of the same name, so a second call within one test
        // drops the keys of the first. For example, AuthUtilsTest's missing-file override runs
        // with the configured password again.
        environment.getPropertySources().addFirst(new MapPropertySource(OVERRIDES, properties));
    }

    @AfterEach
    void removeOverrides() {
        environment.getPropertySources().remove(OVERRIDES);
        // EVENTS is static and survives across test classes that share the context, so it must be
        // emptied after every test.
        EVENTS.clear();
    }

    @SpringBootConfiguration
    @EnableAutoConfiguration
    @ComponentScan({"com.huawei.iit.sdk.common", "com.huawei.it.rdm"})
    static class Host {
        @Bean
        OperationsManagementService operationsManagementService() {
            // The list's add method serves as publishEvent. CopyOnWriteArrayList lets events added
            // from other threads land without extra locking.
            return EVENTS::add;
        }
    }
}
