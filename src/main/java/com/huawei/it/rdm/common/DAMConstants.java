/*
 * Holds two request header names, an identifier value and the return code that marks a successful
 * request.
 */
package com.huawei.it.rdm.common;

public interface DAMConstants {
    /**
     * X-HW-ID
     */
    String X_HW_ID = "com.huawei.ipd.rdm";
    /**
     * 请求返回值 成功
     */
    String SUCCESS_CODE = "0000";

    /**
     * LTPA
     */
    String AUTHORIZATION = "X-Huawei-Auth";

    /**
     * OAUTH
     */
    String XAUTHTOKEN = "X-Auth-Token";


}
