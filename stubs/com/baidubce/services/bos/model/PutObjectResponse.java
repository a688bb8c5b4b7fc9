/*
 * Stand-in for the BOS (object storage) SDK: the answer to an upload.
 */
package com.baidubce.services.bos.model;

/**
 * The stored object's tag.
 */
public class PutObjectResponse {
    private String eTag;

    public String getETag() {
        return eTag;
    }
}
