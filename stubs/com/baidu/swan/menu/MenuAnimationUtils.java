/*
 * Stand-in for the mini-program (swan) engine's menu library: the menu's show and hide animators.
 */
package com.baidu.swan.menu;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The mask fades in and out; the menu panel slides up from the bottom and back down.
 */
public class MenuAnimationUtils {
    private static final long DURATION = 200;

    public static ObjectAnimator getMaskShowAnimator(View mask, View menu) {
        return ObjectAnimator.ofFloat(mask, View.ALPHA, 0f, 1f).setDuration(DURATION);
    }

    public static ObjectAnimator getMaskHideAnimator(View view) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), 0f).setDuration(DURATION);
    }

    public static ObjectAnimator getMainMenuShowAnimator(View menu) {
        return ObjectAnimator.ofFloat(menu, View.TRANSLATION_Y, menu.getHeight(), 0f).setDuration(DURATION);
    }

    public static ObjectAnimator getMenuHideAnimator(View menu) {
        return ObjectAnimator.ofFloat(menu, View.TRANSLATION_Y, 0f, menu.getHeight()).setDuration(DURATION);
    }
}
