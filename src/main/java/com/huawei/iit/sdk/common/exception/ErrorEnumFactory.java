package com.huawei.iit.sdk.common.exception;

/**
 * Enum error code 国际化
 *
 */
public interface ErrorEnumFactory {
    /**
     * 错误码展示的英文描述文字
     *
     * @return 方法调用结果
     */
    String getNameEn();

    /**
     * 错误码展示的中文描述文字
     *
     * @return 方法调用结果
     */
    String getNameCn();

    /**
     * 对应异常类类型
     *
     * @return class值，只能是IRDMAppError的实现类
     */
    Class<? extends IRDMAppError> getClazz();
}
