/*
 * Checks the static context-variable store: its scoped key names, put, get, remove and clear, and
 * a stack of per-service scopes. Tenant-header values stay visible in every scope, while
 * method-level values belong to the service pushed last. Each push is matched by a remove.
 */
package com.huawei.it.rdm.context;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ContextVariableManagerTest {
    @AfterEach
    void clear() {
        // The store is static, so it is cleared after each test to stop values leaking into the
        // next.
        ContextVariableManager.clear();
    }

    @Test
    void variablesArePutReadAndRemoved() {
        // Each key name carries a scope prefix, HEADER or TEMP, which need not match the
        // constant's name.
        assertThat(ContextVariableKeyEnum.getVariableKey(ContextVariableKeyEnum.TENANT)).isEqualTo("HEADER.tenantId");
        assertThat(ContextVariableKeyEnum.getVariableKey(ContextVariableKeyEnum.SHOULD_LEFT_JOIN_TYPE_DEFINITION))
                .isEqualTo("TEMP.shouldJoinTypeDefinition");

        ContextVariableManager.put(ContextVariableKeyEnum.TENANT, "t1");
        // Values of any type can be stored, here an Integer.
        ContextVariableManager.put(ContextVariableKeyEnum.CUR_PAGE, 2);
        assertThat(ContextVariableManager.get(ContextVariableKeyEnum.TENANT)).isEqualTo("t1");
        ContextVariableManager.remove(ContextVariableKeyEnum.TENANT);
        assertThat(ContextVariableManager.get(ContextVariableKeyEnum.TENANT)).isNull();
        ContextVariableManager.clear();
        // clear drops every variable, not only the ones removed by key.
        assertThat(ContextVariableManager.get(ContextVariableKeyEnum.CUR_PAGE)).isNull();
    }

    @Test
    void serviceVariablesAreScopedToTheCurrentService() throws Exception {
        ContextVariableManager.put(ContextVariableKeyEnum.METHOD_NAME, "outer");
        ContextVariableManager.put(ContextVariableKeyEnum.TENANT, "t1");

        ContextVariableManager.pushCurrentService("create");
        // A new service scope hides the outer method name, while the tenant header stays visible.
        assertThat(ContextVariableManager.get(ContextVariableKeyEnum.METHOD_NAME)).isNull();
        assertThat(ContextVariableManager.get(ContextVariableKeyEnum.TENANT)).isEqualTo("t1");
        ContextVariableManager.put(ContextVariableKeyEnum.METHOD_NAME, "create");

        Thread.sleep(2);
        ContextVariableManager.pushCurrentService("create");
        // Pushing the same service name again opens a new empty scope rather than reusing the
        // first.
        assertThat(ContextVariableManager.get(ContextVariableKeyEnum.METHOD_NAME)).isNull();
        ContextVariableManager.removeCurrentService();

        // Removing the inner scope brings back the value stored in the scope beneath it.
        assertThat(ContextVariableManager.get(ContextVariableKeyEnum.METHOD_NAME)).isEqualTo("create");
        ContextVariableManager.removeCurrentService();
        ContextVariableManager.removeCurrentService();
        // The second remove has no pushed service left, and the outer values put before any push
        // survive it.
        assertThat(ContextVariableManager.get(ContextVariableKeyEnum.METHOD_NAME)).isEqualTo("outer");
    }
}
