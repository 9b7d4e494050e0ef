package com.huawei.iit.sdk.common.util;

import com.huawei.iit.sdk.common.model.aom.AomEvent;

/**
 * 运维管理服务，由宿主应用注册实现并对接其运维管理服务器
 */
public interface OperationsManagementService {
    /**
     * 发布事件
     *
     * @param event 事件
     */
    void publishEvent(AomEvent event);
}
