/*
 * Forwards each platform animation callback to the wrapped AnimationListener when it is non-null;
 * the end callback also writes the view's bottom margin.
 */
package com.baidu.crm.utils.anim;

import android.view.View;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;

class TopMarginCollapseListener implements Animation.AnimationListener {
    private final AnimationListener listener;
    private final View view;

    TopMarginCollapseListener(AnimationListener listener, View view) {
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
        ((ConstraintLayout.LayoutParams) this.view.getLayoutParams()).bottomMargin = 0;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        AnimationListener animationListener = this.listener;
        if (animationListener != null) {
            animationListener.onAnimationRepeat(animation);
        }
    }
}
