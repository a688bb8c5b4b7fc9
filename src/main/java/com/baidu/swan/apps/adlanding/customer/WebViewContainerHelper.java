/*
 * Drives a WebView container that sits below a video player. The container starts with a top
 * margin equal to the video height, so the video is fully shown. When the finger lifts, it
 * animates either back to that margin, showing the video and resuming playback, or up to the
 * container's minimum margin, hiding the video and pausing it. setVideoHeight must be called
 * before initWebViewContainer, because the height is read only there as the top limit and margin.
 * setVideoPlayer must be called before any release or auto-scroll report has an effect.
 */
package com.baidu.swan.apps.adlanding.customer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import com.baidu.swan.apps.media.video.SwanAppVideoPlayer;

/**
 * WebView 容器视图接管类.
 */
public class WebViewContainerHelper implements ViewHelper {
    /** 当视频出来的时候，视频需要在底部出来的比例 */
    public static final double VIDEO_SHOW_PART = 0.25;
    /**
     * Full height of the video area in pixels; it is the top margin at which the video is fully
     * shown, and zero makes handleUpAction ignore every release.
     */
    private int mVideoHeight;

    private Context mContext;
    private SwanAppVideoPlayer mPlayer;
    /**
     * Always true in the shown code, so each animation frame moves by the full remaining distance
     * and the end handler snaps the margin to its exact final value.
     */
    private boolean mScrollToTop = true;
    private double mScrollRatio = VIDEO_SHOW_PART;
    private WebViewContainer mWebViewContainer;
    private ValueAnimator mScrollAnimator;
    /**
     * Absolute release velocity divided by 4000 and capped at 1; it scales the travel only when
     * mScrollToTop is false.
     */
    private float mScrollCoefficient;
    private boolean mIsPlayerVisible = true;

    public WebViewContainerHelper(Context context) {
        mContext = context;
    }

    @Override
    public WebViewContainer initWebViewContainer() {
        final int minFlingVelocity = 1000;

            mWebViewContainer = new WebViewContainer(mContext);
            mWebViewContainer.setLayoutParams(
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            mWebViewContainer.setClipChildren(false);
            mWebViewContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            mWebViewContainer.setTopLimit(mVideoHeight);
            mWebViewContainer.setTopMargin(mVideoHeight);
            mWebViewContainer.setAutoScroll2TopListener(mAutoScrollListener);
            mWebViewContainer.setOnUpListener(mUpListener);
            mWebViewContainer.setMinFlingVelocity(minFlingVelocity);
            mWebViewContainer.setUpYVelocityRatio(3.5f);
            // Answers false for every fling, so this helper never asks the container to intercept
            // one.
            mWebViewContainer.setInterceptFlingListener(new WebViewContainer.InterceptFlingListener() {
                @Override
                public boolean shouldInterceptFling() {
                    return false;
                }
            });
        return mWebViewContainer;
    }
    /**
     * Built as an instance initializer, so it is already set when initWebViewContainer hands it
     * over; the container's flag is passed straight through as the settle direction.
     */
    private WebViewContainer.OnAutoScroll2TopListener mAutoScrollListener = new WebViewContainer.OnAutoScroll2TopListener() {
        @Override
        public void onDistanceDiffLimit(boolean scrollDown) {
            handleScrollAnimateEnd(scrollDown);
        }
    };


    /**
     * Called on finger release; the flag chooses whether the container settles back at the video
     * height or at its minimum margin.
     */
    private WebViewContainer.OnUpListener mUpListener = new WebViewContainer.OnUpListener() {
        @Override
        public void onUpActionEvent(boolean finalScrollUp) {
            // ACTION_UP
            handleUpAction(finalScrollUp);
        }
    };
    /**
     * 处理滑动结束
     *
     * @param topMargin true  ---> 滑向顶部停止，   false  ---> 滑向底部停止
     */
    final void handleScrollAnimateEnd(boolean topMargin) {
        // Does nothing until a container exists and a player has been set.
        if (mWebViewContainer != null && mPlayer != null) {
            if (topMargin) {
                // 视频可见，执行开始播放
                if (mScrollToTop) {
                    // Scrolls by the leftover gap, since truncating each animation step to int can
                    // stop short; e.g. margin 598 with height 600 scrolls by -2 and then fixes the
                    // margin at 600.
                    mWebViewContainer.scrollBy(0, -(mVideoHeight - mWebViewContainer.getTopMargin()));
                    mWebViewContainer.setTopMargin(mVideoHeight);
                }

                // An ended video is not restarted just because it comes back into view.
                if (!mPlayer.isPlaying() && !mPlayer.isEnd()) {
                    mPlayer.resume();
                }

                mIsPlayerVisible = true;
            } else {
                if (mScrollToTop) {
                    // Same snap toward the minimum margin: margin 130 with minimum 100 scrolls by
                    // 30 and then fixes the margin at 100.
                    mWebViewContainer.scrollBy(0, mWebViewContainer.getTopMargin() - mWebViewContainer.getMinTopMargin());
                    mWebViewContainer.setTopMargin(mWebViewContainer.getMinTopMargin());
                }

                // 视频不可见，执行播放器停止播放
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                }

                mIsPlayerVisible = false;
            }
        }
    }
    public boolean isPlayerVisible() {
        return mIsPlayerVisible;
    }

