/*
 * Animation that moves and resizes a view on each frame by interpolating its width, height, X and
 * Y, and makes the view visible if it is not.
 */
package com.baidu.newbridge.utils.anim;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class BoundsAnimation extends Animation {

    View view;
    int startWidth;
    int endWidth;
    int startHeight;
    int endHeight;
    int startX;
    int endX;
    int startY;
    int endY;

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // At time 0 each value equals its end field, and at time 1 it equals its start field. For
        // example, startWidth 100 and endWidth 300 at time 0.25 give 300 - 200 × 0.25 = 250.
        layoutParams.width = (int) (endWidth + (startWidth - endWidth) * interpolatedTime);
        layoutParams.height = (int) (endHeight + (startHeight - endHeight) * interpolatedTime);
        view.setX((int) (endX + (startX - endX) * interpolatedTime));
        view.setY((int) (endY + (startY - endY) * interpolatedTime));
        view.requestLayout();
        if (View.VISIBLE != view.getVisibility()) {
            view.setVisibility(View.VISIBLE);
        }
    }

}
