/*
 * Stand-in for the BOS (object storage) SDK: the metadata of an uploaded object.
 */
package com.baidubce.services.bos.model;

/**
 * Content type of an object.
 */
public class ObjectMetadata {
    private String contentType;

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
