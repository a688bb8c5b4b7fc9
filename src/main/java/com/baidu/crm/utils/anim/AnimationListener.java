package com.baidu.crm.utils.anim;

import android.view.animation.Animation;

/**
 * An Animation.AnimationListener whose callbacks do nothing; callers override only what they need.
 */
public class AnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
