package com.huawei.iit.sdk.common.model.common;

/**
 * 应用信息
 */
public class StdApplication {
}
