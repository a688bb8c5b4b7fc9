/*
 * Footer view that inflates a layout holding a Lottie loading animation and a completion row, then
 * switches between them as the refresh layout reports states. onStateChanged rewinds the animation
 * to frame 0 and shows it for idle and release states, plays it for Refreshing and Loading, and
 * only logs RefreshReleased. onFinish hides the animation, slides the completion row up into view
 * and returns the inherited finish duration. The constructor fills the view fields that every
 * later handler uses.
 */
package com.scwang.smart.refresh.layout.header;

import android.animation.Animator;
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
import com.baidu.crm.utils.log.LogUtil;
import com.baidu.xin.aiqicha.R;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * 带 Lottie 加载动画的刷新底部
 */
@SuppressWarnings({"unused"})
public class CustomerRefreshFooter extends ClassicsAbstract<CustomerRefreshFooter> implements RefreshFooter {

    private LottieAnimationView loadingAnimation;

    // Shown only by onFinish; each state that rewinds or plays the animation hides it again.
    private LinearLayout completeLayout;
    private TextView completeText;
    private ImageView completeImage;

    private boolean noMoreData = false;
    private boolean enableLoading = true;


    public CustomerRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The children must exist before any refresh callback, since the handlers use them
        // directly.
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with this view as parent, so the returned view is this footer and the lookups
        // search its new children.
        View view = inflate(context, R.layout.page_data_loader_loading_layout_newbridge, this);
        loadingAnimation = (LottieAnimationView)view.findViewById(R.id.lottie);
        completeLayout = (LinearLayout)view.findViewById(R.id.ll_complete);
        completeImage = (ImageView) view.findViewById(R.id.iv_complete);
        completeText = (TextView) view.findViewById(R.id.tv_complete);

        loadingAnimation.setVisibility(View.VISIBLE);
        completeLayout.setVisibility(View.GONE);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // The completion row is swapped in before the delay is returned, so it is what shows
        // during the finish period.
        showCompleteView();
        return super.onFinish(layout, success);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Any state not listed leaves the views as they are.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                resetToIdle();
                break;
            case Refreshing:
                startLoadingAnimation();
                break;
            case RefreshReleased:
                LogUtil.d("--RefreshReleased--");
                break;
            case ReleaseToRefresh:
                resetToReleased();
                break;
            case ReleaseToTwoLevel:
                resetToReleased();
                break;
            case Loading:
                startLoadingAnimation();
                break;
        }
    }


    // Stops the animation on its first frame and hides the completion row; resetToReleased runs
    // the same steps.
    private void resetToIdle() {
        loadingAnimation.pauseAnimation();
        loadingAnimation.setProgress(0);
        loadingAnimation.setVisibility(VISIBLE);
        completeLayout.setVisibility(GONE);
    }

    private void resetToReleased() {
        loadingAnimation.pauseAnimation();
        loadingAnimation.setProgress(0);
        loadingAnimation.setVisibility(VISIBLE);
        completeLayout.setVisibility(GONE);
    }

    // Visibility is set before playAnimation() is called, and progress is put back to 0 after it. Both
    // Refreshing and Loading come through here.
    private void startLoadingAnimation() {
        loadingAnimation.setVisibility(VISIBLE);
        loadingAnimation.playAnimation();
        loadingAnimation.setProgress(0.0f);
        completeLayout.setVisibility(GONE);
    }

    // The animation is stopped at frame 0 and hidden so only the completion row shows.
    private void showCompleteView() {
        loadingAnimation.pauseAnimation();
        loadingAnimation.setProgress(0);
        loadingAnimation.setVisibility(GONE);
        completeLayout.setVisibility(VISIBLE);

        playEntranceAnimation(completeLayout);
    }

    private void playEntranceAnimation(View view){
        ObjectAnimator objectAnimator = new ObjectAnimator();
        // translationX goes from 0 to 0, so only the vertical move shows: the row starts 200
        // pixels below its place and rises to 0 over the 200 ms set below.
        Animator animatorX = objectAnimator.ofFloat(view, "translationX", new float[] { 0, 0 });
        Animator animatorY = objectAnimator.ofFloat(view, "translationY", new float[] { 200, 0 });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.setDuration(200);
        animatorSet.start();
    }
}
