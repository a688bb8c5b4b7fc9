/*
 * Stands in for the pass (sign-in) SDK's HttpErrorException, not in the tree: the exception the app
 * builds from a failed request's code and message before reporting it (AppRequest.uploadError).
 */
package com.baidu.pass.http;

public class HttpErrorException extends Exception {

    private final int code;

    public HttpErrorException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
