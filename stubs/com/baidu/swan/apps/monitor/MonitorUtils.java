/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.monitor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import com.baidu.swan.apps.core.fragment.SwanAppFragment;

/**
 * Helpers of the white-screen check: the page's background colour and the area of a screenshot
 * to check.
 */
public class MonitorUtils {
    /**
     * The page's background colour; white for a page that sets none.
     */
    public static int getPageBgColor(SwanAppFragment fragment) {
        return Color.WHITE;
    }

    /**
     * The part of the screenshot under the page's web view: the view's bounds on screen, within the
     * bitmap.
     */
    public static Rect getCheckRect(Bitmap screenBitmap, SwanAppFragment fragment, View crossView) {
        Rect rect = new Rect(0, 0, screenBitmap == null ? 0 : screenBitmap.getWidth(),
                screenBitmap == null ? 0 : screenBitmap.getHeight());
        if (crossView != null) {
            int[] location = new int[2];
            crossView.getLocationOnScreen(location);
            Rect view = new Rect(location[0], location[1], location[0] + crossView.getWidth(),
                    location[1] + crossView.getHeight());
            if (!rect.intersect(view)) {
                rect.setEmpty();
            }
        }
        return rect;
    }
}
