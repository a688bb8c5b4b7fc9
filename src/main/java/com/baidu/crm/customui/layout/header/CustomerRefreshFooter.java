/*
 * Load-more footer for the SmartRefreshLayout library that switches between a Lottie loading
 * animation and a "complete" row. The constructors chain to initView, which inflates the layout
 * and finds both views. Refresh-state changes then drive the views: pull and release states rewind
 * the animation to its first frame and hide the row, loading and refreshing states play the
 * animation, and onFinish hides the animation and slides the row up into place. Each state method
 * sets the visibility of both views, so each one fully decides what is shown.
 */
package com.baidu.crm.customui.layout.header;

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
import com.baidu.crm.customui.R;
import com.scwang.smart.refresh.layout.header.ClassicsAbstract;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.baidu.crm.utils.log.LogUtil;

public class CustomerRefreshFooter extends ClassicsAbstract<CustomerRefreshFooter> implements RefreshFooter {

    public boolean fakeLoading = false;

    public LottieAnimationView mLottie;
    public LinearLayout mLayoutComplete;
    public ImageView mIvComplete;
    public TextView mTvComplete;

    public boolean mPullDown = true;
    /**
     * Starting translationY offset of the completion row's slide-in, in pixels; it animates from
     * here to 0.
     */
    public float value = 200F;
    /**
     * Duration of the slide-in, in milliseconds.
     */
    public int time = 200;

    public CustomerRefreshFooter(Context context) {
        this(context, null);
    }

    public CustomerRefreshFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated layout to the footer, so the findViewById
        // calls below search the footer's own children.
        View view = View.inflate(context, R.layout.page_data_loader_loading_layout_newbridge, this);
        mLottie = view.findViewById(R.id.lottie);
        mLayoutComplete = view.findViewById(R.id.ll_complete);
        mIvComplete = view.findViewById(R.id.iv_complete);
        mTvComplete = view.findViewById(R.id.tv_complete);

        // Starts in the loading look: animation visible, completion row hidden.
        mLottie.setVisibility(VISIBLE);
        mLayoutComplete.setVisibility(GONE);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Views are switched before the base class runs; its return value is handed back to the
        // refresh layout unchanged.
        onComplete();
        return super.onFinish(layout, success);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // RefreshReleased only logs, and states not listed fall to default, so neither of them
        // changes the views.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                onPull();
                break;
            case RefreshReleased:
                LogUtil.d("--RefreshReleased--");
                break;
            case ReleaseToTwoLevel:
            case ReleaseToRefresh:
                onRelease();
                break;
            case Loading:
            case Refreshing:
                onRefresh();
                break;
            default:
                break;
        }
    }

    private void onComplete() {
        mLottie.pauseAnimation();
        mLottie.setProgress(0F);
        mLottie.setVisibility(GONE);

        mLayoutComplete.setVisibility(VISIBLE);

        appearFromBottom(mLayoutComplete);
    }

    private void appearFromBottom(View targetView) {
        new ObjectAnimator();
        // translationX goes from 0 to 0, so only the vertical move is visible: with value 200 and
        // time 200, the row starts 200 px below its spot and rises to it in 200 ms.
        ObjectAnimator animationX = ObjectAnimator.ofFloat(targetView, "translationX", 0, 0);
        ObjectAnimator animationY = ObjectAnimator.ofFloat(targetView, "translationY", value, 0);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animationX, animationY);
        animatorSet.setDuration(time);
        animatorSet.start();
    }

    /**
     * Same steps as onRelease: stop, rewind to frame 0 and show the paused animation, so the user
     * sees a still first frame while dragging.
     */
    private void onPull() {
        mLottie.pauseAnimation();
        mLottie.setProgress(0F);
        mLottie.setVisibility(VISIBLE);

        mLayoutComplete.setVisibility(GONE);
    }

    private void onRelease() {
        mLottie.pauseAnimation();
        mLottie.setProgress(0F);
        mLottie.setVisibility(VISIBLE);

        mLayoutComplete.setVisibility(GONE);
    }

    private void onRefresh() {
        mLottie.setVisibility(VISIBLE);
        mLottie.playAnimation();
        // Progress is reset after playback starts, so the running animation is put back at its
        // first frame.
        mLottie.setProgress(0F);

        mLayoutComplete.setVisibility(GONE);
    }
}
