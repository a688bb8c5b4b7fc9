/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.bdtls.open.request;

public class HandRequest {
    public interface HandshakeRequestCallback {
        void onResponseCallback(boolean isSuccess, byte[] response);
    }

    public Object doHandshakeRequest(byte[] bytes, HandRequest.HandshakeRequestCallback handshakeRequestCallback) {
        return null;
    }
}
