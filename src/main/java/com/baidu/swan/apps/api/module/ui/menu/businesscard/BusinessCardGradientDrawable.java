/*
 * Paints a vertical two-color gradient into a rounded rectangle laid over the drawable's bounds.
 * The colors are parsed once in the constructor. Each bounds change rebuilds the shader and the
 * drawing rect from the new bounds, and draw only reuses them, so nothing is drawn in the right
 * place before the bounds are set.
 */
package com.baidu.swan.apps.api.module.ui.menu.businesscard;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.MainThread;

import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.util.SwanAppUIUtils;

/**
 * 名片样式的渐变背景Drawable
 */
public final class BusinessCardGradientDrawable extends Drawable {
    public Paint backgroundPaint;
    public float bottom;
    public String endColor;
    public float left;
    public float right;

    public float top;

    public String startColor;
    public RectF rectF;

    public int[] backColors;
    public float[] backColorsPosition;

    /**
     * Both strings go through Color.parseColor, which throws IllegalArgumentException for an
     * unparseable color; the rect starts empty because the edge fields are still 0.
     */
    public BusinessCardGradientDrawable(String startColor, String endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        rectF = new RectF(left, top, right, bottom);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the rounded corners.
        Paint paint = new Paint(1);
        paint.setDither(true);
        backgroundPaint = paint;

        backColors = new int[]{Color.parseColor(startColor), Color.parseColor(endColor)};
        backColorsPosition = new float[]{0.0f, 1.0f};
    }

    @MainThread
    @ColorInt
    public final int getColor(@ColorRes int i) {
        return SwanAppRuntime.getAppContext().getResources().getColor(i);
    }

    @Override
    public void draw(Canvas canvas) {
        // The corner radius is 15dp on both axes.
        canvas.drawRoundRect(rectF, SwanAppUIUtils.dp2pxf(15.0f), SwanAppUIUtils.dp2pxf(15.0f), backgroundPaint);
    }

    @Override
    public void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        left = getBounds().left;
        right = getBounds().right;
        top = getBounds().top;
        bottom = getBounds().bottom;
        // x is 0 at both ends, so the gradient runs top to bottom only, with startColor at the top
        // edge and endColor at the bottom edge.
        backgroundPaint.setShader(new LinearGradient(0.0f, top, 0.0f, bottom, backColors, backColorsPosition, Shader.TileMode.CLAMP));
        // The rect reaches 80 pixels past the bottom of the bounds, pushing the lower rounded
        // corners down below that edge; the clamped shader paints the extra strip in endColor.
        rectF = new RectF(left, top, right, bottom + 80);
    }

    @Override
    public void setAlpha(int i) {
        backgroundPaint.setAlpha(i);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        backgroundPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, since the rounded corners leave some pixels unpainted.
        return -3;
    }
}
