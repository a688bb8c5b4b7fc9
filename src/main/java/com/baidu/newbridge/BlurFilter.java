/*
 * Declares a bitmap blur: check isSupported, then blur a source by a radius or draw a blurred
 * background on a canvas, and destroy when done.
 */
package com.baidu.newbridge;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.annotation.NonNull;

public interface BlurFilter {
    boolean isSupported();

    @NonNull
    Bitmap.Config getConfig();

    float getRadius();

    Bitmap blur(@NonNull Bitmap source, @NonNull float radius);

    void drawBlur(@NonNull Canvas canvas, @NonNull Bitmap background);

    void destroy();
}
