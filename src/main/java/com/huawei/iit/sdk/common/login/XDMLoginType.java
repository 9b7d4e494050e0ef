package com.huawei.iit.sdk.common.login;

/**
 * 登录类型
 */
public enum XDMLoginType {
    /** IAM登录 **/
    IAM,
    /** 统一登录 **/
    ORGID,
    /** 本地登录 **/
    LOCAL,

    /**
     * Returned by XDMLoginUtil whenever xdm.oauth2.sso.enabled is "true", ignoring xdm.login.type.
     */
    NANCAL
}
