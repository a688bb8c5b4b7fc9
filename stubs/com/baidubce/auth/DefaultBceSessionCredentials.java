/*
 * Stand-in for the BOS (object storage) client; nothing is uploaded.
 */
package com.baidubce.auth;

/**
 * Temporary credentials: access key id, secret key and session token.
 */
public class DefaultBceSessionCredentials {
    private final String accessKeyId;
    private final String secretKey;
    private final String sessionToken;

    public DefaultBceSessionCredentials(String accessKeyId, String secretKey, String sessionToken) {
        this.accessKeyId = accessKeyId;
        this.secretKey = secretKey;
        this.sessionToken = sessionToken;
    }
}
