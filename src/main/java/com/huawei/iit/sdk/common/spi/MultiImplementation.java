package com.huawei.iit.sdk.common.spi;

/**
 * specify the appName of var load the implementation class
 *
 */
public interface MultiImplementation {

    /**
     * check if the appEnv is need to load the implementation class.
     *
     * @param appEnv appEnv
     * @return true or false.
     */
    boolean needLoad(String appEnv);
}
