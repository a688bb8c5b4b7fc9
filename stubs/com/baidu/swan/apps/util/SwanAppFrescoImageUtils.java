/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * The engine's image loader. No image pipeline runs here, so a load hands the listener a null
 * bitmap and the caller shows its fallback.
 */
public final class SwanAppFrescoImageUtils {
    private SwanAppFrescoImageUtils() {
    }

    /**
     * The image cached for the address; nothing is cached here.
     */
    public static Bitmap getBitmapFromCache(Uri uri, Context context) {
        return null;
    }

    /**
     * Fetches the image into the memory cache; no image pipeline runs here.
     */
    public static void prefetchInMemory(Uri uri, String callerTag) {
    }

    public static void loadImageByFresco(String url, DownloadSwanAppIconListener listener) {
        if (listener != null) {
            listener.getIcon(url, null);
        }
    }

    /**
     * Receives a loaded icon, or null when it could not be loaded.
     */
    public interface DownloadSwanAppIconListener {
        void getIcon(String path, Bitmap bitmap);
    }

    public static boolean isLoadedInMemory(Uri uri) {
        return false;
    }
}
