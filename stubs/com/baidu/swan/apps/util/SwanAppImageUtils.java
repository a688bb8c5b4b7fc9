/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.util;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * Image helpers of the engine.
 */
public class SwanAppImageUtils {
    /**
     * The uri of a path: a path with a scheme as it is, a plain file path as a file uri.
     */
    public static Uri getUri(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Uri uri = Uri.parse(path);
        if (uri.getScheme() != null) {
            return uri;
        }
        return Uri.fromFile(new File(path));
    }
}
