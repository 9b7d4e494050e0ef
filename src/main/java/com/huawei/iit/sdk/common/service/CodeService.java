package com.huawei.iit.sdk.common.service;

/**
 * 代码服务接口
 *
 */
public interface CodeService {
    /**
     * 下载代码
     *
     * @param path 路径
     * @param fileName 文件名称
     * @param sharedPath 远程共享路径
     * @throws Exception Exception
     */
    void downloadCode(String path, String fileName, String sharedPath) throws Exception;

    /**
     * 上传代码
     *
     * @param tarGzDownloadPath 路径
     * @param fileName 文件名称
     * @param sharedPath 远程共享路径
     * @param fileBytes fileBytes
     * @return upload result: code
     * @throws Exception Exception
     */
    String uploadCode(String tarGzDownloadPath, String fileName, String sharedPath, String fileBytes)
            throws Exception;

    /**
     * 获取上传代码的commitMessage描述
     *
     * @param commitType 代码上传类型
     * @return commitMessage描述
     */
    default String getMessageCommitDesc(String commitType) {
        // Implementations without a commit message description need not override this, so callers
        // must handle a null result.
        return null;
    }

}
