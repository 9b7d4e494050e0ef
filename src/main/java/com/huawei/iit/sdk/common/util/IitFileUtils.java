/*
 * Validates a file path given as text and returns it in normalized form. Blank input and paths
 * that climb above their start both throw RDMAppException with INVALID_FILE_NAME.
 */
package com.huawei.iit.sdk.common.util;

import com.huawei.iit.sdk.common.exception.RDMAppError;
import com.huawei.iit.sdk.common.exception.RDMAppException;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.apache.commons.lang3.StringUtils;

/**
 * 文件工具类
 */
public final class IitFileUtils {
    private static final String PARENT_DIR = "..";

    private IitFileUtils() {
    }

    /**
     * 校验文件路径，不允许为空或跳出所在目录
     *
     * @param path 文件路径
     * @return 规范化后的路径
     */
    public static String getValidPath(String path) {
        if (StringUtils.isBlank(path)) {
            throw new RDMAppException(RDMAppError.INVALID_FILE_NAME);
        }
        Path normalized = Paths.get(path).normalize();
        // normalize folds inner "..": "a/../../x.pdf" becomes "../x.pdf", whose first element is
        // "..", so it is rejected, while "a/../b" becomes "b" and passes. Path.startsWith compares
        // whole elements, so "..x" is not caught.
        if (normalized.startsWith(PARENT_DIR)) {
            throw new RDMAppException(RDMAppError.INVALID_FILE_NAME);
        }
        return normalized.toString();
    }
}
