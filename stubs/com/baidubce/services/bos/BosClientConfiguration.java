/*
 * Stand-in for the BOS (object storage) client; nothing is uploaded.
 */
package com.baidubce.services.bos;

import com.baidubce.Protocol;
import com.baidubce.auth.DefaultBceSessionCredentials;

/**
 * Where a client sends its requests and with which credentials.
 */
public class BosClientConfiguration {
    private DefaultBceSessionCredentials credentials;
    private String endpoint;
    private Protocol protocol = Protocol.HTTP;

    public void setCredentials(DefaultBceSessionCredentials credentials) {
        this.credentials = credentials;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }
}
