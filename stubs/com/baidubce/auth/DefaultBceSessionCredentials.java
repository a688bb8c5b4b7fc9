package com.baidubce.auth;

/**
 * Stand-in for the BOS (object storage) client; nothing is uploaded.
 */
public class DefaultBceSessionCredentials {
}
