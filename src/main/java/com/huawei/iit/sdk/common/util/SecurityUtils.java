/*
 * Holds one SecureRandom shared by callers so they need not each create their own.
 */
package com.huawei.iit.sdk.common.util;

import java.security.SecureRandom;

/**
 * 安全工具类
 */
public final class SecurityUtils {
    /**
     * 共享的安全随机数生成器
     */
    public static final SecureRandom SECURE_RANDOM = new SecureRandom();

    private SecurityUtils() {
    }
}
