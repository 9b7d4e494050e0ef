package com.huawei.it.rdm.common.context;

import com.huawei.iit.sdk.common.exception.RDMAppException;
import com.huawei.iit.sdk.common.model.common.ContextInfo;
import com.huawei.iit.sdk.common.model.common.StdApplication;
import com.huawei.iit.sdk.common.model.tenant.StdTenantUserBO;

/**
 * StdRequestContextManager接口
 */
public interface StdRequestContextManager {
    /**
     * 从当前线程获取上下文请求
     *
     * @return ContextInfo 上下文请求独享
     */
    ContextInfo getCurrent();

    /**
     * 获取当前的应用
     *
     * @return 应用
     */
    StdApplication getCurrentApplication();

    /**
     * 从当前线程获取上下文请求
     *
     * @param isAllowNull 是否允许为空
     * @return ContextInfo 上下文请求独享
     */
    ContextInfo getCurrent(boolean isAllowNull);

    /**
     * 设置上下文请求
     *
     * @param contextInfo 上下文对象
     */
    void setCurrent(ContextInfo contextInfo);

    /**
     * 移除当前请求的线程局部变量信息
     */
    void removeCurrent();

    /**
     * 构造一个基础的平台的ContextInfo
     *
     * @return ContextInfo
     */
    ContextInfo buildBasicContext();

    /**
     * 设置平台的认证信息
     *
     * @param userAccount 用户账号
     * @throws RDMAppException 异常信息
     */
    void begin(String userAccount) throws RDMAppException;

    /**
     * 清空平台的认证信息
     */
    void end();

    /**
     * 获取RDM系统的request-context
     *
     * @return request-context
     */
    ContextInfo getXDMRequestContext();

    /**
     * 获取RDM请求上下文中的用户信息
     *
     * @return 用户信息
     */
    StdTenantUserBO getXDMUser();


    /**
     * 获取RDM请求上下文中的应用信息
     *
     * @return 应用信息
     */
    StdApplication getXDMApplication();

}
