package com.huawei.iit.sdk.common.util;

/**
 * 华为帐号校验服务接口
 *
 */
public interface IAccountCheckUtil {
    /**
     * 校验华为帐号是否存在
     *
     * @param hwAccount String
     * @return boolean
     */
    boolean checkHwAccount(String hwAccount);
}
