/*
 * Animation that shrinks a view's top margin inside a ConstraintLayout from distance down to 0,
 * and shows the view if it is hidden.
 */
package com.baidu.newbridge.utils.anim;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class TopMarginAnimation extends Animation {

    View view;
    int distance;

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        // For example, a distance of 200 at time 0.25 gives 200 × 0.75 = 150, and at time 1 the
        // margin is 0.
        layoutParams.topMargin = (int) (distance * (1.0f - interpolatedTime));
        view.requestLayout();
        if (View.VISIBLE != view.getVisibility()) {
            view.setVisibility(View.VISIBLE);
        }
    }

}
