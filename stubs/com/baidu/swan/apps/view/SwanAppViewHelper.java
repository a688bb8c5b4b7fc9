/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.view;

import android.widget.TextView;

public class SwanAppViewHelper {
    public static Object bindExtraClick(TextView textView, Runnable runnable) {
        return null;
    }
}
