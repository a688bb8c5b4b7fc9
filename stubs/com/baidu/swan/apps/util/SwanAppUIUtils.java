/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.searchbox.common.runtime.AppRuntime;
import android.app.Activity;
import android.widget.TextView;
import com.baidu.swan.apps.view.BdBaseImageView;
import android.graphics.Bitmap;
import android.app.Application;
import android.util.Pair;

/**
 * The engine's SwanAppUIUtils:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppUIUtils {
    /**
     * dp to whole pixels at the app's screen density.
     */
    public static int dp2px(float dp) {
        return (int) (dp2pxf(dp) + 0.5f);
    }

    public static float dp2pxf(float dp) {
        return dp * AppRuntime.getAppContext().getResources().getDisplayMetrics().density;
    }

    /**
     * Dims the view to {@code pressedAlpha} while it is pressed and restores {@code normalAlpha}.
     */
    public static void addPressedState(View view, final float pressedAlpha, final float normalAlpha) {
        if (view == null) {
            return;
        }
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    v.setAlpha(pressedAlpha);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    v.setAlpha(normalAlpha);
                }
                return false;
            }
        });
    }

    public static boolean isScreenLand() {
        return false;
    }

    /**
     * The display height in pixels.
     */
    public static int getDisplayHeight(Context context) {
        Context ctx = context == null ? AppRuntime.getAppContext() : context;
        return ctx.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Gives view a left-to-right gradient background from startColor to endColor with corners of
     * radiusDp dp.
     */
    public static void setGradientBackground(View view, int startColor, int endColor, int radiusDp) {
        if (view == null) {
            return;
        }
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{startColor, endColor});
        drawable.setCornerRadius(dp2pxf(radiusDp));
        view.setBackground(drawable);
    }

    public static void applyImmersion(Activity activity) {
    }

    /**
     * The screen size (width, height) in pixels as the activity sees it.
     */
    public static Pair<Integer, Integer> getCurScreenSize(Activity activity) {
        android.util.DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new Pair<>(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * The height of the system status bar in pixels, 0 when the system names none.
     */
    public static int getStatusBarHeight() {
        android.content.res.Resources res = android.content.res.Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The status bar height the pages reserve; the system's here.
     */
    public static float getCustomStatusBarHeight() {
        return getStatusBarHeight();
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getPortraitWidth(Context context) {
        return 0;
    }

    public static int px2dp(int value) {
        return 0;
    }

    public static void fitFoldDeviceFullScreen(Activity activity, boolean flag) {
    }

    public static void isShowIconLabel(BdBaseImageView bdBaseImageView, TextView textView, String text) {
    }

    /** The view as it is: no agent (night) mode here. */
    public static View decorateNightModeIfInAgentMode(View view) {
        return view;
    }

    public static int getFullScreenHeight(Activity activity) {
        return 0;
    }

    public static Bitmap getFullScreenshot() {
        return null;
    }

    public static int getDisplayWidth(Object value) {
        return 0;
    }

    public static int getFullScreenHeight(Context context) {
        return 0;
    }

    public static int getBottomBarHeight(Application application) {
        return 0;
    }
}
