/*
 * Shared stream and cache helpers for the stream-load classes: they drain or fully read input
 * streams, look up soft-reference map entries and evict cleared ones, pick a MIME type from a file
 * name, and unwrap gzip data for ".svgz" paths.
 */
package com.baidu.swan.apps.core.streamload;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.swan.utils.SwanAppFileUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URLConnection;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * 懒加载工具类
 */
public final class StreamLoadUtils {
    public static final String TAG = "StreamLoadUtils";

    private StreamLoadUtils() {
    }

    public static void consumeStream(InputStream inputStream) {
        // A null stream is a no-op.
        if (inputStream == null) {
            return;
        }
        try {
            // 读尽并丢弃内容
            byte[] bytes = new byte[8 * 1024];
            // Reads 8 KB chunks and discards them; the finally block closes the stream even when a
            // read throws.
            while (inputStream.read(bytes) != -1) {
            }
        } catch (IOException e) {
            StreamLoadMgr.logError(TAG, "#consumeStream error", e);
        } finally {
            SwanAppFileUtils.closeSafely(inputStream);
        }
    }

    /**
     * 通用 SoftReference 获取
     *
     * @param map Map
     * @param key validate String
     * @param <K> key
     * @param <V> value
     * @return value
     */
    public static <K, V> V getSoftRefValue(@NonNull Map<K, SoftReference<V>> map, @NonNull K key) {
        SoftReference<V> reference = map.get(key);
        // Missing key gives null without logging.
        if (reference == null) {
            return null;
        }

        V v = reference.get();
        // A cleared reference means the collector reclaimed the value, so the stale entry is
        // removed and later lookups miss at once.
        if (v == null) {
            StreamLoadMgr.logInfo(TAG, "#getSoftRefValue [缓存已失效] key=" + key);
            map.remove(key);
        }
        return v;
    }

    @NonNull
    public static String guessMimeType(@NonNull String url) {
        String mimeType = URLConnection.guessContentTypeFromName(url);
        // Falls back to "text/plain" when no type can be guessed from the name's extension.
        return TextUtils.isEmpty(mimeType) ? "text/plain" : mimeType;
    }

    /**
     * Reads until end of stream and holds the whole content in memory; the stream is not closed
     * here, so the caller must close it.
     */
    public static byte[] readAllBytes(@NonNull InputStream inputStream) throws IOException {
        ByteArrayOutputStream resultOutputStream = new ByteArrayOutputStream();
        byte[] middleBytes = new byte[8 * 1024];
        int len;
        while ((len = inputStream.read(middleBytes)) != -1) {
            resultOutputStream.write(middleBytes, 0, len);
        }
        return resultOutputStream.toByteArray();
    }

    @NonNull
    public static InputStream handleSvgzStream(@NonNull String path, @NonNull InputStream inputStream)
            throws IOException {
        // Only a lower-case ".svgz" suffix is unwrapped; the GZIPInputStream constructor reads the
        // gzip header at once and throws IOException if the data is not gzip.
        return path.endsWith(".svgz") ? new GZIPInputStream(inputStream) : inputStream;
    }
}
