/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.graphics.Bitmap;

/**
 * The engine's rounded image view; here an ImageView that keeps the corner radius and border
 * colour it is given.
 */
public class SwanAppRoundedImageView extends ImageView {
    private int mCornerRadius;
    private int mBorderColor;

    public SwanAppRoundedImageView(Context context) {
        super(context);
    }

    public SwanAppRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerRadius(int radius) {
        mCornerRadius = radius;
        invalidate();
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
        invalidate();
    }

    public void setIconBitMap(Bitmap bitmap) {
    }
}
