/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.searchbox.common.runtime.AppRuntime;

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
}
