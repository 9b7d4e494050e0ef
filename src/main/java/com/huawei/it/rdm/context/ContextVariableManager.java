/*
 * Keeps request-scoped variables in a per-thread map keyed through ContextVariableKeyEnum, plus a
 * per-thread stack of service call markers. Values under SERVICE keys are stored under the marker
 * on top of the stack, so each nested service call sees its own copy and the caller's values
 * return once removeCurrentService pops. clear must run when the thread's work ends, since both
 * thread-locals otherwise stay with a pooled thread.
 */
package com.huawei.it.rdm.context;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * 上下文管理
 */
public class ContextVariableManager {
    private static final ThreadLocal<Map<String, Object>> CONTEXT_VARIABLE = ThreadLocal.withInitial(HashMap::new);
    private static final ThreadLocal<Deque<String>> SERVICE_STACK = ThreadLocal.withInitial(ArrayDeque::new);

    public static void put(ContextVariableKeyEnum key, Object value) {
        CONTEXT_VARIABLE.get().put(getCacheKey(key), value);
    }

    public static Object get(ContextVariableKeyEnum key) {
        return CONTEXT_VARIABLE.get().get(getCacheKey(key));
    }

    public static void remove(ContextVariableKeyEnum key) {
        CONTEXT_VARIABLE.get().remove(getCacheKey(key));
    }

    public static void clear() {
        SERVICE_STACK.get().clear();
        // Removing the thread-locals, not only emptying them, lets the next get start from a fresh
        // map and deque.
        SERVICE_STACK.remove();
        CONTEXT_VARIABLE.get().clear();
        CONTEXT_VARIABLE.remove();
    }

    private static String getCacheKey(ContextVariableKeyEnum key) {
        if (!ContextVariableSourceType.SERVICE.equals(key.getSource())) {
            return ContextVariableKeyEnum.getVariableKey(key);
        }
        return SERVICE_STACK.get().isEmpty() ? ContextVariableKeyEnum.getVariableKey(key)
                : SERVICE_STACK.get().peek() + "@" + ContextVariableKeyEnum.getVariableKey(key);
    }

    /**
     * 当前执行方法入栈
     *
     * @param serviceName 执行的方法
     */
    public static void pushCurrentService(String serviceName) {
        Deque<String> stack = SERVICE_STACK.get();
        stack.push(serviceName + "@" + System.currentTimeMillis());
    }

    /**
     * 当前执行方法出栈
     */
    public static void removeCurrentService() {
        Deque<String> stack = SERVICE_STACK.get();
        if (!stack.isEmpty()) {
            stack.pop();
        }
    }
}
