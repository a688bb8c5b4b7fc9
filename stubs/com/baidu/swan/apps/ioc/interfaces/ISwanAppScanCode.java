/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.ioc.interfaces;

import android.content.Context;

import com.baidu.swan.apps.barcode.IScanResultCallback;

/**
 * Code scanning for mini-programs, provided by the host.
 */
public interface ISwanAppScanCode {
    void scanCode(Context context, IScanResultCallback callback);
}
