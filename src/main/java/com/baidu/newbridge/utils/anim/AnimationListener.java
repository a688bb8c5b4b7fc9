package com.baidu.newbridge.utils.anim;

import android.view.animation.Animation;

/**
 * Callback of the animation helpers: told when an animation starts, ends and repeats.
 */
public interface AnimationListener {

    void onStart(Animation animation);

    void onEnd(Animation animation);

    void onRepeat(Animation animation);
}
