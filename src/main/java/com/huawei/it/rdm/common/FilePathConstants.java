/*
 * Path separators and path segments for download, upload and attachment locations.
 */
package com.huawei.it.rdm.common;

public interface FilePathConstants {
    /**
     * 斜杠
     */
    String BACKSLASH = "/";

    /**
     * 反斜杠
     */
    String DOUBLE_SLASH = "\\";

    /**
     * 下载的context
     */
    String PATH_DOWNLOAD = "/download";
    /**
     * 上传的context
     */
    String PATH_UPLOAD = "/upload";

    /**
     * 附件路径前缀
     */
    String PATH_ATTACHMENT = "attachment/";

    /**
     * 附件基本路径
     */
    String ATTACHMENT = "attachment";
}
