/*
 * Lists operations event codes, each with an English and a Chinese display name; AomUtils picks
 * one of the two by the request's language.
 */
package com.huawei.iit.sdk.common.model.aom;

/**
 * 运维事件信息枚举
 */
public enum AomEventInfoEnum {
    /**
     * 系统运行过程中出现异常时上报的告警
     */
    SYSTEM_RUNNING_EXCEPTION("System running exception", "系统运行异常");

    private final String nameEn;
    private final String nameCn;

    AomEventInfoEnum(String nameEn, String nameCn) {
        this.nameEn = nameEn;
        this.nameCn = nameCn;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNameCn() {
        return nameCn;
    }
}
