/*
 * Serves web resource requests from local files: intercept accepts file-scheme URLs and http URLs
 * on the app's own swanhost domain, rejects empty paths and any ".." segment, maps the
 * "/internal_files" prefix onto the app files directory, and passes the resulting path to
 * FileSchemeInterceptor. It also holds a process-wide content cache keyed by absolute file path,
 * which loaders fill with putCache and read back with getCache. Each entry sits behind a
 * SoftReference, so the garbage collector may drop it under memory pressure. The class also holds
 * the feature switches and debug preference flags, and shared logging helpers that tag output with
 * MODULE_TAG.
 */
package com.baidu.swan.apps.core.streamload;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.install.SwanAppBundleHelper;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.storage.sp.SwanAppSpHelper;
import com.baidu.swan.apps.swancore.SwanAppSwanCoreManager;
import com.baidu.webkit.sdk.WebResourceRequest;
import com.baidu.webkit.sdk.WebResourceResponse;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 懒加载管理
 */
@SuppressWarnings("unused")
public final class StreamLoadMgr {
    public static final String TAG = "StreamLoadMgr";
    public static final String MODULE_TAG = "SwanStreamLoad";
    public static final boolean DEBUG = false;

    /**
     * These directory strings are computed once when the class is first loaded, so touching any
     * member of this class needs the app context and bundle helpers to be ready at that moment.
     */
    public static final String DIR_PATH_FILES = AppRuntime.getAppContext().getFilesDir().getAbsolutePath();

    public static final String DIR_PATH_SWAN = SwanAppBundleHelper.getBundleBaseFolder().getAbsolutePath();

    public static final String DIR_PATH_SWAN_CORE = SwanAppSwanCoreManager.getSwanCoreBaseDir(0).getAbsolutePath();

    public static final String SCHEME_HTTP = "http";
    public static final String SCHEME_FILE = "file";

    // 替换 SWAN_CORE_DIR_PREFIX
    public static final String PATH_INTERNAL_FILES = "/internal_files";
    /**
     * The prefix length is used to strip the prefix: "/internal_files/swan/x.js".substring(15)
     * gives "/swan/x.js", which is then appended after DIR_PATH_FILES and a separator.
     */
    public static final int PATH_INTERNAL_FILES_LEN = PATH_INTERNAL_FILES.length();

    /**
     * A concurrent map lets puts, lookups and stale-entry removals come from different threads
     * without external locking; the values are soft references so cached bytes can be reclaimed.
     */
    public static final Map<String, SoftReference<byte[]>> PATH_CONTENT_MAP = new ConcurrentHashMap<>();

    /**
     * This host is used both to accept http requests in intercept and to build the https download
     * URLs in SwanPmsPkgFileLoader.
     */
    public static final String TARGET_30_DOMAIN_HOST = Swan.get().getPackageName() + ".swanhost.smartapps.cn";

    /**
     * AB 实验开关 swan_stream_load_opt
     */
    public static final boolean IS_STREAM_LOAD_OPT = SwanAppRuntime
            .getSwanAppAbTestRuntime().getSwitch("swan_stream_load_opt", false);
    /**
     * Because these flags are static final, the A/B switch is read once per process and later
     * changes to it have no effect until restart.
     */
    public static final boolean IS_STREAM_LOAD = IS_STREAM_LOAD_OPT;

    /**
     * SwanPmsPkgFileLoader checks this constant first, so with it false its network fetch returns
     * null before any request is made.
     */
    public static final boolean IS_STREAM_LOAD_NET = false;

    /**
     * 懒加载功能开关 调试包 sp key
     */
    public static final String SP_KEY_STREAM_LOAD_ENABLE = "SwanStreamLoadEnable";

    /**
     * 懒加载支持网络加载开关 调试包 sp key
     */
    public static final String SP_KEY_STREAM_LOAD_NET = "SwanStreamLoadNet";

    private StreamLoadMgr() {
    }

