package com.baidu.newbridge.utils.anim;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class WidthAnimation extends Animation {

    View view;
    int startWidth;
    int endWidth;

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Width is startWidth at time 0 and endWidth at time 1. For example, start 0 and end 400
        // at time 0.5 gives 200.
        layoutParams.width = (int) (startWidth + (endWidth - startWidth) * interpolatedTime);
        view.requestLayout();
        // Made visible on the first frame, so the view may start hidden.
        if (View.VISIBLE != view.getVisibility()) {
            view.setVisibility(View.VISIBLE);
        }
    }

}
