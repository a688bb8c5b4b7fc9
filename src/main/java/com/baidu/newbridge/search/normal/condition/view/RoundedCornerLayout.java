/*
 * Frame layout that clips its children to a rounded rectangle. Each setter records a radius and
 * which corners are enabled, rebuilds the clip path and invalidates. onSizeChanged also rebuilds
 * the path, because the path depends on the view's width and height. dispatchDraw clips only when
 * cornerRadius is positive, so a radius of zero draws the children without clipping.
 */
package com.baidu.newbridge.search.normal.condition.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundedCornerLayout extends FrameLayout {

    public float cornerRadius = 0;
    public Path roundedPath;
    /**
     * Enable flags in the order top-left, top-right, bottom-right, bottom-left, matching the
     * radius pairs built in updateRoundedPath.
     */
    public boolean[] cornerEnable = new boolean[]{true, true, true, true};

    public RoundedCornerLayout(Context context) {
        super(context);
        init();
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        roundedPath = new Path();
    }

    /**
     * 设置统一圆角大小
     *
     * @param cornerRadius 圆角半径大小
     */
    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        updateRoundedPath();
        invalidate();
    }

    /**
     * 设置四角圆角，大于0的角启用圆角，半径统一取四者最大值
     *
     * @param topLeft     左上角半径大小
     * @param topRight    右上角半径大小
     * @param bottomRight 右下角半径大小
     * @param bottomLeft  左下角半径大小
     */
    public void setCornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        cornerEnable[0] = topLeft > 0;
        cornerEnable[1] = topRight > 0;
        cornerEnable[2] = bottomRight > 0;
        cornerEnable[3] = bottomLeft > 0;
        // One radius is used for every enabled corner: for example, (4, 0, 8, 0) enables top-left
        // and bottom-right, and both are drawn with radius 8.
        this.cornerRadius = Math.max(Math.max(topLeft, topRight), Math.max(bottomRight, bottomLeft));
        updateRoundedPath();
        invalidate();
    }

    /**
     * 只有底边圆角
     *
     * @param disBottomRadius 圆角半径大小
     */
    public void setBottomRoundedCorners(float disBottomRadius) {
        cornerEnable[0] = false;
        cornerEnable[1] = false;
        cornerEnable[2] = true;
        cornerEnable[3] = true;
        this.cornerRadius = disBottomRadius;
        updateRoundedPath();
        invalidate();
    }


    private void updateRoundedPath() {
        // Reset first so a rebuild never adds a second rectangle to the old one; while the width
        // or height is zero the path stays empty until onSizeChanged supplies a size.
        roundedPath.reset();
        int width = getWidth();
        int height = getHeight();
        if (width > 0 && height > 0) {
            // Path.addRoundRect takes an x and a y radius for each corner, clockwise from
            // top-left, so each flag fills two equal entries.
            float[] radii = new float[8];
            radii[0] = cornerEnable[0] ? cornerRadius : 0f;
            radii[1] = cornerEnable[0] ? cornerRadius : 0f;
            radii[2] = cornerEnable[1] ? cornerRadius : 0f;
            radii[3] = cornerEnable[1] ? cornerRadius : 0f;
            radii[4] = cornerEnable[2] ? cornerRadius : 0f;
            radii[5] = cornerEnable[2] ? cornerRadius : 0f;
            radii[6] = cornerEnable[3] ? cornerRadius : 0f;
            radii[7] = cornerEnable[3] ? cornerRadius : 0f;
            roundedPath.addRoundRect(0, 0, width, height, radii, Path.Direction.CW);
        }
        
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // save and restore limit the clip to the children's drawing, so the canvas is unclipped
        // again for whatever draws afterwards.
        if (cornerRadius > 0) {
            canvas.save();
            canvas.clipPath(roundedPath);
            super.dispatchDraw(canvas);
            canvas.restore();
        } else {
            super.dispatchDraw(canvas);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilt after the super call, reading the new size through getWidth and getHeight.
        updateRoundedPath();
    }


}
