package com.baidubce.services.bos.callback;

/**
 * Stand-in for the BOS (object storage) client; nothing is uploaded.
 */
public interface BosProgressCallback {
}
