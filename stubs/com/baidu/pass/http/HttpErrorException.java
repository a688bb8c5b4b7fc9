/*
 * Stand-in for the sign-in (pass) SDK.
 */
package com.baidu.pass.http;

/**
 * An HTTP answer with an error status.
 */
public class HttpErrorException extends Exception {
    private final int statusCode;

    public HttpErrorException(int statusCode, String url) {
        super("HTTP " + statusCode + " " + url);
        this.statusCode = statusCode;
    }
}
