/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.utils;

import java.io.File;
import java.io.InputStream;
import java.io.PipedOutputStream;
import java.io.PipedInputStream;
import com.baidu.swan.pms.network.download.request.ResponseWrapper;
import java.nio.channels.ReadableByteChannel;
import java.io.FileInputStream;

/**
 * File helpers of the engine.
 */
public final class SwanAppFileUtils {
    private SwanAppFileUtils() {
    }

    /**
     * Deletes a file or a folder with its content; an empty path deletes nothing.
     */
    public static boolean deleteFile(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        return deleteFile(new File(path));
    }

    private static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    public static void safeDeleteFile(File file) {
    }

    public static void deleteDirIfContainsTmpName(File file) {
    }

    public static void closeSafely(InputStream inputStream) {
    }

    public static void closeSafely(PipedOutputStream pipedOutputStream) {
    }

    public static void closeSafely(PipedInputStream pipedInputStream) {
    }

    public static boolean ensureDirectoryExistWithRetry(File file) {
        // one retry: another thread may be creating the same folder
        return file != null && (file.isDirectory() || file.mkdirs() || file.isDirectory());
    }

    public static void closeSafely(ResponseWrapper responseWrapper) {
    }

    public static void closeSafely(ReadableByteChannel readableByteChannel) {
    }

    public static void closeSafely(FileInputStream fileInputStream) {
    }
}
