/*
 * Carries one user group and the permission items to add, remove and update when assigning
 * permissions.
 */
package com.huawei.iit.sdk.common.model.adapter;

import java.util.List;

import lombok.Data;

/**
 * 用户组分配权限VO类
 */
@Data
public class BatchGroupVO {
    private GroupVO group;
    private List<PermissionItemVO> items2Create;
    private List<PermissionItemVO> items2Delete;
    private List<PermissionItemVO> items2Update;
}
