/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.textarea;

import android.view.View;

public class SoftKeyboardHelper {
    public static void release() {
    }

    public static SoftKeyboardHelper getInstance() {
        return null;
    }

    public Object setOnSoftGlobalLayoutChangeListener(View view, String text, OnSoftGlobalLayoutChangeListener onSoftGlobalLayoutChangeListener) {
        return null;
    }
}
