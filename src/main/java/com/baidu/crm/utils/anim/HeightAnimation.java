/*
 * Per-frame height animation: each frame writes a linearly interpolated height into the view's
 * layout params, requests layout and forces the view visible.
 */
package com.baidu.crm.utils.anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class HeightAnimation extends Animation {
    private final int finalHeight;
    private final int startHeight;
    private final View view;

    HeightAnimation(View view, int finalHeight, int startHeight) {
        this.view = view;
        this.finalHeight = finalHeight;
        this.startHeight = startHeight;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Example: start 0, final 200, interpolatedTime 0.25 gives (200 - 0) * 0.25 + 0 = 50 px;
        // the int cast truncates toward zero.
        this.view.getLayoutParams().height = (int) ((this.finalHeight - this.startHeight) * interpolatedTime + this.startHeight);
        this.view.requestLayout();
        if (this.view.getVisibility() != View.VISIBLE) {
            this.view.setVisibility(View.VISIBLE);
        }
    }
}
