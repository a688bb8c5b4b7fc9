/*
 * Drives an AdCriusPopView laid over a container. The constructor builds the view, starts a
 * countdown timer and subscribes to AdVideoDetailEvent on BdEventBus, whose events pause and
 * resume the countdown. When the countdown finishes, showPopView makes the view visible and
 * reports its measured height through OuterListener; that listener must be set by then, or the
 * view stays hidden. After that, the host feeds scroll positions into onScroll and onScrollEnd,
 * which fade or hide the view, and release unregisters from the bus, hides the view and drops the
 * timer.
 */
package com.baidu.swan.game.ad.maxview;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.baidu.searchbox.bdeventbus.Action;
import com.baidu.searchbox.bdeventbus.BdEventBus;
import com.baidu.swan.game.ad.entity.AdPortraitVideoInfo;
import com.baidu.swan.game.ad.interfaces.ICriusPopListener;
import com.baidu.swan.game.ad.utils.CountDownTimer;

public class AdWebviewPopoverController {

    /**
     * Fraction of contentHeight at which the onScroll fade reaches zero alpha.
     */
    public static final float ALPHA_CHANGE_THRESHOLD = 0.75f;
    public AdCriusPopView mCriusPopView;
    /**
     * Plain token used as the subscriber key on BdEventBus, so release can unregister exactly this
     * controller's subscription.
     */
    public Object mActivityEventObject;
    /**
     * Holds the visibility last set by events 1 and 2; event 4 resumes the timer only while it is
     * true.
     */
    public boolean mIsVideoVisible;
    public CountDownTimer mTimeoutTimer;
    public OuterListener mOuterListener;
    /**
     * Set by onScrollEnd once the view is visible; onScroll ignores all input until then.
     */
    public boolean mHasShow;
    public int mPopviewHeight;
    /**
     * Stays true unless hidePopoverView closed the view, and is passed to
     * OuterListener.handleClose as its second argument.
     */
    public boolean mIsmanualClose;


    public AdWebviewPopoverController(@NonNull ViewGroup container, @NonNull AdPortraitVideoInfo info) {
        mActivityEventObject = new Object();
        mIsVideoVisible = true;
        mIsmanualClose = true;

        initPopoverView(container, info);
        registerVideoDetailEventBus();
    }

    private void hidePopoverView() {
        if (mCriusPopView == null) {
            return;
        }
        if (mCriusPopView.getVisibility() == View.VISIBLE) {
            // Cleared before hiding so the close callback reports this close as not manual.
            mIsmanualClose = false;
            mCriusPopView.hide(false);
        }
    }

