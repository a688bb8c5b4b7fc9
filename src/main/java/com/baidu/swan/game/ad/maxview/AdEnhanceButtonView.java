/*
 * Drives an ad call-to-action button whose look changes as a video plays. The constructor inflates
 * the button, and setData adds a Lottie overlay, fills in icon, text and click handling, and sets
 * the host placeholder to full size. setData then turns the video's transition list into a queue
 * of start/cancel runnables, one per recognised style. The host calls update with the playback
 * time, and each call starts at most one queued transition once a cumulative millisecond schedule
 * reaches it; when the queue is used up, the listener hears onEndAnim. resetAnim cancels every
 * queued runnable and rewinds the schedule.
 */
package com.baidu.swan.game.ad.maxview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.R;
import com.baidu.swan.game.ad.component.AdButtonLottieView;
import com.baidu.swan.game.ad.entity.AdPortraitVideoInfo;
import com.baidu.swan.game.ad.interfaces.IEnhancementBtnListener;
import com.baidu.swan.game.ad.utils.CollectionUtils;
import com.baidu.swan.game.ad.utils.CommonUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 增强按钮视图，按动画队列依次播放各个样式的过渡动画。
 */
public class AdEnhanceButtonView extends FrameLayout {

    /**
     * Corner radius in pixels, shared by the background drawables and the Lottie overlay's radii.
     */
    public static final int OPERATE_BTN_CORNOR_RADIUS = CommonUtils.dp2px(8.0f);

    /**
     * Full placeholder height; the show transition grows to it and resetBtnPlaceholder restores
     * it.
     */
    public static final int OPERATE_BTN_HEIGHT = CommonUtils.dp2px(33.0f);

    public static final int OPERATE_BTN_APP_INFO_TOP_MARGIN = CommonUtils.dp2px(28.0f);

    public static final int OPERATE_BTN_TOP_MARGIN = CommonUtils.dp2px(9.0f);

    public boolean mShouldShowAdInfo;

    public LinearLayout mCommonButtonView;

    public SimpleDraweeView mCommonIconView;

    public TextView mCommonTextView;

    /**
     * Stays null until setData creates it, so every use checks for null.
     */
    public AdButtonLottieView mButtonLottieView = null;

    /**
     * Filled by initAnim in transition-list order and stays null until setData sees a non-empty
     * list; update walks it with mCurrentTransitionIndex.
     */
    public List<BaseTransitionItemRunnable> mTransitionQueue;

    public View mBtnPlaceholder;

    public int mCurrentTransitionIndex = 0;

    /**
     * Running sum in milliseconds of duration plus delay of the started runnables. Example: first
     * item delay 500, duration 1000, started at playTime 0 gives 1500; playTime 1 (1000) is too
     * early, playTime 2 (2000) starts the second item.
     */
    public int mNextTransitionStartTime = 0;
    // 按钮动画事件监听器
    public IEnhancementBtnListener mBtnListener = null;

    /**
     * Inflates through this(context, null), then moves this view into the container and resizes
     * the placeholder to full height.
     */
    public AdEnhanceButtonView(@NonNull Context context, @NonNull ViewGroup container,
            @NonNull View placeholder) {
        this(context, null);
        setContainer(container);
        setBtnPlaceholder(placeholder);
    }

