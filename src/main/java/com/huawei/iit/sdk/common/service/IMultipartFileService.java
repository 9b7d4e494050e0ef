/*
 * Contract for starting a batch upload that returns a result map, and for reporting whether
 * temporary files need deleting afterwards.
 */
package com.huawei.iit.sdk.common.service;

import com.huawei.iit.sdk.common.vo.file.StartBatchUploadVo;

import java.util.Map;

/**
 * 文件上传接口
 */
public interface IMultipartFileService {
    Map<String, Object> startBatchUpload(StartBatchUploadVo startBatchUploadVo);
    boolean needDeleteTempFile();


}
