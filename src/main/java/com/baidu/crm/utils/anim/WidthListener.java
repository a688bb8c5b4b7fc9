/*
 * Adapter from the platform Animation.AnimationListener to the package's AnimationListener: each
 * callback goes to the wrapped listener when it is non-null, and the end callback also keeps the
 * view shown.
 */
package com.baidu.crm.utils.anim;

import android.view.View;
import android.view.animation.Animation;

class WidthListener implements Animation.AnimationListener {
    private final AnimationListener listener;
    private final View view;

    WidthListener(AnimationListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        AnimationListener animationListener = this.listener;
        if (animationListener != null) {
            animationListener.onAnimationStart(animation);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        AnimationListener animationListener = this.listener;
        if (animationListener != null) {
            animationListener.onAnimationEnd(animation);
        }
        // This check runs after the caller's onAnimationEnd, so the view ends up visible even if
        // that handler hid it.
        if (this.view.getVisibility() != View.VISIBLE) {
            this.view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        AnimationListener animationListener = this.listener;
        if (animationListener != null) {
            animationListener.onAnimationRepeat(animation);
        }
    }
}
