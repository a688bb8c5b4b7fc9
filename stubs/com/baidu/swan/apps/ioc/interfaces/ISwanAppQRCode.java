/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.ioc.interfaces;

import android.graphics.Bitmap;

/**
 * The engine's ISwanAppQRCode:
 * only the members the project's code implements or calls.
 */
public interface ISwanAppQRCode {
    Bitmap generateQRCode(String content, int width, int height);
}
