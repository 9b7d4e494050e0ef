package com.huawei.it.rdm.context;

/**
 * 变量来源类型
 */
public enum ContextVariableSourceType {
    /**
     * header
     */
    HEADER,
    /**
     * 方法名称
     */
    SERVICE,
    /**
     * 路径
     */
    PATH,
    /**
     * 参数
     */
    PARAM,
    /**
     * 临时变量
     */
    TEMP;
}
