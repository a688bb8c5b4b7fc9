/*
 * Paints a rounded rectangle in one fill colour behind the layout's children, with an optional
 * blurred drop shadow around it. The constructor pads the content by the shadow radius, so the
 * children sit inside the rectangle and the shadow has room at the edges. onDraw rebuilds the
 * rectangle from the current size on every pass. It draws the shadowed copy first and the plain
 * fill on top. The setters only store values, and those values take effect on the next draw.
 */
package com.baidu.swan.apps.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.swan.apps.R;
import com.baidu.swan.apps.util.SwanAppUIUtils;

public class ShadowRoundRectLayout extends LinearLayout {
    public float mCorner;
    public int mColor;
    public Paint mPaint;
    public RectF mRect;
    public float mShadowDx;
    public float mShadowDy;
    /**
     * Starts at 0, a fully transparent colour, so no shadow is visible until a colour is set.
     */
    public int mShadowColor;
    public float mShadowRadius;
    public Paint mShadowPaint;

    public ShadowRoundRectLayout(Context context) {
        this(context, null);
    }

    public ShadowRoundRectLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowRoundRectLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Flag value 5 combines the anti-alias and dither flags, which smooth the rounded corners.
        this.mPaint = new Paint(5);
        this.mShadowPaint = new Paint(5);
        this.mCorner = SwanAppUIUtils.dp2pxf(2.0f);
        this.mShadowRadius = SwanAppUIUtils.dp2pxf(2.0f);
        this.mShadowDx = 0.0f;
        this.mShadowDy = 0.5f;
        this.mShadowColor = 0;
        this.mRect = new RectF();
        this.mColor = AppRuntime.getAppContext().getResources().getColor(R.color.swan_app_half_screen_line_dark);
        // A ViewGroup skips onDraw unless this flag is cleared, so without this call the rectangle
        // would never be painted.
        setWillNotDraw(false);
        // Layer type 1 is a software layer. Shadow layers on shapes other than text are not
        // rendered by hardware acceleration on older Android versions.
        setLayerType(1, null);
        // The padding uses the radius set at construction, and a later setShadow call does not
        // change it.
        setPadding((int) this.mShadowRadius, (int) this.mShadowRadius, (int) this.mShadowRadius, (int) this.mShadowRadius);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangle is inset by the shadow radius on every side, and the top reuses the left
        // inset. For a 100 × 40 px view with a 6 px radius, it spans 6,6 to 94,34. Each edge is
        // clamped at 0 when the view is smaller than the radius.
        float borderPaddingLeft = this.mShadowRadius;
        float borderPaddingRight = getWidth() - this.mShadowRadius;
        float borderPaddingBottom = getHeight() - this.mShadowRadius;
        RectF rectF = this.mRect;
        rectF.set(borderPaddingLeft > 0.0f ? borderPaddingLeft : 0.0f, borderPaddingLeft > 0.0f ? borderPaddingLeft : 0.0f, borderPaddingRight > 0.0f ? borderPaddingRight : 0.0f, borderPaddingBottom > 0.0f ? borderPaddingBottom : 0.0f);
        this.mPaint.setColor(this.mColor);
        this.mShadowPaint.setColor(this.mColor);
        // A positive radius first draws a shadowed copy in the same colour, and the plain fill
        // drawn on top hides everything except the blur outside the edges. A radius of 0 or less
        // clears the shadow and draws only the fill.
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
