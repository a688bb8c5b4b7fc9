package com.baidu.swan.apps.ioc.interfaces;

import android.graphics.Bitmap;

/**
 * Stand-in for the mini-program engine's ISwanAppQRCode (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public interface ISwanAppQRCode {
    default Bitmap generateQRCode(String content, int width, int height) { return null; }
}
