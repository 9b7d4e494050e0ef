/*
 * Implementations supply an error code; the HTTP status is 400 BAD_REQUEST unless a class
 * overrides the default method.
 */
package com.huawei.iit.sdk.common.exception;

import org.springframework.http.HttpStatus;

/**
 * 应用异常错误码接口
 *
 */
public interface IRDMAppError {

    /**
     * 业务异常基本都是请求错误，此处默认返回BAD_REQUEST
     *
     * @return 默认返回BAD_REQUEST
     */
    default HttpStatus getHttpStatus() {
        return HttpStatus.BAD_REQUEST;
    }

    /**
     * 获取异常错误码
     * @return 异常错误码
     */
    String getErrorCode();
}
