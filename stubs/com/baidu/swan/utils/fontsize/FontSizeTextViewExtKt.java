/*
 * Stand-in for the mini-program (swan) engine font-size helpers (com.baidu.swan.utils); small working replacement.
 */
package com.baidu.swan.utils.fontsize;

import android.util.TypedValue;
import android.widget.TextView;

/**
 * Scales a TextView's text size by the font-size ratio.
 */
public final class FontSizeTextViewExtKt {
    private FontSizeTextViewExtKt() {
    }

    public static void setScaledSize(TextView textView, float ratio) {
        if (textView == null) {
            return;
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeHelper.getScaledSize(textView.getTextSize(), ratio));
    }

    /**
     * Sets the text size to size (in dp) scaled by the font-size ratio.
     */
    public static void setScaledSize(TextView textView, float size, float ratio) {
        if (textView == null) {
            return;
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeHelper.getScaledSize(size, ratio));
    }

    /**
     * Sets the text size to the dimension resource sizeResId scaled by the font-size ratio.
     */
    public static void setScaledSizeRes(TextView textView, int sizeResId, float ratio) {
        if (textView == null) {
            return;
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeHelper.getScaledSizeRes(sizeResId, ratio));
    }
}
