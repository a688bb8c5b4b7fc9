/*
 * Stand-in for the mini-program (swan) engine's object-storage (BOS) naming helpers.
 */
package com.baidu.swan.apps.util;

import android.content.Context;

import java.util.UUID;

/**
 * Names of uploaded objects.
 */
public final class SwanAppBosUtils {

    private SwanAppBosUtils() {
    }

    /**
     * A new object name under {@code basePath}, unique per call; the caller appends the suffix.
     */
    public static String buildUploadFileName(String basePath, String suffix) {
        return basePath + "/" + UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * The folder, relative to the bucket, that uploaded images go to.
     */
    public static String getBitmapLocalFilePath(Context context) {
        return "swan/" + context.getPackageName() + "/image";
    }
}
