/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.util;

import android.os.Build;

/**
 * System behaviours that differ between Android versions.
 */
public final class SwanAppCompat {
    private SwanAppCompat() {
    }

    /**
     * Whether the system itself previews what was copied to the clipboard (Android 13 and later),
     * so no toast of our own is needed.
     */
    public static boolean isSupportPreviewWhenClipCopy() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
