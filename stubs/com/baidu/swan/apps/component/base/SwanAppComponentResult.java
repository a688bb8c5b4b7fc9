/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.component.base;

/**
 * The outcome of a component call: status 0 is success.
 */
public class SwanAppComponentResult {
    public final int statusCode;
    public final String msg;

    public SwanAppComponentResult(int statusCode, String msg) {
        this.statusCode = statusCode;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return statusCode == 0;
    }
}
