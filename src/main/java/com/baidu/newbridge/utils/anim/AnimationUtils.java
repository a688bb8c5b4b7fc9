/*
 * Loads an animation resource for a view, attaches an optional listener and starts the animation
 * on that view. The two-argument form passes no listener.
 */
package com.baidu.newbridge.utils.anim;

import android.view.View;
import android.view.animation.Animation;

public class AnimationUtils {

    public static void playAnimation(View view, int animationId) {
        playAnimation(view, animationId, null);
    }

    public static void playAnimation(View view, int animationId, final Animation.AnimationListener callback) {
        Animation animation = android.view.animation.AnimationUtils.loadAnimation(view.getContext(), animationId);
        animation.setAnimationListener(callback);
        view.startAnimation(animation);
    }

}
