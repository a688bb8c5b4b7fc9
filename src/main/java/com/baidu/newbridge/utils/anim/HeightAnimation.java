/*
 * Animation that changes a view's height on each frame and makes the view visible if it is hidden.
 */
package com.baidu.newbridge.utils.anim;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class HeightAnimation extends Animation {

    View view;
    int startHeight;
    int endHeight;

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Height runs from endHeight at time 0 to startHeight at time 1. For example, start 0 and
        // end 400 at time 0.5 give 400 - 400 × 0.5 = 200.
        layoutParams.height = (int) (endHeight + (startHeight - endHeight) * interpolatedTime);
        view.requestLayout();
        if (View.VISIBLE != view.getVisibility()) {
            view.setVisibility(View.VISIBLE);
        }
    }

}
