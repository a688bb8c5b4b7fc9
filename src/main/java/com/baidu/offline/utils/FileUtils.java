/*
 * Resolves and creates directories, by default under the application cache directory, and deletes
 * single files by path.
 */
package com.baidu.offline.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class FileUtils {

    /**
     * Returns null for a null or empty path; the mkdirs result is ignored, so the returned File
     * may still not exist.
     */
    public static File createDirs(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            return file;
        } else {
            return null;
        }
    }

    public static File getCacheFileDir(Context context, String subDir) {
        if (context == null) {
            return null;
        }

        String sb = context.getApplicationContext().getCacheDir().getAbsolutePath();
        if (!TextUtils.isEmpty(subDir)) {
            // For example, subDir "offline" yields the directory "offline" inside the cache
            // directory.
            return createDirs(sb + File.separator + subDir);
        }
        return createDirs(sb);
    }

    public static void delete(String filePath) {
        File file = new File(filePath);
        try {
            // A missing file makes delete return false, not throw, and that result is discarded.
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
