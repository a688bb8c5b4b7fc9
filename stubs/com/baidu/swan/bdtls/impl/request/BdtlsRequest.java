/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.bdtls.impl.request;

import java.io.IOException;

public class BdtlsRequest {
    public void onFail(IOException e) {
    }

    public void onRequestError(int statusCode) {
    }

    public void request(byte[] requestData) {
    }

    public CharSequence getMethod() {
        return null;
    }

    public boolean isBdtlsRequest;

    public void method(String text) {
    }

    public void executeAsync(byte[] bytes) {
    }
}
