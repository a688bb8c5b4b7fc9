/*
 * Forwards start, end and repeat events to an optional AnimationListener callback. Once the
 * animation ends and the callback has run, the view is made visible if it was not already.
 */
package com.baidu.newbridge.utils.anim;

import android.view.View;
import android.view.animation.Animation;

final class ShowViewOnEndListener implements Animation.AnimationListener {

    /**
     * Must be set before the animation ends, because onAnimationEnd reads its visibility.
     */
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
        if (View.VISIBLE != view.getVisibility()) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        if (callback != null) {
            callback.onRepeat(animation);
        }
    }

}
