package com.baidubce.services.bos;

/**
 * Stand-in for the BOS (object storage) client; nothing is uploaded.
 */
public class BosClientConfiguration {
}
