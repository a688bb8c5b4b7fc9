/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.util;

import android.content.Context;
import java.io.File;

public class SwanAppSaveImageToAlbumUtils {
    public static boolean saveToAlbum(Context context, File file) {
        return false;
    }
}
