/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.ioc.interfaces;

import android.content.Context;

/**
 * The device's security id, provided by the host.
 */
public interface ISwanAppZidManager {
    String getZidAnyProcess(Context context);
}
