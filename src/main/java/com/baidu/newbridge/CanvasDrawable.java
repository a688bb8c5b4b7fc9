/*
 * Contract for drawing onto a Canvas at float coordinates with an extra int.
 */
package com.baidu.newbridge;

import android.graphics.Canvas;

public interface CanvasDrawable {
    void draw(Canvas canvas, float x, float y, int i);
}
