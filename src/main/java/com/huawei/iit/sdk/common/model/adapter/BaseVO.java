package com.huawei.iit.sdk.common.model.adapter;

/**
 * 基础VO类
 */
public class BaseVO {
}