    /**
     * 拦截并返回文件流数据
     *
     * @param request 请求体
     * @return 文件流数据
     */
    @Nullable
    public static WebResourceResponse intercept(@NonNull WebResourceRequest request) {
        // Any Throwable is logged and turned into a null result, so a failure here never
        // propagates into the web engine.
        try {
            Uri uri = request.getUrl();
            String path = uri.getPath();
            if (path == null || path.length() == 0) {
                return null;
            }
            // Splitting on "/" checks whole segments only: "/a/../b" is rejected, while "/a..b/c"
            // passes because its segment is "a..b".
            if (hasParentSegment(path)) {
                return null;
            }
            String scheme = uri.getScheme();
            // File URLs are handed on with their path unchanged.
            if (SCHEME_FILE.equals(scheme)) {
                return FileSchemeInterceptor.intercept(path);
            }
            if (SCHEME_HTTP.equals(scheme)) {
                // Http requests to any other host are not intercepted.
                if (!TARGET_30_DOMAIN_HOST.equals(uri.getHost())) {
                    return null;
                }
                // path=/internal_files/swan/1234abcd/app-service.js  替换 http://ACTIVITY/internal_files
                // path=/data/user/0/com.searchbox.lite/files/swan/1234abcd/app-service.js  小程序启动时
                return FileSchemeInterceptor.intercept(
                        path.startsWith(PATH_INTERNAL_FILES) ? (DIR_PATH_FILES + File.separator + path.substring
                                (PATH_INTERNAL_FILES_LEN)) : path
                );
            }
        } catch (Throwable e) {
            logError(TAG, "#intercept 获取资源[错误] request=" + request, e);
        }
        // Reached for other schemes such as https, and after a caught error.
        return null;
    }

    /**
     * 路径中是否包含上级目录 ".." 片段
     *
     * @param path 请求路径
     * @return 包含则返回 true
     */
    private static boolean hasParentSegment(@NonNull String path) {
        for (String segment : path.split("/")) {
            if ("..".equals(segment)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 将文件内容放入内存缓存
     *
     * @param file    目标文件
     * @param content 文件内容 byte[]
     * @see #getCache
     */
    public static void putCache(@NonNull File file, @NonNull byte[] content) {
        // The key is the absolute path, the same key getCache uses; a second put for the same file
        // replaces the earlier entry.
        String path = file.getAbsolutePath();
        logInfo(TAG, "#putCache path=" + path + " len=" + content.length);
        PATH_CONTENT_MAP.put(path, new SoftReference<>(content));
    }

    /**
     * 获取内存缓存的 byte[]
     *
     * @param file 目标文件
     * @return 目标文件的 byte[]
     */
    @Nullable
    public static byte[] getCache(@NonNull File file) {
        // Returns null when nothing was cached or the soft reference was cleared; cleared entries
        // are removed from the map during the lookup.
        return StreamLoadUtils.getSoftRefValue(PATH_CONTENT_MAP, file.getAbsolutePath());
    }

    /**
     * 释放 PATH_CONTENT_MAP
     */
    public static void releaseCache() {
        logInfo(TAG, "#releaseCache 释放PATH_CONTENT_MAP");
        PATH_CONTENT_MAP.clear();
    }

    /**
     * 获取 resource 文件流
     *
     * @param src     源文件
     * @param consume true 则读尽并关闭文件流 返回 null
     * @return 文件输入流
     */
    @Nullable
    public static InputStream getResourceStream(@NonNull String src, boolean consume) {
        InputStream inputStream = FileSchemeInterceptor.getResourceStream(src);

        // With consume set, the stream is read to the end and closed here, and the caller gets
        // null.
        if (consume) {
            StreamLoadUtils.consumeStream(inputStream);
            return null;
        } else {
            return inputStream;
        }
    }

    /**
     * 获取 懒加载功能开关 SP
     *
     * @return 获取 懒加载功能开关 SP
     */
    public static boolean getStreamLoadEnableSwitch() {
        // Both preference switches read false when the key has never been set.
        return SwanAppSpHelper.getInstance().getBoolean(SP_KEY_STREAM_LOAD_ENABLE, false);
    }

    /**
     * 获取 懒加载支持网络开关 SP
     *
     * @return 获取 懒加载支持网络开关 SP
     */
    public static boolean getStreamLoadNetSwitch() {
        return SwanAppSpHelper.getInstance().getBoolean(SP_KEY_STREAM_LOAD_NET, false);
    }

    /**
     * 设置 懒加载功能开关
     *
     * @param on 懒加载功能 SP
     */
    public static void setStreamLoadEnableSwitch(boolean on) {
        SwanAppSpHelper.getInstance().putBoolean(SP_KEY_STREAM_LOAD_ENABLE, on);
    }

    /**
     * 设置懒加载 网络 开关
     *
     * @param on 懒加载网络 SP
     */
    public static void setStreamLoadNetSwitch(boolean on) {
        SwanAppSpHelper.getInstance().putBoolean(SP_KEY_STREAM_LOAD_NET, on);
    }

    public static void logInfo(String moduleTag, String msg) {
        SwanAppLog.info(moduleTag, MODULE_TAG, msg, false);
    }

    public static void logError(String moduleTag, String msg, Throwable e) {
        SwanAppLog.error(moduleTag, MODULE_TAG, msg, e, false);
    }
}
