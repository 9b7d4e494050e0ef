package com.huawei.iit.sdk.common.vo.file;

/**
 * 文件夹拆分方式
 *
 */
public enum FolderSplitType {
    /** 按天分文件夹 **/
    BY_DAY,

    /** 按用户ID分文件夹 **/
    BY_USER_ID
}
