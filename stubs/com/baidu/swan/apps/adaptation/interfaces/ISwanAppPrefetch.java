package com.baidu.swan.apps.adaptation.interfaces;

import android.content.Context;
import com.baidu.swan.apps.core.prefetch.image.cache.CacheProvider;
import java.io.File;
import org.json.JSONArray;

/**
 * Stand-in for the mini-program engine's ISwanAppPrefetch (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public interface ISwanAppPrefetch {
    default void prefetchImage( JSONArray params) { }

    default void prefetchVideo( JSONArray params) { }

    default CacheProvider getImageCacheProvider(Context context, File diskCacheDir, long diskCacheSizeBytes) { return null; }
}
