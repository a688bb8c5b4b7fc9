/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.publisher.utils;

import com.baidu.swan.apps.publisher.SwanAppReplyEditorDialog;
import android.content.Context;

public class ViewUtil {
    public static void startPhotoChooser(int value, boolean flag, SwanAppReplyEditorDialog swanAppReplyEditorDialog) {
    }

    public static void showToast(Context context, int value) {
    }
}
