/*
 * Declares two void callbacks, taking a caller's RectF bounds and Matrix transform.
 */
package com.baidu.newbridge;

import android.graphics.Matrix;
import android.graphics.RectF;

public interface TransformSource {
    public void getRootBounds(RectF rootBounds);

    public void getTransform(Matrix transform);
}
