/*
 * A pull-to-refresh header for the SmartRefreshLayout library that shows a loading indicator while
 * the user pulls and refreshes, then a completion view once refreshing finishes. onStateChanged
 * maps each RefreshState to onPull, onRelease or onRefresh. Each of these shows the indicator and
 * hides the completion views. onFinish calls onComplete, which hides the indicator and slides up
 * either the view added through addHeadFinishView or the default complete layout. The isGif flag
 * decides whether these methods drive the GIF view or the Lottie animation, and onMoving scrubs
 * the Lottie progress with the drag distance while it is visible.
 */
package com.baidu.newbridge.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.crm.customui.imageview.GifImageView;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.header.ClassicsAbstract;
import com.baidu.crm.customui.layout.header.CustomerRefreshHead;
import com.baidu.crm.utils.log.LogUtil;
import com.baidu.xin.aiqicha.R;

public class CustomerRefreshHead1 extends ClassicsAbstract<CustomerRefreshHead> implements RefreshHeader {
    public View customerFinishView;
    public LottieAnimationView mLottie;
    public ImageView mIvComplete;
    public LinearLayout mLayoutComplete;
    public TextView mTvComplete;
    public boolean fakeLoading = false;
    public LinearLayout mLineaView;
    public boolean mPullDown = true;
    /**
     * Starting translationY offset for appearFromBottom, in pixels: with 200 the view starts 200
     * px below its final place and slides up to 0 over time milliseconds.
     */
    public float value = 200;
    public int time = 200;


    public GifImageView gifImageView;
    /**
     * Set to true only by setGifImage and never cleared here, so once set, the phase methods
     * toggle only the GIF view and leave the Lottie view untouched.
     */
    public boolean isGif;

    public CustomerRefreshHead1(Context context) {
        this(context, null, 0);
    }

