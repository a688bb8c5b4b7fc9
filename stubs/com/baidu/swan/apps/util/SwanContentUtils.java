/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.util;

import android.content.Context;
import android.net.Uri;
import java.io.File;

public class SwanContentUtils {
    public static Uri geProviderUriForFile(Context context, File file) {
        return null;
    }
}
