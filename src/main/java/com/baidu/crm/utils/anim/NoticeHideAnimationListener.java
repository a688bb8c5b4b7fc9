/*
 * Passes each platform animation callback straight to the wrapped AnimationListener, skipping it
 * when null, with no view side effects of its own.
 */
package com.baidu.crm.utils.anim;

import android.view.animation.Animation;

class NoticeHideAnimationListener implements Animation.AnimationListener {
    private final AnimationListener listener;

    NoticeHideAnimationListener(AnimationListener listener) {
        this.listener = listener;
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
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        AnimationListener animationListener = this.listener;
        if (animationListener != null) {
            animationListener.onAnimationRepeat(animation);
        }
    }
}
