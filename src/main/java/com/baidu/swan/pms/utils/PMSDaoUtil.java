/*
 * Closes a possibly null Closeable, doing nothing for null and ignoring any exception thrown by
 * close.
 */
package com.baidu.swan.pms.utils;

import androidx.annotation.Nullable;

import java.io.Closeable;

/**
 * PMSDao tools
 */
public class PMSDaoUtil {

    public static void closeSafely(@Nullable Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
            }
        }
    }
}
