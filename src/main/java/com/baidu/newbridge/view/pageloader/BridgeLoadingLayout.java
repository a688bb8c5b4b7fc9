/*
 * A pull-to-refresh indicator view that switches between a Lottie spinner and a completion row
 * made of an icon and a text. The overridden CustomLayout callbacks each either rewind the
 * spinner, play it, or hide it and show the row. setCompleteText sets the icon and text visibility
 * that refreshing and resetRefreshComplete later read to decide whether the row is shown at all.
 * The fakeLoading flag makes the next refreshing call skip the spinner and show the row at once,
 * and it keeps reset from undoing that row.
 */
package com.baidu.newbridge.view.pageloader;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.commonkit.ui.pulltorefresh.CustomLayout;
import com.baidu.xin.aiqicha.R;

public class BridgeLoadingLayout extends CustomLayout {

    /**
     * Spinner shown while dragging and loading. Its animation asset is replaced only when
     * mPullDown is false.
     */
    private LottieAnimationView mLottie;

    /**
     * Completion row. It is collapsed to GONE only when both the icon and the text are INVISIBLE.
     */
    private LinearLayout mLayoutComplete;

    private ImageView mIvComplete;

    private TextView mTvComplete;

    /**
     * While true, the next refreshing() shows the completion row instead of playing the spinner
     * and then clears this flag, and reset() leaves the views as they are.
     */
    private boolean fakeLoading = false;

    // false uses the pull-up loading animation
    private boolean mPullDown = true;

    public BridgeLoadingLayout(Context context) {
        super(context);
        initView(context);
    }

    public BridgeLoadingLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BridgeLoadingLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The field initializer has already set mPullDown to true when this line runs, so the
     * assignment must come before initView, which reads it to pick the animation.
     */
    public BridgeLoadingLayout(Context context, boolean pullDown) {
        super(context);
        this.mPullDown = pullDown;
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.page_data_loader_loading_layout_newbridge, this);
        mLottie = (LottieAnimationView) view.findViewById(R.id.lottie);
        // In the pull-down case setAnimation is not called, so whatever animation the inflated
        // view already holds stays.
        if (!mPullDown) {
            mLottie.setAnimation("lottie/lottie_loading_list_pull_up_data.json");
        }
        mLayoutComplete = (LinearLayout) view.findViewById(R.id.ll_complete);
        mIvComplete = (ImageView) view.findViewById(R.id.iv_complete);
        mTvComplete = (TextView) view.findViewById(R.id.tv_complete);
        // Start in the loading state with the completion row hidden.
        mLottie.setVisibility(View.VISIBLE);
        mLayoutComplete.setVisibility(View.GONE);
    }

    /**
     * Null or empty text marks both icon and text INVISIBLE, which is the exact state that makes
     * the completion row collapse later. Otherwise add decides the icon: VISIBLE if true, GONE if
     * false. A GONE icon next to visible text still counts as content, so the row is shown.
     */
    public void setCompleteText(String text, boolean add) {
        if (TextUtils.isEmpty(text)) {
            mIvComplete.setVisibility(View.INVISIBLE);
            mTvComplete.setVisibility(View.INVISIBLE);
        } else {
            if (add) {
                mIvComplete.setVisibility(View.VISIBLE);
            } else {
                mIvComplete.setVisibility(View.GONE);
            }
            mTvComplete.setVisibility(View.VISIBLE);
            mTvComplete.setText(text);
        }
    }

    /**
     * Same rules as the String overload, but for CharSequence text such as styled text.
     */
    public void setCompleteText(CharSequence text, boolean add) {
        if (TextUtils.isEmpty(text)) {
            mIvComplete.setVisibility(View.INVISIBLE);
            mTvComplete.setVisibility(View.INVISIBLE);
        } else {
            if (add) {
                mIvComplete.setVisibility(View.VISIBLE);
            } else {
                mIvComplete.setVisibility(View.GONE);
            }
            mTvComplete.setVisibility(View.VISIBLE);
            mTvComplete.setText(text);
        }
    }

    @Override
    public void onPull(float scale) {
        // Pausing and rewinding to frame 0 keeps the spinner still while the user drags. The scale
        // argument is not used.
        mLottie.pauseAnimation();
        mLottie.setProgress(0);
        mLottie.setVisibility(View.VISIBLE);
        mLayoutComplete.setVisibility(View.GONE);
    }

    @Override
    public void pullToRefresh() {
        mLottie.pauseAnimation();
        mLottie.setProgress(0);
        mLottie.setVisibility(View.VISIBLE);
        mLayoutComplete.setVisibility(View.GONE);
    }

    @Override
    public void releaseToRefresh() {

    }

    @Override
    public void refreshing() {
        // Normal path: show the spinner and play it from the first frame.
        if (!fakeLoading) {
            mLottie.setVisibility(View.VISIBLE);
            mLottie.playAnimation();
            mLottie.setProgress(0);
            mLayoutComplete.setVisibility(View.GONE);
        } else {
            // Fake path: no spinner. The completion row appears immediately, and the flag is
            // cleared so the following refresh animates normally.
            mLottie.pauseAnimation();
            mLottie.setProgress(0);
            mLottie.setVisibility(View.GONE);
            // Both children are INVISIBLE only after setCompleteText received null or empty text,
            // and then there is nothing to show.
            if (mIvComplete.getVisibility() == View.INVISIBLE && mTvComplete.getVisibility() == View.INVISIBLE) {
                mLayoutComplete.setVisibility(View.GONE);
            } else {
                mLayoutComplete.setVisibility(View.VISIBLE);
                appearFromBottom(mLayoutComplete);
            }
            fakeLoading = false;
        }
    }

    @Override
    public void resetRefreshComplete() {
        // Same outcome as the fake path of refreshing(), but fakeLoading is left unchanged.
        mLottie.pauseAnimation();
        mLottie.setProgress(0);
        mLottie.setVisibility(View.GONE);
        if (mIvComplete.getVisibility() == View.INVISIBLE && mTvComplete.getVisibility() == View.INVISIBLE) {
            mLayoutComplete.setVisibility(View.GONE);
        } else {
            mLayoutComplete.setVisibility(View.VISIBLE);
            appearFromBottom(mLayoutComplete);
        }
    }

    @Override
    public void reset() {
        // Skipped while fakeLoading is set so that a completion row prepared for the fake pass is
        // not replaced by the spinner.
        if (!fakeLoading) {
            mLottie.pauseAnimation();
            mLottie.setProgress(0);
            mLottie.setVisibility(View.VISIBLE);
            mLayoutComplete.setVisibility(View.GONE);
        }
    }

    public boolean isFakeLoading() {
        return fakeLoading;
    }

    public void setFakeLoading(boolean fakeLoading) {
        this.fakeLoading = fakeLoading;
    }

    /**
     * Slides the view up into place: translationY goes from 200 px to 0 over 200 ms, and
     * translationX stays at 0.
     */
    private void appearFromBottom(View view) {
        ObjectAnimator animator = new ObjectAnimator();
        ObjectAnimator animationX = ObjectAnimator.ofFloat(view, "translationX", 0, 0);
        ObjectAnimator animationY = ObjectAnimator.ofFloat(view, "translationY", 200, 0);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animationX, animationY);
        animatorSet.setDuration(200);
        animatorSet.start();
    }
}
