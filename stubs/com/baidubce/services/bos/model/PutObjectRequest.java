package com.baidubce.services.bos.model;

/**
 * Stand-in for the BOS (object storage) client; nothing is uploaded.
 */
public class PutObjectRequest {
}
