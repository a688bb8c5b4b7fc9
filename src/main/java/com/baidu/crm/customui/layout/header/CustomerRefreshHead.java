/*
 * Pull-to-refresh header for the SmartRefreshLayout library that shows one of two indicator modes:
 * a Lottie animation by default, or a pair of GIFs once setGifRes succeeds. The refresh layout
 * drives it through onStateChanged, onMoving and onFinish, which route into onPull, onRelease,
 * onRefresh and onComplete. Each of these toggles the same inflated child views according to the
 * shared isLoadingAnim flag. On finish, either a view supplied through addHeadFinishView or the
 * built-in completion row is shown and slid up from below. initView runs in the constructor, so
 * the inflated view fields are set before any callback arrives.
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
import com.baidu.crm.customui.imageview.GifDecoderUtils;
import com.baidu.crm.customui.imageview.GifImageView;
import com.scwang.smart.refresh.layout.header.ClassicsAbstract;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class CustomerRefreshHead extends ClassicsAbstract<CustomerRefreshHead> implements
        RefreshHeader {

    public LottieAnimationView mLottieLoading;
    public View mLottieLayout;
    public TextView mTvComplete;
    public ImageView mIvComplete;
    public LinearLayout mLayoutComplete;
    /**
     * Played during refresh in GIF mode, while pullGif instead shows single frames from
     * pullGifDrawable, chosen by the pull percent.
     */
    public GifImageView loadingGif;
    public ImageView pullGif;
    public TextView textView;
    public GifDecoderUtils pullGifDrawable;
    /**
     * Selects the indicator mode: false uses mLottieLoading, true uses the pullGif and loadingGif
     * pair with the textView tip; in this class only setGifRes sets it to true.
     */
    public boolean isLoadingAnim = false;
    public View customerFinishView;
    public LinearLayout mLineaView;

    /**
     * Starting vertical offset in pixels and duration in milliseconds for appearFromBottom, so
     * with the defaults the finish view rises 200 px over 200 ms.
     */
    public float value = 200.0f;
    public int time = 200;

    public CustomerRefreshHead(Context context) {
        this(context, null, 0);
    }

    public CustomerRefreshHead(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerRefreshHead(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    /**
     * Slides the view from value pixels below its laid-out position back to zero translation over
     * time milliseconds; translationX runs from 0 to 0, so the horizontal position stays where it
     * is.
     */
    private void appearFromBottom(View view) {
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", 0F, 0F);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", value, 0F);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationX, translationY);
        animatorSet.setDuration(time);
        animatorSet.start();

    }

    /**
     * Inflates the layout with this header as parent, caches the child views, and hides every
     * indicator until a state callback makes one visible.
     */
    private void initView(Context context) {
        View rootView = View.inflate(context,
                R.layout.page_data_loader_loading_layout_newbridge, this);
        mLottieLoading = rootView.findViewById(R.id.lottie);
        mLayoutComplete = rootView.findViewById(R.id.ll_complete);
        mIvComplete = rootView.findViewById(R.id.iv_complete);
        mTvComplete = rootView.findViewById(R.id.tv_complete);
        pullGif = rootView.findViewById(R.id.head_pull_gif);
        mLottieLayout = rootView.findViewById(R.id.lottie_layout_con);
        loadingGif = rootView.findViewById(R.id.head_loading_gif);
        textView = rootView.findViewById(R.id.head_loading_tip);

        mLottieLoading.setVisibility(VISIBLE);
        textView.setVisibility(INVISIBLE);
        pullGif.setVisibility(INVISIBLE);
        loadingGif.setVisibility(INVISIBLE);
        mLottieLoading.setVisibility(INVISIBLE);
        mLayoutComplete.setVisibility(View.GONE);
        // This is the container that addHeadFinishView inserts the custom finish view into.
        mLineaView=rootView.findViewById(R.id.loading_view);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The indicators are swapped for the completion view before delegating to the base class,
        // whose return value is passed through unchanged.
        onComplete();
        return super.onFinish(refreshLayout, success);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);
        // Frame scrubbing applies only in GIF mode while the pull image is shown, that is, after
        // onPull or onRelease has made it visible.
        if (pullGif.getVisibility() != VISIBLE) {
            return;
        }
        if (!isLoadingAnim) {
            return;
        }

        // show the pull gif frame that matches the pull percent
        if (pullGifDrawable != null) {
            if (percent > 1) {
                pullGif.setImageBitmap(pullGifDrawable.getFrame(pullGifDrawable.getFrameCount() - 1));
            } else if (percent < 0) {
                pullGif.setImageBitmap(pullGifDrawable.getFrame(0));
            } else {
                // Maps percent to a zero-based frame: with 20 frames, percent 0.5 gives (int)10 -
                // 1 = 9, percent 0.02 gives 0 - 1 = -1, which Math.max clamps to 0, and percent 1
                // gives 19, the last frame.
                int percentToIndex = Math.max(0, ((int) (percent * pullGifDrawable.getFrameCount()) - 1));
                pullGif.setImageBitmap(pullGifDrawable.getFrame(percentToIndex));
            }
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout,
            @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Loading and Refreshing share onRefresh, and ReleaseToRefresh and ReleaseToTwoLevel share
        // onRelease; other states leave the views as they are.
        switch (newState) {
            case PullDownToRefresh:
                onPull();
                break;
            case Loading:
                onRefresh();
                break;
            case ReleaseToRefresh:
                onRelease();
                break;
            case Refreshing:
                onRefresh();
                break;
            case ReleaseToTwoLevel:
                onRelease();
                break;
            default:
                break;
        }
    }

    /**
     * Used while dragging below the release threshold; in Lottie mode the animation is frozen at
     * its first frame, and any completion view left from an earlier finish is hidden.
     */
    private void onPull() {
        mLottieLayout.setVisibility(VISIBLE);
        if (isLoadingAnim) {
            pullGif.setVisibility(VISIBLE);
            loadingGif.setVisibility(INVISIBLE);
            textView.setText("下拉刷新");
        } else {
            mLottieLoading.pauseAnimation();
            mLottieLoading.setProgress(0);
            mLottieLoading.setVisibility(VISIBLE);
        }
        if (customerFinishView != null) {
            customerFinishView.setVisibility(GONE);
        }
        mLayoutComplete.setVisibility(GONE);
    }

    /**
     * Same view setup as onPull but with a different tip text, so the two differ only in the
     * GIF-mode message.
     */
    private void onRelease() {
        mLottieLayout.setVisibility(VISIBLE);
        if (isLoadingAnim) {
            pullGif.setVisibility(VISIBLE);
            loadingGif.setVisibility(INVISIBLE);
            textView.setText("松手刷新");
        } else {
            mLottieLoading.pauseAnimation();
            mLottieLoading.setProgress(0);
            mLottieLoading.setVisibility(VISIBLE);
        }
        if (customerFinishView != null) {
            customerFinishView.setVisibility(GONE);
        }
        mLayoutComplete.setVisibility(GONE);
    }

    /**
     * Starts the active indicator: the loading GIF in GIF mode, or otherwise the Lottie animation
     * played from progress 0.
     */
    private void onRefresh() {
        mLottieLayout.setVisibility(VISIBLE);
        if (isLoadingAnim) {
            pullGif.setVisibility(INVISIBLE);
            loadingGif.setVisibility(VISIBLE);
            loadingGif.startGif();
            textView.setText("刷新中");
        } else {
            mLottieLoading.setVisibility(VISIBLE);
            mLottieLoading.playAnimation();
            mLottieLoading.setProgress(0);
        }
        if (customerFinishView != null) {
            customerFinishView.setVisibility(GONE);
        }
        mLayoutComplete.setVisibility(GONE);
    }

    /**
     * Hides the indicator container and resets the indicator, so the next pull starts from the
     * pull image or Lottie progress 0, then shows one completion view.
     */
    private void onComplete() {
        mLottieLayout.setVisibility(GONE);
        if (isLoadingAnim) {
            loadingGif.setVisibility(INVISIBLE);
            pullGif.setVisibility(VISIBLE);
            textView.setText("下拉刷新");
        } else {
            mLottieLoading.pauseAnimation();
            mLottieLoading.setProgress(0);
        }

        // A custom finish view takes the place of the built-in completion row, which stays hidden.
        if (customerFinishView != null) {
            customerFinishView.setVisibility(VISIBLE);
            mLayoutComplete.setVisibility(GONE);
            appearFromBottom(customerFinishView);
        } else {
            mLayoutComplete.setVisibility(VISIBLE);
            appearFromBottom(mLayoutComplete);
        }
    }

    /**
     * Sets the Lottie animation by file path; it matters only in Lottie mode, that is, until
     * setGifRes is called with two non-zero ids.
     */
    public void setLottieRes(String filePath) {
        mLottieLoading.setAnimation(filePath);
    }

    public void setGifRes(int loadingGifId, int pullGifId) {
        // A zero id for either GIF leaves the header in Lottie mode with nothing changed.
        if (loadingGifId == 0 || pullGifId == 0) {
            return;
        }
        isLoadingAnim = true;
        mLottieLoading.setVisibility(GONE);
        textView.setVisibility(VISIBLE);
        loadingGif.loadGif(loadingGifId, false);
        // The pull GIF is decoded into frames rather than played, so onMoving can pick a frame by
        // the pull percent.
        pullGifDrawable = new GifDecoderUtils();
        pullGifDrawable.readFromRes(getContext(), pullGifId);
    }

    /**
     * @param view 加载完成的自定义view
     */
    public void addHeadFinishView(View view) {
        // Removing the previous view first means only the latest view passed here stays in the
        // container when this is called repeatedly.
        if (customerFinishView != null) {
            mLineaView.removeView(customerFinishView);
        }
        customerFinishView = view;
        mLineaView.addView(customerFinishView);
    }
}
