/*
 * Shrinks a ConstraintLayout child's top margin from height down to 0 as the interpolated time
 * runs from 0 to 1, requesting layout and forcing the view visible on each frame.
 */
package com.baidu.crm.utils.anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.constraintlayout.widget.ConstraintLayout;

class TopMarginCollapseAnimation extends Animation {
    private final int height;
    private final View view;

    TopMarginCollapseAnimation(View view, int height) {
        this.view = view;
        this.height = height;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        ((ConstraintLayout.LayoutParams) this.view.getLayoutParams()).topMargin = (int) ((1.0f - interpolatedTime) * this.height);
        this.view.requestLayout();
        if (this.view.getVisibility() != View.VISIBLE) {
            this.view.setVisibility(View.VISIBLE);
        }
    }
}
