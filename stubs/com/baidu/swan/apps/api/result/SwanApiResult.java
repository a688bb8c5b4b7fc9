/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.api.result;

/**
 * Stand-in for the mini-program engine's API result: a status code with an optional message.
 */
public class SwanApiResult {
    public final int status;
    public final String message;

    public SwanApiResult(int status) {
        this(status, null);
    }

    public SwanApiResult(int status, String message) {
        this.status = status;
        this.message = message;
    }
}