    final void handleUpAction(boolean finalScrollUp) {
        // A zero height means there is no video to show or hide, so the release is ignored.
        if (mVideoHeight > 0 && mWebViewContainer != null && mPlayer != null) {
            moveViewWithAnim(finalScrollUp);
        }
    }
    /**
     * 处理 WebView 容器动画处理
     *
     * @param scrollToTop 是否滑动到顶部
     */
    private void moveViewWithAnim(boolean scrollToTop) {
        final int animDuration = 100;
        final int maxVelocity = 4000;
        if (mWebViewContainer == null) {
            return;
        }
        // A release during a running settle is dropped rather than restarting the animation from a
        // half-moved position.
        if (isScrollAnimatorRunning()) {
            return;
        }
        cancelScrollAnimator();
        mScrollAnimator = ValueAnimator.ofFloat(0f, 1f);
        mScrollAnimator.setDuration(animDuration);
        mScrollAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Example: a velocity of -2000 gives 0.5, and 6000 gives 1.5, which is capped to 1.
        if (mWebViewContainer.getYVelocity() >= 0) {
            mScrollCoefficient = mWebViewContainer.getYVelocity() / maxVelocity;
        } else {
            mScrollCoefficient = -mWebViewContainer.getYVelocity() / maxVelocity;
        }
        mScrollCoefficient = Math.min(mScrollCoefficient, 1);

        mScrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // These distances and the start margin are captured once when the listener is built,
            // so every frame works from the margin at animation start instead of reading the
            // container again.
            private int scrollDistanceDown = mVideoHeight - mWebViewContainer.getTopMargin();
            private int scrollDistanceUp = mWebViewContainer.getTopMargin() - mWebViewContainer.getMinTopMargin();
            private int scrollDistance = scrollToTop ? scrollDistanceDown : scrollDistanceUp;
            private float scrollDistanceCanStop = scrollDistance * mScrollCoefficient;
            private float lastAnimValue = 0f;
            private int preWebContainerTopMargin = mWebViewContainer.getTopMargin();

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (mWebViewContainer != null && animation != null) {
                    float animValue = (float) animation.getAnimatedValue();
                    // Each frame moves by the growth of the animated fraction since the last frame
                    // times the distance; e.g. distance 200, fraction 0.3 after 0.1 gives
                    // (int)(0.2 * 200) = 40.
                    int scrollValue = mScrollToTop ? (int) ((animValue - lastAnimValue) * scrollDistance) :
                            (int) ((animValue - lastAnimValue) * scrollDistanceCanStop);
                    if (scrollToTop) {
                        // Settling toward the video makes the scroll negative, so the margin
                        // grows: margin 400 with a step of 40 becomes 440.
                        scrollValue = 0 - scrollValue;
                    }
                    preWebContainerTopMargin -= scrollValue;
                    mWebViewContainer.scrollBy(0, scrollValue);
                    mWebViewContainer.setTopMargin(preWebContainerTopMargin);
                    lastAnimValue = animValue;
                }
            }
        });
        mScrollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs when the 100 ms animation ends, snapping to the exact end margin and
                // resuming or pausing the player.
                handleScrollAnimateEnd(scrollToTop);
            }
        });
        mScrollAnimator.start();
    }

    private void cancelScrollAnimator() {
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
        }
    }
    private boolean isScrollAnimatorRunning() {
        return mScrollAnimator != null && mScrollAnimator.isRunning();
    }

    /**
     * While this is null, releases and auto-scroll reports are ignored.
     */
    public void setVideoPlayer(SwanAppVideoPlayer player) {
        mPlayer = player;
    }
    public void setVideoHeight(int height) {
        mVideoHeight = height;
    }
}
