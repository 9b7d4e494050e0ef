/*
 * Carries one user group and the member users to add, remove and update in one batch.
 */
package com.huawei.iit.sdk.common.model.adapter;

import java.util.List;

import lombok.Data;

/**
 * 用户组成员批量变更VO类
 */
@Data
public class BatchGroupMemberVO {
    private GroupVO group;
    private List<MemberUserVO> items2Create;
    private List<MemberUserVO> items2Delete;
    private List<MemberUserVO> items2Update;
}
