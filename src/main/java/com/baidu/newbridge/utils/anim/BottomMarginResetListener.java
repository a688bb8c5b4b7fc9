/*
 * Animation listener that forwards start, end and repeat events to an optional AnimationListener
 * callback. After the animation ends, it also sets the view's bottom margin to 0.
 */
package com.baidu.newbridge.utils.anim;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.view.animation.Animation;

final class BottomMarginResetListener implements Animation.AnimationListener {

    View view;
    AnimationListener callback;

    @Override
    public void onAnimationStart(Animation animation) {
        if (callback != null) {
            callback.onStart(animation);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (callback != null) {
            callback.onEnd(animation);
        }
        // The cast requires the view to sit in a ConstraintLayout, and the callback runs before
        // the margin is reset.
        final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        layoutParams.bottomMargin = 0;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        if (callback != null) {
            callback.onRepeat(animation);
        }
    }

}
