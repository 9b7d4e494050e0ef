package com.huawei.iit.sdk.common.model.aom;

import com.huawei.iit.sdk.common.exception.ErrorEnumFactory;
import com.huawei.iit.sdk.common.exception.IRDMAppError;
import com.huawei.iit.sdk.common.exception.RDMAppError;

/**
 * 运维事件信息枚举
 */
public enum AomEventInfoEnum implements ErrorEnumFactory {
    /**
     * 系统运行过程中出现异常时上报的告警
     */
    SYSTEM_RUNNING_EXCEPTION("System running exception", "系统运行异常", RDMAppError.class);

    private final String nameEn;
    private final String nameCn;
    private final Class<? extends IRDMAppError> clazz;

    AomEventInfoEnum(String nameEn, String nameCn, Class<? extends IRDMAppError> clazz) {
        this.nameEn = nameEn;
        this.nameCn = nameCn;
        this.clazz = clazz;
    }

    @Override
    public String getNameEn() {
        return nameEn;
    }

    @Override
    public String getNameCn() {
        return nameCn;
    }

    @Override
    public Class<? extends IRDMAppError> getClazz() {
        return clazz;
    }
}
