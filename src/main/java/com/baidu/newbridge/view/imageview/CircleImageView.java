/*
 * AImageView subclass configured at construction time. It updates the hierarchy's parameters with
 * a true flag and switches the view to a software layer. Each draw is clipped to a rounded
 * rectangle with a fixed 15-pixel corner radius, and setBorder writes a colour and width into the
 * same parameters.
 */
package com.baidu.newbridge.view.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.drawee.e.e_2;

/**
 * 圆形图片
 */
public class CircleImageView extends AImageView {
    public CircleImageView(Context context) {
        super(context);
        init(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setCorner();
        setViewType(context);
    }

    private void setCorner() {
        // If the hierarchy has no parameters yet, a new instance is created and then stored back.
        e_2 roundingParams = getHierarchy().c();
        if (roundingParams == null) {
            roundingParams = new e_2();
        }
        roundingParams.a(true);
        getHierarchy().a(roundingParams);
    }

    public void setBorder(int color, int width) {
        e_2 roundingParams = getHierarchy().c();
        // The colour is used directly as a colour value. CornerImageView.setBorder resolves a
        // resource id instead.
        roundingParams.a(color, width);
        getHierarchy().a(roundingParams);
    }

    private void setViewType(Context context) {
        // canvas.clipPath is not supported on hardware-accelerated canvases on older API levels,
        // so software rendering keeps the clip in onDraw working.
        if (Build.VERSION.SDK_INT >= 11) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            Path path = new Path();
            int w = getWidth();
            int h = getHeight();
            RectF rectF = new RectF(0, 0, w, h);
            // The radius does not depend on size. For example, a 100×100 view is clipped to a
            // square with 15-pixel rounded corners.
            path.addRoundRect(rectF, 15.0f, 15.0f, Path.Direction.CW);
            path.setFillType(Path.FillType.WINDING);
            // Any clipping failure is ignored, and the image is then drawn unclipped.
            canvas.clipPath(path);
        } catch (Exception e) {

        }
        super.onDraw(canvas);
    }

}
