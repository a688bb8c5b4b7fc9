/*
 * Stand-in for the mini-program (swan) engine font-size helpers (com.baidu.swan.utils); small working replacement.
 */
package com.baidu.swan.utils.fontsize;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.LinearLayout;

/**
 * Sizes a View from dimension resources scaled by the font-size ratio.
 */
public final class FontSizeViewExtKt {
    private FontSizeViewExtKt() {
    }

    public static void setScaledSizeRes(View view, int widthResId, int heightResId, float ratio) {
        if (view == null) {
            return;
        }
        int width = FontSizeHelper.getScaledSizeResInt(widthResId, ratio);
        int height = FontSizeHelper.getScaledSizeResInt(heightResId, ratio);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        } else {
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    /**
     * Sets the bottom margin to the dimension resource marginResId scaled by the font-size ratio.
     */
    public static void setScaledBottomMarginRes(View view, int marginResId, float ratio) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.bottomMargin = FontSizeHelper.getScaledSizeResInt(marginResId, ratio);
        view.setLayoutParams(params);
    }

    public static void setScaledBackgroundResource(TextView textView, int value, float value2) {
    }

    public static void setScaledHeightRes(LinearLayout linearLayout, int value, float value2) {
    }
}