    public AdEnhanceButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the children here so their fields are set before any setter or setData runs.
     */
    public AdEnhanceButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mShouldShowAdInfo = false;
        initLayout(context);
    }

    /**
     * Colour the button settles on, used by setData and as the end colour of the change-colour
     * animation.
     */
    private int getBtnFinalColor() {
        return getResources().getColor(R.color.enhancement_btn_bg_color);
    }

    /**
     * On an empty list this returns before building a queue, so on a first setData the queue stays
     * null and update reports onEndAnim straight away.
     */
    private void initAnim(@NonNull final AdPortraitVideoInfo videoInfo) {
        List<TransitionItem> transitionList = new ArrayList<>(videoInfo.getTransitions());
        if (transitionList.size() <= 0) {
            return;
        }
        // A fresh queue per call replaces earlier runnables. Null items are skipped and unknown
        // styles add nothing, so the queue can be shorter than the list.
        mTransitionQueue = new ArrayList<>();
        for (TransitionItem transitionItem : transitionList) {
            if (null == transitionItem) {
                continue;
            }
            initTransitionItem(transitionItem);
        }
    }

    /**
     * True gives the starting colour of the change-colour transition, false the final colour; each
     * call installs a new drawable.
     */
    private void initBtnBg(boolean shouldShowOriginColor) {
        int btnColor = shouldShowOriginColor ? getResources().getColor(R.color.enhancement_btn_first_bg_color)
                : getBtnFinalColor();

        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setColor(btnColor);
        backgroundDrawable.setCornerRadius(OPERATE_BTN_CORNOR_RADIUS);
        mCommonButtonView.setBackground(backgroundDrawable);
    }

    /**
     * Style 1 builds a runnable that grows the placeholder from zero while the button fades in.
     * With a duration of zero or less it returns after the reset, so nothing is queued and the
     * button stays as it is.
     */
    private void initBtnShowState(@NonNull final TransitionItem transitionItem) {
        resetBtnPlaceholder();
        if (transitionItem.duration <= 0) {
            return;
        }
        // Height and margin scale with the animated fraction: if OPERATE_BTN_HEIGHT were 99 px, a
        // fraction of 0.5 gives round(49.5) = 50.
        final ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(transitionItem.duration);

        View placeholder = mBtnPlaceholder;
        final ViewGroup.LayoutParams layoutParams = placeholder != null ? placeholder.getLayoutParams() : null;
        // Only margin layout params carry topMargin; otherwise the animator runs with no listener
        // and the placeholder keeps its full size.
        if (placeholder != null && layoutParams instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.height = 0;
            marginLayoutParams.topMargin = 0;
            placeholder.requestLayout();

            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float progress = animation.getAnimatedFraction();
                    marginLayoutParams.height = Math.round(progress * OPERATE_BTN_HEIGHT);
                    marginLayoutParams.topMargin = Math.round(progress * OPERATE_BTN_TOP_MARGIN);
                    mBtnPlaceholder.requestLayout();
                }
            });
        }

        final View view = getRealView();
        final Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.ad_video_pop_view_fade_in);
        animation.setDuration(transitionItem.duration);
        // Hidden while the queue is built, so after setData the button stays invisible until
        // update starts this runnable.
        view.setVisibility(View.GONE);
        if (mButtonLottieView != null) {
            mButtonLottieView.setVisibility(View.GONE);
        }
        // setAnimation only attaches the fade; startAnimation in onStartAnim plays it.
        view.setAnimation(animation);

        BaseTransitionItemRunnable startFirst =
                new BaseTransitionItemRunnable(transitionItem.delay, transitionItem.duration) {
                    @Override
                    public void onStartAnim() {
                        // A second start while the growth animator runs is ignored.
                        if (animator.isRunning()) {
                            return;
                        }
                        //启动动画
                        if (mBtnListener != null) {
                            mBtnListener.onLightState();
                        }
                        // Cancelling first makes startAnimation replay the fade from the
                        // beginning.
                        animation.cancel();
                        animator.start();
                        view.setVisibility(View.VISIBLE);
                        if (mButtonLottieView != null) {
                            mButtonLottieView.setVisibility(View.VISIBLE);
                        }
                        view.startAnimation(animation);
                    }

                    @Override
                    public void onCancelAnim() {
                        // 终止动画
                        animator.cancel();
                        animation.cancel();
                        // Cancelling puts the placeholder back at full size but does not make the
                        // button visible again.
                        resetBtnPlaceholder();
                    }
                };
        CollectionUtils.add(mTransitionQueue, startFirst);
    }

    /**
     * Style 2 paints the starting colour now and queues a runnable that blends it into the final
     * colour.
     */
    private void initChangeColorState(@NonNull final TransitionItem transitionItem) {
        if (transitionItem.duration <= 0) {
            return;
        }
        // setData calls initBtnBg(false) before initAnim, so this replaces the final colour and
        // the button shows the starting colour until the transition runs.
        initBtnBg(true);
        if (mButtonLottieView != null) {
            mButtonLottieView.cancelAnimation();
        }
        // Only one value is given, but the animated fraction still runs from 0 to 1 over the
        // duration, and the listener reads only that fraction.
        final ValueAnimator animator = ValueAnimator.ofFloat(1).setDuration(transitionItem.duration);
        final int btnFinalColor = getBtnFinalColor();

        final View originView = mCommonButtonView;
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = animation.getAnimatedFraction();
                // Tints only a GradientDrawable such as initBtnBg installs; any other background
                // makes updates do nothing.
                if (originView.getBackground() instanceof GradientDrawable) {
                    GradientDrawable backgroundDrawable = (GradientDrawable) originView.getBackground();
                    // A fraction of 0 gives the starting colour and 1 gives btnFinalColor.
                    backgroundDrawable.setColor(CommonUtils.getCurrentColor(progress,
                            getContext().getResources().getColor(R.color.enhancement_btn_first_bg_color),
                            btnFinalColor));
                    backgroundDrawable.setCornerRadius(OPERATE_BTN_CORNOR_RADIUS);
                }
            }
        });
        BaseTransitionItemRunnable start = new BaseTransitionItemRunnable(transitionItem.delay,
                transitionItem.duration) {
            @Override
            public void onStartAnim() {
                if (animator.isRunning()) {
                    return;
                }
                //启动动画
                if (mBtnListener != null) {
                    mBtnListener.onDarkState();
                }
                if (mButtonLottieView != null) {
                    mButtonLottieView.playAnimation();
                }
                animator.start();
            }

            // Cancelling stops the blend where it is and does not restore the starting colour.
            @Override
            public void onCancelAnim() {
                // 终止动画
                animator.cancel();
            }
        };

        CollectionUtils.add(mTransitionQueue, start);
    }

    /**
     * Sets the icon from the video info's logo, a fixed text and colour, and a click handler that
     * checks mBtnListener at click time.
     */
    private void initCommonButton(@NonNull final AdPortraitVideoInfo videoInfo) {
        mCommonIconView.setImageURI(videoInfo.getBtnLogo());
        mCommonTextView.setText(getResources().getText(R.string.feed_ad_vertical_video_detail_command_btn_text));
        mCommonTextView.setTextColor(getResources().getColor(R.color.default_text_color));

        mCommonButtonView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBtnListener != null) {
                    mBtnListener.onClick();
                }
            }
        });
        mCommonButtonView.setVisibility(VISIBLE);
    }

    private void initLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated children directly to this FrameLayout.
        View contentView = inflater.inflate(R.layout.swan_ad_enhance_button_view, this);

        mCommonButtonView = contentView.findViewById(R.id.common_btn);
        mCommonTextView = contentView.findViewById(R.id.common_btn_text);
        mCommonIconView = contentView.findViewById(R.id.common_btn_icon);
    }

    /**
     * Same sizes as resetBtnPlaceholder, but applied only when the params are margin params.
     */
    private void initPlaceHolder() {
        View placeholder = mBtnPlaceholder;
        final ViewGroup.LayoutParams layoutParams = placeholder != null ? placeholder.getLayoutParams() : null;
        if (placeholder != null && layoutParams instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.height = OPERATE_BTN_HEIGHT;
            marginLayoutParams.topMargin = OPERATE_BTN_TOP_MARGIN;
            placeholder.requestLayout();
        }
    }

    /**
     * Style 0 queues a runnable that only reports onInitialState and has nothing to cancel; styles
     * 1 and 2 delegate, and other values add nothing.
     */
    private void initTransitionItem(@NonNull TransitionItem transitionItem) {
        switch (transitionItem.style) {
            case 0:
                // 初始状态
                CollectionUtils.add(mTransitionQueue,
                        new BaseTransitionItemRunnable(transitionItem.delay, transitionItem.duration) {
                            @Override
                            public void onStartAnim() {
                                if (mBtnListener != null) {
                                    mBtnListener.onInitialState();
                                }
                            }

                            @Override
                            public void onCancelAnim() {

                            }
                        });
                break;
            case 1:
                // 按钮展开显示
                initBtnShowState(transitionItem);
                break;
            case 2:
                // 按钮变色
                initChangeColorState(transitionItem);
                break;
            default:
                break;
        }
    }

    /**
     * Unlike initPlaceHolder, this sets the height for any params and the margin only for margin
     * params; the setter, the show-state build and its cancel all call it.
     */
    final void resetBtnPlaceholder() {
        if (mBtnPlaceholder != null) {
            ViewGroup.LayoutParams layoutParams = mBtnPlaceholder.getLayoutParams();
            layoutParams.height = OPERATE_BTN_HEIGHT;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                final ViewGroup.MarginLayoutParams marginLayoutParams =
                        (ViewGroup.MarginLayoutParams) layoutParams;
                marginLayoutParams.topMargin = OPERATE_BTN_TOP_MARGIN;
            }
            mBtnPlaceholder.requestLayout();
        }
    }

    public View getRealView() {
        return mCommonButtonView;
    }

    /**
     * Stops every queued animation and rewinds the schedule so update replays from the first item;
     * the queue itself and the button's visibility and colour are kept.
     */
    public void resetAnim() {
        if (mTransitionQueue != null) {
            for (BaseTransitionItemRunnable run : mTransitionQueue) {
                run.onCancelAnim();
            }
        }
        mCurrentTransitionIndex = 0;
        mNextTransitionStartTime = 0;
    }

    public void setBtnPlaceholder(View holderView) {
        mBtnPlaceholder = holderView;
        resetBtnPlaceholder();
    }

    /**
     * A view may have only one parent, so it is removed from the current one before addView.
     */
    public void setContainer(@NonNull ViewGroup mRealContainer) {
        View thisParent = (View) getParent();
        if (thisParent instanceof ViewGroup) {
            ((ViewGroup) thisParent).removeView(this);
        }
        mRealContainer.addView(this);
    }

    /**
     * The overlay copies the inflated button's layout params, so it needs the constructor's
     * inflation. initBtnBg(false) must run before initAnim so a colour transition can override it.
     */
    public void setData(@NonNull AdPortraitVideoInfo videoInfo) {
        setVisibility(VISIBLE);

        mButtonLottieView = new AdButtonLottieView(getContext());
        mButtonLottieView.setXRradius(OPERATE_BTN_CORNOR_RADIUS);
        mButtonLottieView.setYRradius(OPERATE_BTN_CORNOR_RADIUS);
        mButtonLottieView.setLayoutParams(mCommonButtonView.getLayoutParams());
        addView(mButtonLottieView);

        initCommonButton(videoInfo);
        initPlaceHolder();

        initBtnBg(false);
        initAnim(videoInfo);
    }

    /**
     * The runnables and the click handler read the listener when they fire, so it can be set
     * before or after setData.
     */
    public void setEnhanceBtnListener(@NonNull final IEnhancementBtnListener btnListener) {
        mBtnListener = btnListener;
    }

    /**
     * playTime is in seconds and is compared against the millisecond schedule. Each call starts at
     * most one due item, so a late caller catches up one item per call, and after the end each
     * call fires onEndAnim again.
     */
    public void update(int playTime) {
        if (mTransitionQueue == null
                || mCurrentTransitionIndex >= CollectionUtils.size(mTransitionQueue)) {
            if (null != mBtnListener) {
                mBtnListener.onEndAnim();
            }
            return;
        }

        BaseTransitionItemRunnable runnable = CollectionUtils.get(mTransitionQueue, mCurrentTransitionIndex);
        // A null entry returns without advancing, so the same index is fetched again on the next
        // call.
        if (runnable == null) {
            return;
        }

        // playTime to msLong
        if ((playTime * 1000) >= mNextTransitionStartTime) {
            runnable.onStartAnim();
            // The next threshold adds to the previous threshold rather than to the actual start
            // time, so a late start does not push back later items.
            mNextTransitionStartTime += (int) (runnable.getMDuration() + runnable.getMDelay());
            mCurrentTransitionIndex++;
        }
    }

}
