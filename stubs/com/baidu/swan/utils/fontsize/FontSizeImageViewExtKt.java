/*
 * Stand-in for the mini-program (swan) engine font-size helpers (com.baidu.swan.utils); small working replacement.
 */
package com.baidu.swan.utils.fontsize;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Sets an ImageView's bitmap scaled by the font-size ratio.
 */
public final class FontSizeImageViewExtKt {
    private FontSizeImageViewExtKt() {
    }

    public static void setScaledImageBitmap(ImageView imageView, Bitmap bitmap, float ratio) {
        if (imageView == null) {
            return;
        }
        imageView.setImageBitmap(FontSizeHelper.getScaledBitmap(bitmap, ratio));
    }

    public static void setScaledImage(ImageView imageView, float value) {
    }

    public static Object setScaledImageDrawableRes(ImageView imageView, int value, float value2) {
        return null;
    }
}
