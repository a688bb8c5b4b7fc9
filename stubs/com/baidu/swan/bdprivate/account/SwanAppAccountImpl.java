/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.bdprivate.account;

import android.content.Context;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppAccount;

/**
 * The engine's SwanAppAccountImpl:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppAccountImpl implements ISwanAppAccount {
    @Override
    public String getEncryptionDeviceIdentity(Context context) {
        return "";
    }

    @Override
    public String getDeviceIdentity(Context context) {
        return "";
    }
}
