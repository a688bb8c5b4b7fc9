/*
 * Measures, formats and deletes the app's cache data, covering the internal cache directory and,
 * when external storage is mounted, the external one. getTotalCacheSize and clearAllCache both
 * walk these directories through the recursive helpers getFolderSize and deleteFile.
 * getFormatTotalCacheSize turns the byte total into a short string with formatSize and scale. The
 * class holds no state: every method is static and the constructor is private.
 */
package com.baidu.newbridge.main.mine.set.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;

public class CacheCleanUtils {

    /**
     * Number of decimal places scale keeps; formatSize output such as "1.50KB" gets its two digits
     * from this value.
     */
    public static final int DEFAULT_SCALE = 2;

    /**
     * Binary unit steps where each size is 1024 times the one before, so SIZE_MB is 1048576 bytes.
     */
    public static final long SIZE_KB = 1024;
    public static final long SIZE_MB = SIZE_KB * 1024;
    public static final long SIZE_GB = SIZE_MB * 1024;
    public static final long SIZE_TB = SIZE_GB * 1024;

    private CacheCleanUtils() {
    }

    /**
     * 清除应用所有数据 内/外缓存
     *
     * @param context context
     * @return clear complete
     */
    public static boolean clearAllCache(Context context) {
        if (context == null) {
            return false;
        }
        try {
            boolean result = true;
            // The &= operator does not short-circuit, so the external cache is still cleared even
            // if the internal one could not be fully deleted; the result is true only when every
            // deletion reported success.
            result &= deleteFolderContent(context.getCacheDir());

            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                // getExternalCacheDir may return null, which deleteFolderContent treats as nothing
                // to do and reports as success.
                result &= deleteFolderContent(context.getExternalCacheDir());
            }
            return result;
        } catch (final Exception ignored) {
            // Any exception from either directory turns the whole result into false, even if part
            // of the cache was already removed.
            return false;
        }
    }

    /**
     * 获取缓存大小
     *
     * @param context context
     * @return cache size
     */
    public static long getTotalCacheSize(Context context) {
        if (context == null) {
            return 0;
        }
        try {
            long size = 0;
            size += getFolderSize(context.getCacheDir());
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                size += getFolderSize(context.getExternalCacheDir());
            }
            return size;
        } catch (final Exception e) {
            // A failure outside the folder walks, such as reading the storage state, reports 0
            // rather than a partial total.
            return 0;
        }
    }

    /**
     * 获取缓存大小 格式化后
     *
     * @param context context
     * @return format cache count
     */
    public static String getFormatTotalCacheSize(Context context) {
        // A null context or any failure yields 0 from getTotalCacheSize, which formatSize shows as
        // "0MB".
        return formatSize(getTotalCacheSize(context));
    }


    // ----------------------------------------------------------------------------------------------
    // <editor-fold desc = “内部处理方法”>
    // ----------------------------------------------------------------------------------------------

    /**
     * 删除文件夹下所有文件
     *
     * @param dir 文件夹
     * @return complete
     */
    public static boolean deleteFolderContent(File dir) {
        // Removes everything inside dir but keeps dir itself; a null or missing dir counts as
        // success, and so does a plain file, which is left untouched.
        boolean result = true;
        if (dir == null || !dir.exists()) {
            return true;
        }
        try {
            if (dir.isDirectory()) {
                File[] fileList = dir.listFiles();
                if (fileList != null && fileList.length > 0) {
                    for (File file : fileList) {
                        // Each child is deleted even after an earlier failure, and any one failure
                        // makes the final result false.
                        result &= deleteFile(file);
                    }
                }
            }
            return result;
        } catch (final Exception ignored) {
            return false;
        }
    }

    /**
     * 删除文件或文件夹
     *
     * @param file 文件或文件夹
     * @return complete
     */
    public static boolean deleteFile(File file) {
        boolean result = true;
        if (file == null || !file.exists()) {
            return true;
        }
        // Children are deleted first because File.delete cannot remove a directory that still has
        // entries.
        if (file.isDirectory()) {
            File[] fileList = file.listFiles();
            if (fileList != null && fileList.length > 0) {
                for (File child : fileList) {
                    result &= deleteFile(child);
                }
            }
        }
        // Removes the file or the now-emptied directory; the result stays false if any descendant
        // failed.
        result &= file.delete();
        return result;
    }

    /**
     * 获取文件夹大小
     *
     * @param folderPath 文件夹路径
     * @return size
     */
    public static long getFolderSize(String folderPath) {
        // A null or empty path yields 0 without touching the file system.
        if (TextUtils.isEmpty(folderPath)) {
            return 0;
        }
        File file = new File(folderPath);
        return getFolderSize(file);
    }

    /**
     * 获取文件夹大小
     *
     * @param file File
     * @return size
     */
    public static long getFolderSize(File file) {
        // Adds up file lengths recursively; directories contribute only their contents, and a null
        // or missing file gives 0.
        long size = 0;
        if (file == null || !file.exists()) {
            return size;
        }
        try {
            if (file.isDirectory()) {
                File[] fileList = file.listFiles();
                if (fileList != null && fileList.length > 0) {
                    for (File child : fileList) {
                        size += getFolderSize(child);
                    }
                }
            } else {
                size += file.length();
            }
            return size;
        } catch (Exception e) {
            // Each recursion level has its own catch, so a child that throws contributes 0 while
            // its siblings are still counted.
            return 0;
        }
    }

    /**
     * 格式化单位
     *
     * @param size size
     * @return size string
     */
    public static String formatSize(long size) {
        if (size <= 0) {
            // Zero or negative input is shown in megabytes rather than bytes.
            return "0MB";
        }
        // Picks the largest unit not above size and divides by it. For example, 1536 is at least
        // SIZE_KB and below SIZE_MB, so 1536 / 1024 = 1.5 and the result is "1.50KB". Sizes below
        // 1024 keep the B unit but still get two decimals, as in "512.00B".
        if (size < SIZE_KB) {
            return scale(size) + "B";
        } else {
            if (size < SIZE_MB) {
                double kbSize = size / (double) SIZE_KB;
                return scale(kbSize) + "KB";
            } else {
                if (size < SIZE_GB) {
                    double mbSize = size / (double) SIZE_MB;
                    return scale(mbSize) + "MB";
                } else {
                    if (size < SIZE_TB) {
                        double gbSize = size / (double) SIZE_GB;
                        return scale(gbSize) + "GB";
                    } else {
                        // Anything from SIZE_TB up stays in TB, so the number can exceed 1024.
                        double tbSize = size / (double) SIZE_TB;
                        return scale(tbSize) + "TB";
                    }
                }
            }
        }
    }

    /**
     * 保留两位小数
     *
     * @param number 原数字
     * @return 结果
     */
    public static String scale(double number) {
        // BigDecimal.valueOf uses the double's shortest string form, then setScale rounds half up
        // to two places: 2.345 becomes "2.35", and 1.5 becomes "1.50" because toString keeps
        // trailing zeros.
        BigDecimal result = BigDecimal.valueOf(number);
        result = result.setScale(DEFAULT_SCALE, BigDecimal.ROUND_HALF_UP);
        return result.toString();
    }
    // ----------------------------------------------------------------------------------------------
    // </editor-fold desc = “内部处理方法”>
    // ----------------------------------------------------------------------------------------------

}
