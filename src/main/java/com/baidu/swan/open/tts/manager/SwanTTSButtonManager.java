/*
 * Drives the text-to-speech button in the top action bar as a Lottie animation. The view's tag
 * records the shown mode: Boolean true means playing. onNavigationBarTtsButtonShow shows the
 * button and then, on an elastic thread, asks the main process for the stream status. The reply
 * passes through updateTopNavigationBarTtsButtonStatus, which filters by page and visibility, then
 * reaches applyTopBarTtsStatus on the UI thread. That method plays the start-then-loop animation
 * or the reversed start animation only when the status differs from the tagged mode.
 */
package com.baidu.swan.open.tts.manager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import kotlin.jvm.internal.Intrinsics;
import com.airbnb.lottie.LottieProperty;
import com.baidu.newbridge.TintColorFilter;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;
import com.baidu.searchbox.elasticthread.ExecutorUtilsExt;
import com.baidu.swan.apps.R;
import com.baidu.swan.apps.core.fragment.SwanAppBaseFragment;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.process.delegate.observe.event.SwanAppMessengerObserveEvent;
import com.baidu.swan.apps.process.delegate.observe.observer.SwanAppDefaultMessengerObserver;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.swan.apps.view.SwanAppActionBar;
import com.baidu.swan.open.tts.model.SwanTTSNotify;

public final class SwanTTSButtonManager {

    public static final String TAG = "SwanTTSButtonManager";
    public static final long ANIM_CHANGE_INTERVAL = 10L;

    public static final float ALPHA_WHEN_PRESS = 0.3F;

    /**
     * Used as scale = K * fontScale + B above fontScale 1; e.g. fontScale 1.5 gives
     * 1.0667*1.5+0.1873 ≈ 1.787.
     */
    public static final float FONT_SIZE_RATIO_K = 1.0667F;
    public static final float FONT_SIZE_RATIO_B = 0.1873F;

    public static final String ANIM_START_FILE = "lottieImage/swan_tts_play_start.json";
    public static final String ANIM_LOOP_FILE = "lottieImage/swan_tts_play_loop.json";

    public static final SwanTTSButtonManager INSTANCE = new SwanTTSButtonManager();

    private SwanTTSButtonManager() {
    }

    @UiThread
    private final boolean isTtsPlayingMode(LottieAnimationView view) {
        // An untagged view, or a tag that is not a Boolean, counts as not playing.
        Object tag = view.getTag();
        return Intrinsics.areEqual(tag instanceof Boolean ? (Boolean) tag : null, true);
    }

    @UiThread
    private final void playStartAndLoopAnim(LottieAnimationView lottieAnimationView, final boolean playWhiteStyle) {
        // The tag is set before the animation starts, so a repeated "playing" notify during the
        // start animation is skipped by applyTopBarTtsStatus.
        lottieAnimationView.setTag(true);
        lottieAnimationView.cancelAnimation();

        lottieAnimationView.setAnimation(ANIM_START_FILE);
        setWhiteAnimationStyle(lottieAnimationView, playWhiteStyle);
        // Progress, repeat count and speed are reset explicitly because playStopAnim may have left
        // the view at progress 1, running backwards at speed -1.
        lottieAnimationView.setProgress(0.0F);
        lottieAnimationView.setRepeatCount(0);
        lottieAnimationView.setSpeed(1.0F);
        // The listener hands over to playLoopAnim when this one-shot run ends; a cancel just
        // detaches it.
        lottieAnimationView.addAnimatorListener(
                new SwanTTSButtonManager$playStartAndLoopAnim$1(lottieAnimationView, playWhiteStyle));
        lottieAnimationView.playAnimation();
    }

    @UiThread
    final void playLoopAnim(LottieAnimationView lottieAnimationView, boolean playWhiteStyle) {
        lottieAnimationView.setTag(true);
        lottieAnimationView.cancelAnimation();

        lottieAnimationView.setAnimation(ANIM_LOOP_FILE);
        setWhiteAnimationStyle(lottieAnimationView, playWhiteStyle);
        // A repeat count of -1 makes Lottie repeat without end, until another animation call
        // cancels it.
        lottieAnimationView.setRepeatCount(-1);
        lottieAnimationView.playAnimation();
    }

