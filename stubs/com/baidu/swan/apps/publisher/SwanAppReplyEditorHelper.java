/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.publisher;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwanAppReplyEditorHelper {
    public static final SwanAppReplyEditorHelper INSTANCE = new SwanAppReplyEditorHelper();

    public static Drawable getBackground(Context context, int value) {
        return null;
    }
}
