package com.huawei.iit.sdk.common.model.common;

import lombok.Data;

/**
 * 请求上下文信息
 */
@Data
public class ContextInfo {
    /** 用户语言 **/
    private String userLanguage;
}
