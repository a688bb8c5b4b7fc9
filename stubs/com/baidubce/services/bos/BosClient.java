/*
 * Stand-in for the BOS (object storage) client; nothing is uploaded.
 */
package com.baidubce.services.bos;

import com.baidubce.services.bos.model.ObjectMetadata;
import com.baidubce.services.bos.model.PutObjectRequest;
import com.baidubce.services.bos.model.PutObjectResponse;

import java.io.File;
import java.io.IOException;

/**
 * The object-storage client. No storage server is reachable here, so every upload fails.
 */
public class BosClient {
    private final BosClientConfiguration configuration;

    public BosClient(BosClientConfiguration configuration) {
        this.configuration = configuration;
    }

    public PutObjectResponse putObject(String bucketName, String key, File file) throws IOException {
        return putObject(bucketName, key, file, null);
    }

    public PutObjectResponse putObject(String bucketName, String key, File file, ObjectMetadata metadata)
            throws IOException {
        throw new IOException("no object storage: " + bucketName + "/" + key + " not uploaded");
    }

    public void putObject(PutObjectRequest request) throws IOException {
        throw new IOException("no object storage: " + request.getBucketName() + "/" + request.getKey() + " not uploaded");
    }
}
