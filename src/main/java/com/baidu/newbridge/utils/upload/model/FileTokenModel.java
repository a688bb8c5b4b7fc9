package com.baidu.newbridge.utils.upload.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 云存储上传的临时凭证与目标位置
 */
public class FileTokenModel implements KeepAttr {
    private String accessKeyId;
    private String secretAccessKey;
    private String sessionToken;
    private String endpoint;
    private String bucketName;
    private String fileKey;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getSecretAccessKey() {
        return secretAccessKey;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getFileKey() {
        return fileKey;
    }
}
