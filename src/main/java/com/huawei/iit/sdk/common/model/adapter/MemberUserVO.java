package com.huawei.iit.sdk.common.model.adapter;

/**
 * 用户组成员VO类
 */
public class MemberUserVO extends BaseResourceVO {
}
