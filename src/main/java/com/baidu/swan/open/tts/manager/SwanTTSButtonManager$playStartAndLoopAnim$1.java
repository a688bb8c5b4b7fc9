/*
 * Listens to the button's one-shot start animation. When it ends, the listener removes itself and,
 * 10 ms later on the UI thread, starts the looping animation on the same view with the same
 * white-style flag. On cancel it only removes itself, so no loop follows.
 */
package com.baidu.swan.open.tts.manager;

import android.animation.Animator;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.swan.apps.util.SwanAppUtils;

public final class SwanTTSButtonManager$playStartAndLoopAnim$1 implements Animator.AnimatorListener {
    public final boolean $isWhiteStyle;
    public final LottieAnimationView $view;

    public static final void playLoopAfterStart(LottieAnimationView view, boolean z) {
        SwanTTSButtonManager.INSTANCE.playLoopAnim(view, z);
    }

    public SwanTTSButtonManager$playStartAndLoopAnim$1(LottieAnimationView lottieAnimationView, boolean z) {
        this.$view = lottieAnimationView;
        this.$isWhiteStyle = z;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The listener is removed first, so playLoopAnim's own cancelAnimation and the endless
        // loop do not call back into this listener and chain again.
        this.$view.removeAnimatorListener(this);
        final LottieAnimationView lottieAnimationView = this.$view;
        final boolean z = this.$isWhiteStyle;
        SwanAppUtils.postOnUi(() -> playLoopAfterStart(lottieAnimationView, z), 10L);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // A cancel, for example from playStopAnim, must not lead on to the loop, so the listener
        // is only detached here.
        this.$view.removeAnimatorListener(this);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
