/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.util;

import android.Manifest;
import android.os.Build;

/**
 * Permission lists of the engine.
 */
public class SwanAppPermissionHelper {
    /**
     * The permissions that read photos and videos: the media ones from Android 13 on, external
     * storage before.
     */
    public static String[] getReadMediaPermissionList() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }
}
