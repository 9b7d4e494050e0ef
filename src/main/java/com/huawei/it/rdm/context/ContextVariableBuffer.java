package com.huawei.it.rdm.context;

/**
 * 上下文变量缓存
 * @param <T> 变量类型
 */
public interface ContextVariableBuffer<T> {

    /**
     * 写入数据到上下文变量中
     * @param obj 变量数据
     * @return 写入返回值
     */
    T writeToContext(T obj);

    /**
     * 针对查询，是否应该写入上下文变量
     * @return 是 true, 否 false
     */
    boolean shouldWriteWhenFilter();

    /**
     * aop针对非查询接口是否应该写入到上下文变量
     * @return 是 true, 否 false
     */
    boolean shouldWriteWhenAop();
}
