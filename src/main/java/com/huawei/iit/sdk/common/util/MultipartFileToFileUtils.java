/*
 * Writes an uploaded multipart file to a given destination after checking its size against the
 * xdm.upload.big-file.limit-size property and validating its original file name. Returns the
 * destination file on success and an empty Optional when the size check, name check or transfer
 * fails with one of the caught types.
 */
package com.huawei.iit.sdk.common.util;

import com.huawei.iit.sdk.common.exception.ExceptionHandleUtil;
import com.huawei.iit.sdk.common.exception.RDMAppException;

import java.io.File;
import java.io.IOException;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.multipart.MultipartFile;

/**
 * 文件转化
 *
 */
public class MultipartFileToFileUtils {
    private static final Logger log = LoggerFactory.getLogger(MultipartFileToFileUtils.class);

    public static final String UPLOAD_API_CHECK = "IIT.59010003";

    /**
     * 将MultipartFile转化成文件
     *
     * @param file 目标文件
     * @param multipartFile MultipartFile
     * @return file
     */
    public static Optional<File> multipartFileToFile(MultipartFile multipartFile, File file) {
        try {
            String size = ApplicationContextUtil.getStringProperty("xdm.upload.big-file.limit-size");
            // The limit is read on every call; if the property is unset, getStringProperty returns
            // an empty string and Long.parseLong throws NumberFormatException, which is not among
            // the caught types.
            checkLengthLimit(multipartFile.getSize(), Long.parseLong(size), UPLOAD_API_CHECK);
            IitFileUtils.getValidPath(multipartFile.getOriginalFilename());
            multipartFile.transferTo(file);
            return Optional.of(file);
        } catch (IOException | IllegalStateException | RDMAppException e) {
            log.info("multipartFile To File Error:{}", ExceptionHandleUtil.handleException(e));
        }
        return Optional.empty();
    }

    /**
     * 限制文件长度
     *
     * @param fileLength 文件长度
     * @param maxLength 文件最大长度
     * @param message 错误信息
     */
    public static void checkLengthLimit(long fileLength, long maxLength, String message) {
        // Only lengths strictly above the maximum fail, so a file exactly at the limit passes; the
        // message becomes the RDMAppException's only argument.
        if (fileLength > maxLength) {
            throw new RDMAppException(message);
        }
    }
}
