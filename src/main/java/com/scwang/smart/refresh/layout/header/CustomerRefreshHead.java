/*
 * Header view built from the same layout as the footer: a Lottie loading animation and a
 * completion row that it swaps as the refresh layout changes state. Idle and release states stop
 * the animation on frame 0 with the row hidden, Refreshing and Loading play it, and
 * RefreshReleased is only logged. When the layout calls onFinish, the animation is hidden, the
 * completion row rises into place, and the inherited finish duration is returned. Every handler
 * relies on the view fields found in the constructor.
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
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * 带 Lottie 加载动画的刷新头部
 */
@SuppressWarnings({"unused"})
public class CustomerRefreshHead extends ClassicsAbstract<CustomerRefreshHead> implements RefreshHeader {

    private LottieAnimationView loadingAnimation;

    // Visible only between onFinish and the next state that resets or plays the animation.
    private LinearLayout completeLayout;
    private TextView completeText;
    private ImageView completeImage;

    private boolean noMoreData = false;
    private boolean enableLoading = true;


    public CustomerRefreshHead(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Runs in the constructor so the children are found before the layout sends any state.
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as parent attaches the inflated children to the header and returns the
        // header itself, which the lookups then search.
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
        // Done first so the completion row is on screen for the whole delay that is returned.
        showCompleteView();
        return super.onFinish(layout, success);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // States missing from this switch change nothing in the view.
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


    // Same steps as resetToReleased: pause, rewind to frame 0, show the animation, hide the
    // completion row.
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

    // Made visible before playAnimation() is called, with progress reset to 0 afterwards. Used for both
    // Refreshing and Loading.
    private void startLoadingAnimation() {
        loadingAnimation.setVisibility(VISIBLE);
        loadingAnimation.playAnimation();
        loadingAnimation.setProgress(0.0f);
        completeLayout.setVisibility(GONE);
    }

    // Leaves the animation paused on frame 0 and out of layout while the completion row is shown.
    private void showCompleteView() {
        loadingAnimation.pauseAnimation();
        loadingAnimation.setProgress(0);
        loadingAnimation.setVisibility(GONE);
        completeLayout.setVisibility(VISIBLE);

        playEntranceAnimation(completeLayout);
    }

    private void playEntranceAnimation(View view){
        ObjectAnimator objectAnimator = new ObjectAnimator();
        // The X animator keeps translationX at 0; the Y animator moves the row from 200 pixels
        // below up to its place, both over 200 ms.
        Animator animatorX = objectAnimator.ofFloat(view, "translationX", new float[] { 0, 0 });
        Animator animatorY = objectAnimator.ofFloat(view, "translationY", new float[] { 200, 0 });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.setDuration(200);
        animatorSet.start();
    }
}
