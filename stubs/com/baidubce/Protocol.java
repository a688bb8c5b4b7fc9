package com.baidubce;

/**
 * Stand-in for the BOS (object storage) client; nothing is uploaded.
 */
public class Protocol {
}
