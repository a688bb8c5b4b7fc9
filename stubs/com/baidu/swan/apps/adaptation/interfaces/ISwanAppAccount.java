/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

import android.content.Context;

/**
 * The engine's ISwanAppAccount:
 * only the members the project's code implements or calls.
 */
public interface ISwanAppAccount {
    /**
     * The device id in its encrypted form.
     */
    String getEncryptionDeviceIdentity(Context context);

    /**
     * The device id.
     */
    String getDeviceIdentity(Context context);

    /**
     * The signed-in user's nickname (first) and avatar URL (second); null when nobody is signed in.
     */
    default kotlin.Pair<String, String> getUserInfo() {
        return null;
    }
}
