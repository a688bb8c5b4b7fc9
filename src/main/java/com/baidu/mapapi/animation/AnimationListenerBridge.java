/*
 * Forwards the start, end and repeat callbacks of a BmAnimation to the Animation.AnimationListener
 * held in that animation's animationListener field. A callback does nothing when the animation or
 * its listener is null.
 */
package com.baidu.mapapi.animation;

import com.baidu.platform.comapi.bmsdk.animation.BmAnimation;
import com.baidu.titan.sdk.runtime.FieldHolder;

public class AnimationListenerBridge implements BmAnimation.AnimationCallback {
    private final AnimationSet animationSet;
    public transient FieldHolder $fh;

    public AnimationListenerBridge(AnimationSet animationSet) {
        this.animationSet = animationSet;
    }

    @Override
    public void onAnimationStart(BmAnimation bmAnimation) {
        if (bmAnimation != null) {
            // The listener comes from the animation being reported, not from the held set, so each
            // animation's own listener receives its events.
            Animation.AnimationListener animationListener = bmAnimation.animationListener;
            if (animationListener != null) {
                animationListener.onAnimationStart();
            }
        }
    }

    @Override
    public void onAnimationEnd(BmAnimation bmAnimation) {
        if (bmAnimation != null) {
            Animation.AnimationListener animationListener = bmAnimation.animationListener;
            if (animationListener != null) {
                animationListener.onAnimationEnd();
            }
        }
    }

    @Override
    public void onAnimationRepeat(BmAnimation bmAnimation) {
        if (bmAnimation != null) {
            Animation.AnimationListener animationListener = bmAnimation.animationListener;
            if (animationListener != null) {
                animationListener.onAnimationRepeat();
            }
        }
    }
}
