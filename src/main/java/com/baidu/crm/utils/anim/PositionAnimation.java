/*
 * Animates a view's size through its layout params and its position through setX and setY in one
 * pass, interpolating all four values linearly from start to final and forcing the view visible on
 * each frame.
 */
package com.baidu.crm.utils.anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class PositionAnimation extends Animation {
    private final int finalHeight;
    private final int finalWidth;
    private final int finalX;
    private final int finalY;
    /**
     * height, width, x and y hold the start values; the final fields hold the targets.
     */
    private final int height;
    private final View view;
    private final int width;
    private final int x;
    private final int y;

    PositionAnimation(View view, int finalWidth, int startWidth, int finalHeight, int startHeight, int finalX, int startX, int finalY, int startY) {
        this.view = view;
        this.finalWidth = finalWidth;
        this.width = startWidth;
        this.finalHeight = finalHeight;
        this.height = startHeight;
        this.finalX = finalX;
        this.x = startX;
        this.finalY = finalY;
        this.y = startY;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        this.view.getLayoutParams().width = (int) ((this.finalWidth - this.width) * interpolatedTime + this.width);
        this.view.getLayoutParams().height = (int) ((this.finalHeight - this.height) * interpolatedTime + this.height);
        // setX and setY place the view's left and top edges by adjusting its translation, outside
        // of layout; values are truncated to whole pixels first. Example: x 10 to 110 at time 0.5
        // gives 60.
        this.view.setX((int) ((this.finalX - this.x) * interpolatedTime + this.x));
        this.view.setY((int) ((this.finalY - this.y) * interpolatedTime + this.y));
        this.view.requestLayout();
        if (this.view.getVisibility() != View.VISIBLE) {
            this.view.setVisibility(View.VISIBLE);
        }
    }
}
