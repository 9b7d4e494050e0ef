package com.huawei.iit.sdk.common.model.adapter;

/**
 * 用户组VO类
 */
public class GroupVO extends BaseResourceVO {
}
