/*
 * Contract for pushing users, user groups and group memberships to Jalor, with separate methods
 * for additions and deletions; records are passed as untyped Object lists.
 */
package com.huawei.iit.sdk.common.util;

import java.util.List;

/**
 * 代码类名：ISyncJalorUtil <br>
 * 代码功能描述：到jalor同步工具接口类 <br>
 *
 */
public interface ISyncJalorUtil {
    void syncXDMUser2Jalor(List<Object> userList, String syncJalor, boolean syncJarol);

    void syncXDMUserGroup2Jalor(List<Object> userGroups, String commonGroups);

    void syncXDMUserGroup2JalorDel(List<Object> userGroups, String commonGroups);

    void syncXDMUserGroupMember2Jalor(List<Object> groupMember, String commonGroups);

    void syncXDMUserGroupMember2JalorDel(List<Object> groupMember, String commonGroups);
}
