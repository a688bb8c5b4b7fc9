/*
 * Two-phase hide driven by one interpolated time: up to ratio, the view's top margin moves from 0
 * to minus its height; after ratio, the parent's top margin shrinks from marTop to 0. Both views
 * get new params and a layout request on every frame.
 */
package com.baidu.crm.utils.anim;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.constraintlayout.widget.ConstraintLayout;

class NoticeHideAnimation extends Animation {
    private final int height;
    private final float ratio;
    private final int marTop;
    private final View parent;
    private final View view;

    NoticeHideAnimation(float ratio, int height, int marTop, View view, View parent) {
        this.ratio = ratio;
        this.height = height;
        this.marTop = marTop;
        this.view = view;
        this.parent = parent;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        int height;
        int marTop;
        float f = this.ratio;
        // First slide the view up by its own height, then shrink the parent's top margin
        if (interpolatedTime <= f) {
            // Example with height 100 and ratio 0.25: time 0.125 gives -(0.125 * 100 * 4) = -50,
            // half the slide.
            height = (int) (interpolatedTime * this.height * (-1.0f) * (1.0f / f));
            marTop = this.marTop;
        } else {
            height = this.height * (-1);
            // Example with marTop 300 and ratio 0.25: time 0.5 gives 300 * (1 - 0.25 / 0.75) =
            // 200, and time 1 gives 0. With marTop 0 the ratio is 1, so this branch is not reached
            // within the normal time range.
            marTop = (int) (this.marTop * (1.0f - ((interpolatedTime - f) / (1.0f - f))));
        }
        ((ViewGroup.MarginLayoutParams) this.view.getLayoutParams()).topMargin = height;
        this.view.requestLayout();
        ((ConstraintLayout.LayoutParams) this.parent.getLayoutParams()).topMargin = marTop;
        this.parent.requestLayout();
    }
}
