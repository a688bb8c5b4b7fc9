/*
 * A standalone view that paints one rounded rectangle with an optional drop shadow. It uses the
 * same inset and drawing order as the layout version but has no padding and no children. The
 * rectangle is recomputed from the view's size on each draw. Only the colour setter triggers a
 * redraw.
 */
package com.baidu.swan.apps.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.swan.apps.R;
import com.baidu.swan.apps.util.SwanAppUIUtils;

public class ShadowRoundRectView extends View {
    public float mCorner;
    public int mColor;
    public Paint mPaint;
    public RectF mRect;
    public float mShadowDx;
    public float mShadowDy;
    public int mShadowColor;
    /**
     * Decides both how far the rectangle is inset and whether a shadow is drawn at all.
     */
    public float mShadowRadius;
    public Paint mShadowPaint;

    public ShadowRoundRectView(Context context) {
        this(context, null);
    }

    public ShadowRoundRectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowRoundRectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mPaint = new Paint(5);
        this.mShadowPaint = new Paint(5);
        this.mCorner = SwanAppUIUtils.dp2pxf(2.0f);
        this.mShadowRadius = SwanAppUIUtils.dp2pxf(2.0f);
        this.mShadowDx = 0.0f;
        this.mShadowDy = 0.5f;
        this.mShadowColor = 0;
        this.mRect = new RectF();
        this.mColor = AppRuntime.getAppContext().getResources().getColor(R.color.swan_app_half_screen_line_dark);
        // Both calls select a software layer, which the shadow layer needs on older Android
        // versions. The second call leaves mPaint as the layer's paint.
        setLayerType(1, this.mShadowPaint);
        setLayerType(1, this.mPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangle is inset by mShadowRadius on the left, top (reusing the left inset), right
        // and bottom, and each edge is clamped at 0. A 50 × 20 px view with a radius of 4 gives
        // 4,4 to 46,16.
        float borderPaddingLeft = this.mShadowRadius;
        float borderPaddingRight = getWidth() - this.mShadowRadius;
        float borderPaddingBottom = getHeight() - this.mShadowRadius;
        this.mRect.left = borderPaddingLeft > 0.0f ? borderPaddingLeft : 0.0f;
        this.mRect.top = borderPaddingLeft > 0.0f ? borderPaddingLeft : 0.0f;
        this.mRect.right = borderPaddingRight > 0.0f ? borderPaddingRight : 0.0f;
        this.mRect.bottom = borderPaddingBottom > 0.0f ? borderPaddingBottom : 0.0f;
        this.mPaint.setColor(this.mColor);
        this.mShadowPaint.setColor(this.mColor);
        // The shadowed copy goes underneath and the plain fill over it, so only the blur outside
        // the edges shows. A radius of 0 or less skips the shadow entirely.
        if (this.mShadowRadius > 0.0f) {
            this.mShadowPaint.setShadowLayer(this.mShadowRadius, this.mShadowDx, this.mShadowDy, this.mShadowColor);
            canvas.drawRoundRect(this.mRect, this.mCorner, this.mCorner, this.mShadowPaint);
        } else {
            this.mShadowPaint.clearShadowLayer();
        }
        canvas.drawRoundRect(this.mRect, this.mCorner, this.mCorner, this.mPaint);
    }

    public void setColor(@ColorInt int color) {
        this.mColor = color;
        // Posting the invalidate redraws with the new colour and also works off the UI thread. The
        // shadow and corner setters below only store their values until some other redraw happens.
        postInvalidate();
    }

    public void setShadow(float radius, float dx, float dy, @ColorInt int shadowColor) {
        this.mShadowRadius = radius;
        this.mShadowDx = dx;
        this.mShadowDy = dy;
        this.mShadowColor = shadowColor;
    }

    public void setShadowColor(@ColorInt int shadowColor) {
        this.mShadowColor = shadowColor;
    }

    public void setShadowCorner(float corner) {
        this.mCorner = corner;
    }
}
