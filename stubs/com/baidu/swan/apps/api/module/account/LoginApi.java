/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.api.module.account;

public class LoginApi {
    public static class LoginTimeoutConfig {
    }
}
