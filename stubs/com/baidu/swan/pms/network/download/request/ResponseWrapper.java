/*
 * Stand-in for the mini-program (swan) engine's package-manager (PMS) synchronous response.
 */
package com.baidu.swan.pms.network.download.request;

/**
 * The answer to a synchronous package-manager request.
 */
public class ResponseWrapper {
    public int code() {
        return 0;
    }

    public ResponseBodyWrapper body() {
        return null;
    }
}
