package com.melvavex.basicfun.oss;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;

/**
 * 方法描述：阿里云OSS上传回调接口集合
 */
public interface OssUploadListener {
    
    /**
     * 上传回调接口
     * @param bSuccess              是否上传成功
     * @param request               请求
     * @param result                OSS上传成功后返回的实体
     */
    void onOssUploadSuccess(boolean bSuccess, PutObjectRequest request, PutObjectResult result);

    /**
     * 断点续传回调接口
     * @param bSuccess              是否上传成功
     * @param request               断点续传请求
     * @param result                请求响应
     */
    void onOssUploadSuccess(boolean bSuccess, ResumableUploadRequest request, ResumableUploadResult result);

    /**
     * 上传进度回调接口
     * @param request               请求
     * @param currentSize           当前大小
     * @param totalSize             文件总大小
     */
    void onOssUploadProgress(PutObjectRequest request, long currentSize, long totalSize);

    /**
     * 断点续传回调接口
     * @param request               断点续传请求
     * @param currentSize           当前大小
     * @param totalSize             文件总大小
     */
    void onOssUploadProgress(ResumableUploadRequest request, long currentSize, long totalSize);
}
