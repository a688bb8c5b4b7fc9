/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.storage.swankv;

import com.baidu.swan.utils.ISwanSharedPrefs;

public class SwanKVImpl implements ISwanSharedPrefs {
    public SwanKVImpl(String text) {
    }

    public static void initializeSwanKV() {
    }
}
