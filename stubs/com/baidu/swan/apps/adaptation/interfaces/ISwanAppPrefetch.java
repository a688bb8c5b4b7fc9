/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

import android.content.Context;

import com.baidu.swan.apps.core.prefetch.image.cache.CacheProvider;

import java.io.File;
import org.json.JSONArray;

/**
 * The engine's ISwanAppPrefetch:
 * only the members the project's code implements or calls.
 */
public interface ISwanAppPrefetch {
    void prefetchImage(JSONArray params);

    void prefetchVideo(JSONArray params);

    CacheProvider getImageCacheProvider(Context context, File diskCacheDir,
            long diskCacheSizeBytes);
}