    public CustomerRefreshHead1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerRefreshHead1(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void appearFromBottom(View view) {
        // Animating X from 0 to 0 holds the horizontal position fixed, so only the vertical slide
        // is visible.
        ObjectAnimator the_animator_a = ObjectAnimator.ofFloat(view, "translationX", 0, 0);
        ObjectAnimator the_animator_b = ObjectAnimator.ofFloat(view, "translationY", value, 0);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(the_animator_a, the_animator_b);
        animSet.setDuration(time);
        animSet.start();
    }

    private void initView(Context context) {
        // Passing this header as the root attaches the inflated layout directly under it, so the
        // lookups below search its children.
        View view = View.inflate(context, R.layout.page_data_loader_loading_layout_newbridge1, this);
        mLottie = view.findViewById(com.baidu.crm.splash.R.id.lottie);
        mLayoutComplete = view.findViewById(com.baidu.crm.splash.R.id.ll_complete);
        mIvComplete = view.findViewById(com.baidu.crm.splash.R.id.iv_complete);
        mTvComplete = view.findViewById(com.baidu.crm.splash.R.id.tv_complete);
        mLottie.setVisibility(View.VISIBLE);
        mLayoutComplete.setVisibility(View.GONE);
        mLineaView = view.findViewById(com.baidu.crm.splash.R.id.loading_view);
        gifImageView = view.findViewById(R.id.list_gif_loading_iv);
    }

    public void addHeadFinishView(View view) {
        // Removing the previous view first keeps at most one custom finish view inside mLineaView,
        // so a second call replaces it rather than stacking.
        if (customerFinishView != null) {
            mLineaView.removeView(customerFinishView);
        }
        customerFinishView = view;
        mLineaView.addView(view);
    }

    private void onComplete() {
        if (isGif) {
            gifImageView.setVisibility(GONE);
        } else {
            mLottie.pauseAnimation();
            mLottie.setProgress(0);
            mLottie.setVisibility(View.GONE);
        }
        // A custom finish view, when present, takes precedence and the default complete layout
        // stays hidden.
        if (customerFinishView != null) {
            customerFinishView.setVisibility(View.VISIBLE);
            mLayoutComplete.setVisibility(View.GONE);
            appearFromBottom(customerFinishView);
        } else {
            mLayoutComplete.setVisibility(View.VISIBLE);
            appearFromBottom(mLayoutComplete);
        }
    }

    private void onPull() {
        if (isGif) {
            gifImageView.setVisibility(VISIBLE);
        } else {
            // Pausing at frame 0 leaves the animation still, so onMoving can set its progress from
            // the drag.
            mLottie.pauseAnimation();
            mLottie.setProgress(0);
            mLottie.setVisibility(View.VISIBLE);
        }

        if (customerFinishView != null) {
            customerFinishView.setVisibility(View.GONE);
        }
        mLayoutComplete.setVisibility(GONE);
    }

    /**
     * 下拉刷新动画
     */
    private void onRefresh() {
        if (isGif) {
            gifImageView.setVisibility(VISIBLE);
        } else {
            mLottie.setVisibility(View.VISIBLE);
            // Starts the animation, then sets its progress to 0.
            mLottie.playAnimation();
            mLottie.setProgress(0);
        }
        if (customerFinishView != null) {
            customerFinishView.setVisibility(View.GONE);
        }
        mLayoutComplete.setVisibility(GONE);
    }

    private void onRelease() {
        if (isGif) {
            gifImageView.setVisibility(VISIBLE);
        } else {
            mLottie.pauseAnimation();
            mLottie.setProgress(0);
            mLottie.setVisibility(View.VISIBLE);
        }
        if (customerFinishView != null) {
            customerFinishView.setVisibility(View.GONE);
        }
        mLayoutComplete.setVisibility(GONE);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        onComplete();
        // The delay returned by the base class is passed through unchanged; onComplete has already
        // switched the views by this point.
        return super.onFinish(refreshLayout, success);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);
        // In GIF mode setGifImage hides the Lottie view, and nothing here makes it visible again,
        // so this scrubbing is skipped.
        if (mLottie.getVisibility() == View.VISIBLE) {
            // Progress is the inverse of the drag percent, clamped to 0..1: percent 0.25 gives
            // 0.75, and percent 1.3 gives 0. The animation therefore runs backward as the header
            // is pulled further.
            if (percent > 1) {
                mLottie.setProgress(0f);
            } else if (percent < 0) {
                mLottie.setProgress(1f);
            } else {
                mLottie.setProgress(1.0f - percent);
            }
        }
    }


    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // RefreshReleased only logs, so the views stay as the previous state left them. States not
        // listed here change nothing, and Loading reuses the refreshing visuals.
        switch (newState) {
            case None:
                onPull();
                LogUtil.d("-----------None---------");
                break;
            case PullDownToRefresh:
                onPull();
                LogUtil.d("-----------PullDownToRefresh---------");
                break;
            case Refreshing:
                onRefresh();
                LogUtil.d("-----------Refreshing---------");
                break;
            case RefreshReleased:
                LogUtil.d("-----------RefreshReleased---------");
                break;
            case ReleaseToRefresh:
                onRelease();
                LogUtil.d("-----------ReleaseToRefresh---------");
                break;
            case ReleaseToTwoLevel:
                onRelease();
                LogUtil.d("-----------ReleaseToTwoLevel---------");
                break;
            case Loading:
                onRefresh();
                LogUtil.d("-----------Loading---------");
                break;
        }
    }

    /**
     * Switches the header to GIF mode for good: the Lottie view is hidden here, and later phase
     * changes only toggle the GIF view.
     */
    public void setGifImage(int gif){
        isGif=true;
        gifImageView.setVisibility(View.VISIBLE);
        mLottie.setVisibility(View.GONE);
        gifImageView.loadGif(gif,false);
    }

    /**
     * Loads a Lottie animation by asset name into the existing view; it does not clear isGif, so
     * after setGifImage the animation stays hidden.
     */
    public void setLottieRes(String name) {
        mLottie.setAnimation(name);
    }
}
