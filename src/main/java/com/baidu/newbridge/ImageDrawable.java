/*
 * Abstracts a drawable that renders a numbered frame into a bitmap and reports its intrinsic size.
 */
package com.baidu.newbridge;

import android.graphics.Bitmap;
import android.graphics.Rect;

public interface ImageDrawable {
    boolean drawFrame(int i, Bitmap bitmap);

    int getIntrinsicHeight();

    int getIntrinsicWidth();

    void setBounds(Rect rect);
}
