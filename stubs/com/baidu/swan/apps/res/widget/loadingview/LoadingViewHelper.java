/*
 * Stand-in for the mini-program (swan) engine's loading view helper: a progress bar over a container.
 */
package com.baidu.swan.apps.res.widget.loadingview;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public final class LoadingViewHelper {
    private LoadingViewHelper() {
    }

    /** Shows a progress bar in the middle of container until dismissLoadingView. */
    public static void showLoadingView(Activity activity, ViewGroup container) {
        if (activity == null || container == null || find(container) != null) {
            return;
        }
        ProgressBar loading = new ProgressBar(activity);
        loading.setTag(LoadingViewHelper.class);
        container.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public static void dismissLoadingView(ViewGroup container) {
        if (container != null && find(container) != null) {
            container.removeView(find(container));
        }
    }

    private static ProgressBar find(ViewGroup container) {
        return container.findViewWithTag(LoadingViewHelper.class);
    }
}
