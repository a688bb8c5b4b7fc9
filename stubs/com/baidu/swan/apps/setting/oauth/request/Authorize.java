/*
 * Stand-in for the mini-program (swan) engine's authorization request; no request is sent.
 */
package com.baidu.swan.apps.setting.oauth.request;

import android.content.Context;

/**
 * The request that asks the user for a scope.
 */
public class Authorize {
    /**
     * What an authorization request answers.
     */
    public static class Result {
    }

    public Authorize() {
    }

    public Authorize(Context context, boolean flag, boolean flag2, String[] strings, String text, boolean flag3) {
    }
}
