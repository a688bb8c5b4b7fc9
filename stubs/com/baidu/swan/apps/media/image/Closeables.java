/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.media.image;

import android.database.Cursor;

public class Closeables {
    public static void closeSafely(Cursor cursor) {
    }
}
