/*
 * Per-frame width animation: each frame writes a linearly interpolated width into the view's
 * layout params, requests layout and forces the view visible.
 */
package com.baidu.crm.utils.anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class WidthAnimation extends Animation {
    private final int finalWidth;
    private final int startWidth;
    private final View view;

    WidthAnimation(View view, int finalWidth, int startWidth) {
        this.view = view;
        this.finalWidth = finalWidth;
        this.startWidth = startWidth;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Example: start 300, final 100 at time 0.5 gives (100 - 300) * 0.5 + 300 = 200 px.
        this.view.getLayoutParams().width = (int) ((this.finalWidth - this.startWidth) * interpolatedTime + this.startWidth);
        this.view.requestLayout();
        if (this.view.getVisibility() != View.VISIBLE) {
            this.view.setVisibility(View.VISIBLE);
        }
    }
}
