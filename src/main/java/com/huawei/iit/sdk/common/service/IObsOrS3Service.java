package com.huawei.iit.sdk.common.service;

import cn.hutool.core.lang.Tuple;

import com.obs.services.model.HttpMethodEnum;
import com.obs.services.model.ObjectMetadata;
import com.obs.services.model.PartEtag;
import com.obs.services.model.SpecialParamEnum;
import com.obs.services.model.TemporarySignatureResponse;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

/**
 * Obs接口
 *
 */
public interface IObsOrS3Service {
    /**
     * 上传小文件对象存储中(小于5G)
     *
     * @param path 文件路径
     * @param dfsFile 文件管控对象
     * @param url url地址
     * @return 上传文件对象key
     * @throws InterruptedException InterruptedException
     */
    String uploadFile(String path, File dfsFile, String url) throws InterruptedException;

    /**
     * 上传小文件对象存储中
     *
     * @param path 路径
     * @param file file
     * @return 对象key
     * @throws IOException IOException
     */
    String uploadFile(String path, InputStream file) throws IOException;

    /**
     * 上传小文件对象存储中
     *
     * @param path 路径
     * @param file file
     * @return 对象key
     */
    String uploadFile(String path, File file);

    /**
     * 上传大文件对象存储中(大于5G)
     *
     * @param path 对象key
     * @return 上传文件对象key
     */
    String byInitiateMultipartUploadGetUploadId(String path);

    /**
     * 上传小文件对象存储中(加密后文件,小于5G)
     *
     * @param path 文件路径
     * @param file 上传文件流
     * @return 对象key
     */
    String uploadFileEncrypt(String path, InputStream file);

    /**
     * 上传大文件对象存储中(加密后文件,大于5G)
     *
     * @param path 对象key
     * @return 上传文件对象key
     */
    String byInitiateMultipartUploadEncryptGetUploadId(String path);

    /**
     * 上传至对象存储段文件
     *
     * @param path 对象key
     * @param uploadId 唯一识别码
     * @param partFile 分段文件
     * @param partNumber 文件段数
     * @return 响应
     */
    String byUploadPartGetEtag(String path, String uploadId, File partFile, int partNumber);

    /**
     * 上传至对象存储段文件
     *
     * @param path 对象key
     * @param uploadId 唯一识别码
     * @param partFile 分段文件
     * @param partNumber 文件段数
     * @return 响应
     */
    PartEtag uploadFileByPart(String path, String uploadId, File partFile, int partNumber);

    /**
     * 合并文件
     *
     * @param path 对象key
     * @param uploadId 唯一识别码
     * @param etags etag集合
     * @param size size
     * @param isJnlpOrXml isJnlpOrXml
     */
    void completeMultipartUploadNoReturn(String path, String uploadId, String etags, Long size,
                                         boolean isJnlpOrXml);

    /**
     * 下载文件
     *
     * @param fId 文件Id
     * @return InputStream InputStream
     */
    InputStream downloadingFile(String fId);

    /**
     * 批量下载
     *
     * @param fid fid
     * @param tuple tuple
     * @return InputStream InputStream
     */
    InputStream downloadingFile(String fid, Tuple tuple);

    /**
     * 获取模板文件流
     *
     * @param templateName templateName
     * @return InputStream InputStream
     * @throws IOException IOException
     */
    InputStream getTemplateFile(String templateName) throws IOException;

    /**
     * 下载文件
     *
     * @param fId 文件Id
     * @return InputStream InputStream
     */
    InputStream downloadingFileDecrypt(String fId);

    /**
     * 下载文件
     *
     * @param fid fid
     * @param tuple fromTo
     * @return InputStream InputStream
     */
    InputStream downloadingFileDecrypt(String fid, Tuple tuple);

    /**
     * 删除文件
     *
     * @param fId 文件Id
     */
    void deleteFile(String fId);

    /**
     * 批量删除文件
     *
     * @param keys 删除集合
     * @param objectName 对象名称
     */
    void batchDeleteFile(Set<String> keys, String objectName);

    /**
     * 获取临时文件
     *
     * @param fId 获取临时文件地址
     * @return 临时文件
     */
    String generatedTemporarySignature(String fId);

    /**
     * obsSdk 与 s3sdk适配
     *
     * @return boolean
     */
    boolean adapterFlag();

    /**
     * 判断若是为s3，则上传文件备份
     *
     * @param fileS3 file
     * @param uploadDir String uploadDir
     */
    void repeatS3UploadFile(File fileS3, String uploadDir);

    /**
     * 授权处理
     *
     * @param path 路径
     */
    void authorizingFile(String path);

    /**
     * 拷贝对象
     *
     * @param srcFile 源文件地址
     * @param descFile 目标文件地址
     * @return 拷贝成功
     */
    String copyObject(String srcFile, String descFile);

    /**
     * 对象的元数据信息
     *
     * @param key str
     * @return objectMetadata 对象的元数据
     */
    ObjectMetadata getObjectMetadata(String key);

    /**
     * 生成obs临时链接
     *
     * @param filePath filePath
     * @param expireSeconds expireSeconds
     * @return TemporarySignatureResponse
     */
    TemporarySignatureResponse getObsTempLink(String filePath, String expireSeconds);

    /**
     * 生成obs临时链接
     *
     * @param filePath filePath
     * @param httpMethodEnum httpMethodEnum
     * @param headers headers
     * @param queryParams queryParams
     * @param specialParamEnum specialParamEnum
     * @return TemporarySignatureResponse
     */
    TemporarySignatureResponse getObsTempLink(String filePath, HttpMethodEnum httpMethodEnum, Map<String, Object> headers, Map<String, String> queryParams, SpecialParamEnum specialParamEnum);

    /**
     * 生成obs临时链接
     *
     * @param filePath filePath
     * @param expireSeconds expireSeconds
     * @param httpMethod httpMethod
     * @return TemporarySignatureResponse
     */
    TemporarySignatureResponse getObsTempLink(String filePath, String expireSeconds, Long httpMethod);
}
