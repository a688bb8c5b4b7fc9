/*
 * Drawable base that owns one anti-aliased, fill-style Paint for subclasses to draw with; alpha,
 * color and color filter changes are all applied to that paint, and the drawable always reports
 * itself as translucent.
 */
package com.baidu.crm.customui.layout.header;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class AbstractPaintDrawable extends Drawable {
    public Paint mPaint;
    /**
     * Read only once, in the constructor, to give the paint its starting color; setColor later
     * changes the paint but leaves this field as it was.
     */
    public int color = 0xffaaaaaa;

    public AbstractPaintDrawable() {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent regardless of the paint's alpha, so the system never treats this
        // drawable as fully opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