    private void initPopoverView(@NonNull ViewGroup container, @NonNull AdPortraitVideoInfo info) {
        // Runs once; a second call keeps the existing view and timer.
        if (mCriusPopView != null) {
            return;
        }
        mCriusPopView = new AdCriusPopView(container.getContext());

        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
        params.gravity = Gravity.TOP;
        mCriusPopView.setContainer(container, params);
        mCriusPopView.setData(info);
        mCriusPopView.setCriusPopListener(new ICriusPopListener() {
            @Override
            public void close(boolean isClickClose, long playProgress) {
                // Forwards the view's click flag together with mIsmanualClose; playProgress is not
                // passed on.
                if (mOuterListener != null) {
                    mOuterListener.handleClose(isClickClose, mIsmanualClose);
                }
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onClick() {
                // Clicks are forwarded only while the view is visible.
                if (mCriusPopView != null && mCriusPopView.getVisibility() == View.VISIBLE) {
                    if (mOuterListener != null) {
                        mOuterListener.handleClick(true);
                    }
                }
            }

            @Override
            public void onPrepared() {

            }
        });

        // When the countdown finishes, the view is shown and the timer cancelled. Pause and resume
        // calls from the event bus stretch the delay.
        int timeout = 8000;
        mTimeoutTimer = new CountDownTimer(timeout, 1000).setStatusListener(new CountDownTimer.StatusListener() {
            @Override
            public void onFinish() {
                showPopView();
                if (mTimeoutTimer != null) {
                    mTimeoutTimer.cancel();
                }
            }
        });
        mTimeoutTimer.start();

        // The height is measured once here and cached for onShow and for the onScroll fade, so
        // later content changes do not update it.
        mCriusPopView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopviewHeight = mCriusPopView.getMeasuredHeight();
    }

    private void registerVideoDetailEventBus() {
        // Event 1 marks the video visible and resumes the timer; 2 marks it invisible and pauses
        // it; 3 and 5 pause without touching the flag. Event 4 resumes only while the flag is
        // true, so 2 followed by 4 leaves the timer paused until a 1 arrives. Other types are
        // ignored, and after release the null timer turns every event into a no-op.
        BdEventBus.Companion.getDefault().lazyRegister(mActivityEventObject,
                AdVideoDetailEvent.class,
                1,
                new Action<AdVideoDetailEvent>() {
                    @Override
                    public void call(AdVideoDetailEvent eventObj) {
                        if (mTimeoutTimer == null) {
                            return;
                        }
                        switch (eventObj.eventType) {
                            case 1: {
                                mIsVideoVisible = true;
                                mTimeoutTimer.resume();
                                break;
                            }
                            case 3:
                            case 5: {
                                mTimeoutTimer.pause();
                                break;
                            }
                            case 2: {
                                mIsVideoVisible = false;
                                mTimeoutTimer.pause();
                                break;
                            }
                            case 4: {
                                if (mIsVideoVisible) {
                                    mTimeoutTimer.resume();
                                }
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                    }
                });
    }

    final void showPopView() {
        if (mCriusPopView == null) {
            return;
        }
        // Without a listener the view is kept GONE, so setOuterListener must run before the
        // countdown ends.
        if (mOuterListener == null) {
            if (mCriusPopView != null) {
                mCriusPopView.setVisibility(View.GONE);
            }
            return;
        }
        mCriusPopView.setVisibility(View.VISIBLE);
        mOuterListener.onShow(mPopviewHeight);
    }

    public int getPopoverHeight() {
        return mPopviewHeight;
    }

    public boolean isPopVisible() {
        if (mCriusPopView == null) {
            return false;
        }
        return mCriusPopView.getVisibility() == View.VISIBLE;
    }

    public void onScroll(int viewTop, int contentHeight, int scrollY) {
        if (mCriusPopView == null) {
            return;
        }
        if (!mHasShow) {
            return;
        }
        if (mCriusPopView.getVisibility() != View.VISIBLE) {
            return;
        }
        // Example with contentHeight 1000 and mPopviewHeight 200: v1 = 750 and v2 = 800. A viewTop
        // of 850 gives alpha 1, 775 gives 1 - 25/50 = 0.5, and 750 or lower clamps to 0.
        if (viewTop < contentHeight && viewTop > scrollY) {
            float v1 = contentHeight * ALPHA_CHANGE_THRESHOLD;
            int v2 = contentHeight - mPopviewHeight;
            if (viewTop >= v2) {
                mCriusPopView.setAlpha(1f);
            } else {
                float alpha = Math.max(0.f, 1 - (float) (v2 - viewTop) / (v2 - v1));
                mCriusPopView.setAlpha(alpha);
            }
        } else {
            // Once viewTop leaves the band above scrollY and below contentHeight, the view is
            // hidden and the close is reported as not manual.
            hidePopoverView();
        }

    }

    public void onScrollEnd() {
        if (mCriusPopView == null) {
            return;
        }
        // Arms onScroll only if the view was already shown by the countdown.
        if (mCriusPopView.getVisibility() == View.VISIBLE) {
            mHasShow = true;
            if (mOuterListener != null) {
                mOuterListener.onFinishScroll();
            }
        }
    }

    /**
     * Unregisters first so no event can resume the timer during teardown. Nulling the timer makes
     * later bus callbacks return early.
     */
    public void release() {
        BdEventBus.Companion.getDefault().unregister(mActivityEventObject);
        hidePopoverView();
        if (mTimeoutTimer != null) {
            mTimeoutTimer.cancel();
            mTimeoutTimer = null;
        }
    }

    public void setOuterListener(OuterListener listener) {
        mOuterListener = listener;
    }

    /**
     * Callbacks to the host; handleClose receives mIsmanualClose as its second argument, and
     * onShow receives the cached measured height.
     */
    public interface OuterListener {
        void handleClick(boolean fromPopView);

        void handleClose(boolean isByUser, boolean isCloseByPlayTime);

        void onFinishScroll();

        void onShow(int height);
    }

}
