package com.huawei.iit.sdk.common.model.adapter;

/**
 * 权限项VO类
 */
public class PermissionItemVO extends BaseResourceVO {
}
