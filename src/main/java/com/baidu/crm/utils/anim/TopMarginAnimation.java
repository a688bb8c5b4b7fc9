/*
 * Per-frame top-margin animation: each frame writes a linearly interpolated top margin into the
 * view's margin params, requests layout and forces the view visible.
 */
package com.baidu.crm.utils.anim;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class TopMarginAnimation extends Animation {
    private final int endTopMargin;
    private final int startTopMargin;
    private final View view;

    TopMarginAnimation(View view, int endTopMargin, int startTopMargin) {
        this.view = view;
        this.endTopMargin = endTopMargin;
        this.startTopMargin = startTopMargin;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        ((ViewGroup.MarginLayoutParams) this.view.getLayoutParams()).topMargin = (int) ((this.endTopMargin - this.startTopMargin) * interpolatedTime + this.startTopMargin);
        this.view.requestLayout();
        if (this.view.getVisibility() != View.VISIBLE) {
            this.view.setVisibility(View.VISIBLE);
        }
    }
}
