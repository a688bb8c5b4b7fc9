/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.bdtls;

import android.app.Application;

public class Certificate {
    public static byte[] getSignature(Application application) {
        return null;
    }
}
