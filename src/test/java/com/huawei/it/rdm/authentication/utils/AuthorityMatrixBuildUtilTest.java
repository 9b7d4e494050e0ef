/*
 * Checks that each authority-matrix builder reads its own host file into a map from an operation
 * name to the set of roles allowed to call it. Because each value becomes a set, role order does
 * not matter.
 */
package com.huawei.it.rdm.authentication.utils;

import static org.assertj.core.api.Assertions.assertThat;

import com.huawei.iit.sdk.common.HostApplicationTest;

import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class AuthorityMatrixBuildUtilTest extends HostApplicationTest {
    @Test
    void matricesComeFromTheHostsFiles() {
        assertThat(AuthorityMatrixBuildUtil.buildMachineInterfaceMatrix()).isEqualTo(
                Map.of("pushData", Set.of("machine")));
        assertThat(AuthorityMatrixBuildUtil.buildMachineInterfaceMatrixCM()).isEqualTo(
                Map.of("pullData", Set.of("ops", "admin")));
        assertThat(AuthorityMatrixBuildUtil.buildAuthorityMatrixHcs()).isEqualTo(
                Map.of("getTenant", Set.of("hcs_admin")));
    }

    @Test
    void placeholdersResolveAndEmptyValuesAreLeftOut() {
        // the file also holds emptyValue= and unresolved=${test.auth.missing}
        assertThat(AuthorityMatrixBuildUtil.buildAuthorityMatrix()).isEqualTo(Map.of(
                "getUser", Set.of("admin", "reader"),
                "listApps", Set.of("ops", "admin")));
    }
}
