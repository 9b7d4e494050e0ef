package com.huawei.iit.sdk.common.vo.file;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties({"repository", "tempRepository", "fileSplitType"})
public class UploadSettingVO implements Serializable {
    private static final long serialVersionUID = -1657693485447340831L;
    private String repository;
    private String tempRepository;
    private int maxMemory;
    // A long, unlike the int limits, so values beyond Integer.MAX_VALUE fit.
    private long maxFileSize;
    private int maxFileCount;
    // The setter and getter pass the same list reference through, unlike the array copies in
    // UploadFileModelVO, so outside changes to the list show here; null is allowed.
    private List<String> fileTypesAllowed;
    private int batchId;
    private String obfuscator;
    // Excluded from JSON by the class annotation, so an instance built by Jackson has this null
    // until code sets it.
    private FolderSplitType fileSplitType;

    public String getObfuscator() {
        return obfuscator;
    }

    public void setObfuscator(String obfuscator) {
        this.obfuscator = obfuscator;
    }

    public int getBatchId() {
        return batchId;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public FolderSplitType getFileSplitType() {
        return fileSplitType;
    }

    public void setFileSplitType(FolderSplitType fileSplitType) {
        this.fileSplitType = fileSplitType;
    }

    public List<String> getFileTypesAllowed() {
        return fileTypesAllowed;
    }

    public void setFileTypesAllowed(List<String> fileTypesAllowed) {
        this.fileTypesAllowed = fileTypesAllowed;
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }

    public void setMaxFileSize(long maxFileSize) {
        this.maxFileSize = maxFileSize;
    }

    public int getMaxMemory() {
        return maxMemory;
    }

    public void setMaxMemory(int maxMemory) {
        this.maxMemory = maxMemory;
    }

    public String getRepository() {
        return repository;
    }

    public void setRepository(String repository) {
        this.repository = repository;
    }

    public String getTempRepository() {
        return tempRepository;
    }

    public void setTempRepository(String tempRepository) {
        this.tempRepository = tempRepository;
    }

    public int getMaxFileCount() {
        return maxFileCount;
    }

    public void setMaxFileCount(int maxFileCount) {
        this.maxFileCount = maxFileCount;
    }
}
