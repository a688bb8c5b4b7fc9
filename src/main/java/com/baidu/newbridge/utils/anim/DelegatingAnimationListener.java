/*
 * Animation listener that forwards start, end and repeat events to an optional AnimationListener
 * callback, and skips each call when the callback is null.
 */
package com.baidu.newbridge.utils.anim;

import android.view.animation.Animation;

final class DelegatingAnimationListener implements Animation.AnimationListener {

    /**
     * May stay null, in which case every event is dropped.
     */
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
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        if (callback != null) {
            callback.onRepeat(animation);
        }
    }

}
