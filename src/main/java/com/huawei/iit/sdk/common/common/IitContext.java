/*
 * Keeps one ContextInfo per thread, created empty on first access, and returns that same object on
 * later calls from the thread.
 */
package com.huawei.iit.sdk.common.common;

import com.huawei.iit.sdk.common.model.common.ContextInfo;

/**
 * 线程上下文
 */
public final class IitContext {
    private static final ThreadLocal<ContextInfo> CONTEXT_INFO = ThreadLocal.withInitial(ContextInfo::new);

    private IitContext() {
    }

    /**
     * 获取当前线程的上下文信息，首次使用时创建
     *
     * @return 上下文信息
     */
    public static ContextInfo getContextInfo() {
        return CONTEXT_INFO.get();
    }
}
