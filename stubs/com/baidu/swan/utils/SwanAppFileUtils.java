/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.utils;

import java.io.File;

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
}
