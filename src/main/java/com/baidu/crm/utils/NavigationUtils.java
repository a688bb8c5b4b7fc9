package com.baidu.crm.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import com.baidu.crm.utils.app.ResourcesManager;

/**
 * The system navigation bar: its height, and whether the app's content already reaches the bottom
 * of the screen (no bar shown, e.g. gesture navigation), so nothing needs padding for it.
 */
public class NavigationUtils {

    /**
     * Set by calcAppFullScreen once the main view is laid out.
     */
    public static boolean isFullScreen;

    private NavigationUtils() {
    }

    /**
     * The platform's navigation_bar_height in px, 0 when the platform defines none.
     */
    public static int getNavigationBarHeight() {
        Resources resources = ResourcesManager.getAppContext().getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * After the next layout of mainView, sets isFullScreen when its bottom reaches the real
     * bottom of the display.
     */
    public static void calcAppFullScreen(final Activity activity, final View mainView) {
        mainView.post(new Runnable() {
            @Override
            public void run() {
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                int[] location = new int[2];
                mainView.getLocationOnScreen(location);
                isFullScreen = location[1] + mainView.getHeight() >= metrics.heightPixels;
            }
        });
    }
}