    @UiThread
    private final void playStopAnim(LottieAnimationView lottieAnimationView, boolean playWhiteStyle) {
        lottieAnimationView.setTag(false);
        lottieAnimationView.cancelAnimation();

        lottieAnimationView.setAnimation(ANIM_START_FILE);
        setWhiteAnimationStyle(lottieAnimationView, playWhiteStyle);
        // The start animation runs backwards from its last frame to frame 0, so stopping visually
        // undoes the start transition.
        lottieAnimationView.setProgress(1.0F);
        lottieAnimationView.setRepeatCount(0);
        lottieAnimationView.setSpeed(-1.0F);
        lottieAnimationView.playAnimation();
    }

    @UiThread
    private final void setWhiteAnimationStyle(LottieAnimationView view, boolean z) {
        if (z) {
            // tint every layer white
            TintColorFilter tintFilter = new TintColorFilter(-1);
            view.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new LottieValueCallback<>(tintFilter));
        }
    }

    public static final void applyTopBarTtsStatus(SwanAppActionBar bar, SwanTTSNotify notify) {
        LottieAnimationView rightTtsFloatLottieView = bar.getRightTtsFloatLottieView();
        if (rightTtsFloatLottieView == null) {
            return;
        }
        // Any status other than "playing", including null, is treated as stopped.
        boolean z = Intrinsics.areEqual(notify.getTtsStatus(), "playing");
        SwanTTSButtonManager sm = SwanTTSButtonManager.INSTANCE;
        // Nothing restarts when the tag already matches, so repeated notifies with the same status
        // do not replay animations.
        if (z == sm.isTtsPlayingMode(rightTtsFloatLottieView)) {
            return;
        }
        if (z) {
            sm.playStartAndLoopAnim(rightTtsFloatLottieView, bar.isWhiteStyle());
        } else {
            sm.playStopAnim(rightTtsFloatLottieView, bar.isWhiteStyle());
        }
    }

    public static final boolean handleTtsButtonTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            // Case 0 is ACTION_DOWN; cases 1 and 3 are ACTION_UP and ACTION_CANCEL. Those restore
            // full opacity, so a cancelled press does not leave the button dimmed.
            case 0:
                view.setAlpha(SwanTTSButtonManager.ALPHA_WHEN_PRESS);
                break;
            case 1:
            case 3:
                view.setAlpha(1.0F);
                break;
        }
        // Returning false leaves the event unconsumed, so the view's normal click handling still
        // runs.
        return false;
    }

    public static final void requestTtsStreamStatus() {
        SwanTTSManager.sendActionToMainProcess("/swanAPI/tts/streamStatus", null, new SwanAppDefaultMessengerObserver() {
            @Override
            public void onEvent(SwanAppMessengerObserveEvent event) {
                Bundle result = event.getResult();
                if (result == null) {
                    return;
                }
                // The class loader must be set so that the Bundle can rebuild the SwanTTSNotify
                // parcelable sent from the other process.
                result.setClassLoader(SwanTTSNotify.class.getClassLoader());
                SwanTTSNotify swanTTSNotify = (SwanTTSNotify) result.getParcelable("key_get_status");
                if (swanTTSNotify == null) {
                    return;
                }
                SwanTTSButtonManager.INSTANCE.updateTopNavigationBarTtsButtonStatus(swanTTSNotify);
            }
        });
    }

    /**
     * 导航栏状态变化时更新按钮尺寸和动画样式
     *
     * @param actionBar      导航栏
     * @param fontScale      目标字体缩放比例
     * @param isDarkMode     是否使用白色动画样式
     */
    public final void onNavigationBarStatusChange(SwanAppActionBar actionBar, float fontScale, boolean isDarkMode) {
        if (actionBar != null) {
            ImageView rightTtsFloatLottieView = actionBar.getRightTtsFloatLottieView();
            if (rightTtsFloatLottieView != null) {

                // Width starts from the dimension resource; e.g. a 100 px base at fontScale 1.5
                // becomes (int)(100*1.787) = 178 px, while fontScale at or below 1 keeps 100 px.
                int initSize = SwanAppRuntime.getAppContext().getResources()
                        .getDimensionPixelSize(R.dimen.aiapps_action_bar_title_tts_width);

                float scaleRatio = 1.0F;
                if (fontScale > 1.0F) {
                    scaleRatio = FONT_SIZE_RATIO_K * fontScale + FONT_SIZE_RATIO_B;
                }
                rightTtsFloatLottieView.getLayoutParams().width = (int) (initSize * scaleRatio);
                rightTtsFloatLottieView.requestLayout();
            }
        }

        // Resizing above applies even when the TTS zone is hidden; the animation refresh below
        // runs only when the zone is visible.
        if (actionBar == null || !actionBar.isRightTtsFloatZoneVisibility()) {
            actionBar = null;
        }
        if (actionBar == null) {
            return;
        }
        LottieAnimationView rightTtsFloatLottieView = actionBar.getRightTtsFloatLottieView();
        if (rightTtsFloatLottieView == null) {
            return;
        }
        // In playing mode, the loop restarts so that the isDarkMode tint applies. Otherwise the
        // view returns to frame 0 of the start animation, tinted by the bar's own white style.
        if (INSTANCE.isTtsPlayingMode(rightTtsFloatLottieView)) {
            INSTANCE.playLoopAnim(rightTtsFloatLottieView, isDarkMode);
        } else {
            rightTtsFloatLottieView.setAnimation(ANIM_START_FILE);
            SwanTTSButtonManager.INSTANCE.setWhiteAnimationStyle(rightTtsFloatLottieView, actionBar.isWhiteStyle());
            rightTtsFloatLottieView.setProgress(0.0F);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void onNavigationBarTtsButtonShow(SwanAppActionBar actionBar) {
        if (actionBar == null || !actionBar.isRightTtsFloatZoneVisibility()) {
            actionBar = null;
        }
        if (actionBar == null) {
            return;
        }
        LottieAnimationView rightTtsFloatLottieView = actionBar.getRightTtsFloatLottieView();
        if (rightTtsFloatLottieView == null) {
            return;
        }

        // Setup runs only when the view is not yet visible, so repeated show calls do not reset
        // the animation or add listeners again. The status request below runs on every call.
        if (rightTtsFloatLottieView.getVisibility() != View.VISIBLE) {
            rightTtsFloatLottieView.setVisibility(View.VISIBLE);
            rightTtsFloatLottieView.setAnimation(ANIM_START_FILE);
            SwanTTSButtonManager.INSTANCE.setWhiteAnimationStyle(rightTtsFloatLottieView, actionBar.isWhiteStyle());
            // Begins loading the loop animation from assets ahead of time; the returned task is
            // not kept.
            LottieCompositionFactory.fromAsset(SwanAppRuntime.getAppContext(), ANIM_LOOP_FILE);
            rightTtsFloatLottieView.setOnTouchListener(SwanTTSButtonManager::handleTtsButtonTouch);
        }
        // The status is requested off the UI thread; the reply reaches applyTopBarTtsStatus on the
        // UI thread through updateTopNavigationBarTtsButtonStatus.
        ExecutorUtilsExt.postOnElastic(SwanTTSButtonManager::requestTtsStreamStatus, "SwanTTSButtonManager", 0);
    }

    public final void updateTopNavigationBarTtsButtonStatus(SwanTTSNotify notify) {
        // Notifies for other pages are dropped: the notify id must equal the id built from the
        // current slave web view id and page parameters.
        String currentPageId =
                SwanTTSManager.generateTTSId(SwanAppController.getInstance().getSlaveWebViewId(),
                        SwanAppUtils.getCurSwanAppPageParam()
                );
        if (!Intrinsics.areEqual(currentPageId, notify.getId())) {
            return;
        }

        SwanAppBaseFragment fragment = SwanAppController.getInstance().getTopSwanAppFragment();
        SwanAppActionBar actionBar = fragment == null ? null : fragment.getSwanAppActionBar();
        // Proceeds only when a top fragment has an action bar whose TTS zone is visible; a missing
        // fragment or bar gives null and stops here.
        if (!Intrinsics.areEqual(actionBar == null ? null : actionBar.isRightTtsFloatZoneVisibility(), true)) {
            return;
        }

        // The caller may run on a messenger or background thread, so the view update is moved onto
        // the UI thread.
        SwanAppUtils.runOnUiThread(() -> applyTopBarTtsStatus(actionBar, notify));
    }
}
