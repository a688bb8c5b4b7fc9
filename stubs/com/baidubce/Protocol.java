/*
 * Stand-in for the BOS (object storage) client; nothing is uploaded.
 */
package com.baidubce;

/**
 * The protocol a client talks to its endpoint with.
 */
public enum Protocol {
    HTTP, HTTPS
}
