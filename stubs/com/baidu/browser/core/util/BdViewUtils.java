/*
 * Stand-in for the browser core library's view helpers (com.baidu.browser.core.util).
 */
package com.baidu.browser.core.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * View helpers.
 */
public class BdViewUtils {
    /**
     * Takes the view out of its parent, if it has one.
     */
    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
