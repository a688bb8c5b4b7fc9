/*
 * Declares a target that reports readiness and applies a drawable to a Target2.
 */
package com.baidu.newbridge;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public interface DrawableTarget {
    void applyDrawable(@NonNull Target2 target2, @NonNull Drawable drawable);

    boolean isReady();
}
