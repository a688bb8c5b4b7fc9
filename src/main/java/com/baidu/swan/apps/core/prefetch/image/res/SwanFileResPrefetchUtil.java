package com.baidu.swan.apps.core.prefetch.image.res;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.browser.sailor.BdSailorWebView;
import com.baidu.swan.apps.core.prefetch.PrefetchEvent;
import com.baidu.swan.apps.util.SwanAppExecutorUtils;
import com.baidu.swan.apps.util.SwanAppUrlUtils;

import java.io.File;

/**
 * 文件资源预加载管理类：主要用于资源预加载流程中，文件与内存asset资源的交互
 */
public class SwanFileResPrefetchUtil {

    public static final String CSS_FILE_EXTENSION = ".css";
    public static final String JS_FILE_EXTENSION = ".js";

    /**
     * 将文件资源添加入内存
     *
     * @param event 预加载event
     */
    public static void addFileResToMemoryCache(@NonNull final PrefetchEvent event) {
        if (TextUtils.isEmpty(event.appPath)) {
            return;
        }
        final String appPath = event.appPath;
        final File appFile = new File(appPath);
        if (!appFile.exists()) {
            return;
        }
        // The directory scans run off the calling thread, and appPath is captured as a final local
        // for the Runnable.
        SwanAppExecutorUtils.postOnIO(new Runnable() {
            @Override
            public void run() {
                addFileResToMemoryCache(appPath);
                // getPageDir can return null, which the String overload treats as empty and skips.
                final String dirPath = getPageDir(appPath, event.pageUrl);
                addFileResToMemoryCache(dirPath);
            }
        }, "addFileResToMemoryCache");
    }

    /**
     * Example: with baseDir "/data/app" and a stripped path "pages/index/index", the last
     * separator is at 11, giving "/data/app/pages/index".
     */
    public static String getPageDir(@NonNull String baseDir, String webUrl) {
        String pagePath = SwanAppUrlUtils.delAllParamsFromUrl(webUrl);
        if (TextUtils.isEmpty(pagePath)) {
            return null;
        }
        final String fileSeparator = File.separator;
        final int indexOfSeparator = pagePath.lastIndexOf(fileSeparator);
        // Requiring an index above 0 rejects both a path with no separator and one whose only
        // separator is leading, such as "/index"; both return null.
        if (indexOfSeparator > 0) {
            return baseDir + fileSeparator + pagePath.substring(0, indexOfSeparator);
        }
        return null;
    }

    /**
     * 把该路径下的所有css、js文件写入到缓存里
     *
     * @param filePath 文件夹路径或文件路径
     */
    public static void addFileResToMemoryCache(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File appFile = new File(filePath);
        if (!appFile.exists()) {
            return;
        }
        if (appFile.isDirectory()) {
            // File.list() returns null when the directory cannot be read, so null and empty are
            // handled alike.
            String[] files = appFile.list();
            if (files == null || files.length == 0) {
                return;
            }
            for (String fileName : files) {
                if (TextUtils.isEmpty(fileName)) {
                    continue;
                }
                String fileFullPath = filePath + File.separator + fileName;
                File fileStone = new File(fileFullPath);
                if (!fileStone.exists() || !fileStone.isFile()) {
                    continue;
                }
                // The suffix match is case-sensitive, so a name such as "a.CSS" is not cached.
                if (fileFullPath.endsWith(CSS_FILE_EXTENSION) || fileFullPath.endsWith(JS_FILE_EXTENSION)) {
                    BdSailorWebView.addToWebCache("file://" + fileFullPath, true);
                }
            }
        } else if (appFile.isFile()) {
            String fileFullPath = appFile.getAbsolutePath();
            if (TextUtils.isEmpty(fileFullPath)) {
                return;
            }
            if (fileFullPath.endsWith(CSS_FILE_EXTENSION) || fileFullPath.endsWith(JS_FILE_EXTENSION)) {
                BdSailorWebView.addToWebCache("file://" + fileFullPath, true);
            }
        }
    }
}
