/*
 * Immutable value object that carries the parameters for starting a chunked upload: chunk count,
 * file name and size, check code, user, path, a copy flag, file type and storage type. Every field
 * is set once by the constructor and read through a getter.
 */
package com.huawei.iit.sdk.common.vo.file;

/**
 * 分片上传vo
 *
 */
public class StartBatchUploadVo {
    private final Integer chunks;
    private final String fileName;
    private final Long fileSize;
    private final String checkCode;
    private final String username;
    private final String filePath;
    private final boolean isFileCopy;
    private final Integer fileType;
    private final String fileStorageType;

    public Integer getChunks() {
        return chunks;
    }

    public String getFileName() {
        return fileName;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public String getUsername() {
        return username;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isFileCopy() {
        return isFileCopy;
    }

    public Integer getFileType() {
        return fileType;
    }

    public String getFileStorageType() {
        return fileStorageType;
    }

    /**
     * Arguments are stored as given, with no validation. The boxed and String parameters may
     * therefore be null, and their getters will then return null.
     */
    public StartBatchUploadVo(Integer chunks, String fileName, Long fileSize, String checkCode, String username,
                              String filePath, boolean isFileCopy, Integer fileType, String fileStorageType) {
        this.chunks = chunks;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.checkCode = checkCode;
        this.username = username;
        this.filePath = filePath;
        this.isFileCopy = isFileCopy;
        this.fileType = fileType;
        this.fileStorageType = fileStorageType;
    }
}
