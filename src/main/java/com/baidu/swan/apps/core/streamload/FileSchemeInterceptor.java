/*
 * Maps a requested file path to a loader and wraps the loader's stream in a WebResourceResponse;
 * any null return means the request is not served here.
 */
package com.baidu.swan.apps.core.streamload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.webkit.sdk.WebResourceResponse;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class FileSchemeInterceptor {
    public static final String TAG = "FileSchemeInterceptor";

    @Nullable
    public static FileLoader getStreamLoader(@NonNull String str) {
        // Going through a URI and normalize() drops "." and ".." segments, so the prefix check
        // below tests the location the path really points to.
        String absolutePath = new File(str).toURI().normalize().getPath();
        File file = new File(absolutePath);
        absolutePath = file.getAbsolutePath();
        // Paths outside the swan directory get no loader.
        if (!absolutePath.startsWith(StreamLoadMgr.DIR_PATH_SWAN)) {
            return null;
        }
        // Paths under the core directory get the core loader; any other path under the swan
        // directory gets the package loader.
        return absolutePath.startsWith(StreamLoadMgr.DIR_PATH_SWAN_CORE) ? new SwanCoreFileLoader(file) : new SwanPmsPkgFileLoader(file);
    }

    @Nullable
    public static InputStream getResourceStream(@NonNull String str) {
        FileLoader streamLoader = getStreamLoader(str);
        if (streamLoader == null) {
            StreamLoadMgr.logInfo(TAG, "#intercept 匹配资源加载器[失败]：" + str);
            return null;
        }
        return streamLoader.getInputStream();
    }

    @Nullable
    public static WebResourceResponse intercept(@NonNull String str) throws IOException {
        InputStream resourceStream = getResourceStream(str);
        if (resourceStream == null) {
            StreamLoadMgr.logInfo(TAG, "#intercept 获取资源[失败]：" + str);
            return null;
        }
        // The stream passes through handleSvgzStream with the path before it is wrapped.
        InputStream handleSvgzStream = StreamLoadUtils.handleSvgzStream(str, resourceStream);
        // The MIME type is guessed from the path, and the encoding is left null.
        return new WebResourceResponse(StreamLoadUtils.guessMimeType(str), null, handleSvgzStream);
    }
}
