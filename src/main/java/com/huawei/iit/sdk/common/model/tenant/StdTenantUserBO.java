package com.huawei.iit.sdk.common.model.tenant;

/**
 * 租户用户信息
 */
public class StdTenantUserBO {
}
