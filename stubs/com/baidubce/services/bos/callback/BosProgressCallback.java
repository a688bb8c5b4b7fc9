/*
 * Stand-in for the BOS (object storage) client; nothing is uploaded.
 */
package com.baidubce.services.bos.callback;

/**
 * Told how much of a request's body has been sent.
 */
public abstract class BosProgressCallback<T> {
    public abstract void onProgress(T request, long currentSize, long totalSize);
}
