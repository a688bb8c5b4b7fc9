/*
 * A FrameLayout overlay for a portrait video ad that shows the author's avatar, name and title,
 * plus an enhance button fed by a countdown timer. setData fills the views and registers for video
 * events on the event bus. It then starts the timer, whose ticks pass elapsed seconds to the
 * enhance button until that button reports its animation has ended or been cancelled. Video events
 * pause or resume the same timer. dispatchTouchEvent swallows the lifting touch after a drag so a
 * drag does not count as a click, and release undoes setData's timer, animation and event
 * registration.
 */
package com.baidu.swan.game.ad.maxview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.newbridge.ImageScaleTypes;
import com.baidu.searchbox.bdeventbus.Action;
import com.baidu.searchbox.bdeventbus.BdEventBus;
import com.baidu.swan.apps.R;
import com.baidu.swan.game.ad.entity.AdPortraitVideoInfo;
import com.baidu.swan.game.ad.interfaces.IEnhancementBtnListener;
import com.baidu.swan.game.ad.utils.CommonUtils;
import com.baidu.swan.game.ad.utils.CountDownTimer;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 视频播放时，用户信息区域容器
 */
public class AdVideoUserInfoContainer extends FrameLayout {

    /**
     * Tracks raw screen coordinates from the down event. Example: down at (100,200), move to
     * (103,206) gives dy = 6 ≥ 5, so the flag is set. The following up then returns true without
     * calling super, so no child or click handler sees it. Both up and cancel clear the flag for
     * the next gesture.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final int x = (int) ev.getRawX();
        final int y = (int) ev.getRawY();
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mLastX = x;
                mLastY = y;
                break;

            case MotionEvent.ACTION_MOVE:
                final float dx = x - mLastX;
                final float dy = y - mLastY;
                if (Math.abs(dx) >= MIN_SCROLL_DISTANCE
                        || Math.abs(dy) >= MIN_SCROLL_DISTANCE) {
                    mNeedToIntercept = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mNeedToIntercept) {
                    mNeedToIntercept = false;
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mNeedToIntercept) {
                    mNeedToIntercept = false;
                }
                break;
            default:
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Feeds every touch to the gesture detector first, but the return value still comes from the
     * FrameLayout's own handling.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * 视频区域：视频UI的回调监听，目前只监听点击事件
     */
    public interface ClickCallback {
        /**
         * 处理点击事件
         *
         * @param userAction 是否是用户主动点击
         */
        void handleClick(boolean userAction);
    }

    /**
     * The private constructor limits creation to this class, and onDoubleTap keeps the base
     * behaviour, so the detector adds no handling of its own.
     */
    public static class UserInfoGestureListener extends GestureDetector.SimpleOnGestureListener {
        private UserInfoGestureListener() {
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return super.onDoubleTap(e);
        }

    }

    // 计时器的最长时长
    public static final long MAX_STOP_DURATION_MS = 100 * 1000;
    public static final int DEFUALT_ANIM_DURATION = 240; // 默认动画时长
    /**
     * Threshold in raw pixels, checked on each axis separately and inclusively, so a move of
     * exactly 5 on either axis counts as a drag.
     */
    public static final int MIN_SCROLL_DISTANCE = 5;

    public TextView mTitle;
    public SimpleDraweeView mAuthorAvatar;
    public TextView mAuthorAvatarText;
    public TextView mAuthorName;
    public View mPanelBgView;

    /**
     * 加强类型按钮的实例
     */
    public AdEnhanceButtonView mEnhanceButtonView;
    public GestureDetector mGestureDetector;
    public RelativeLayout mUserInfoContainer;
    public LinearLayout mAuthorContainer;
    public CountDownTimer mTimeoutTimer;
    public boolean mIsFinishEnhanceAnim; // 加强类型按钮的动画是否已结束

    /**
     * When null, taps on the views and on the enhance button are ignored.
     */
    public ClickCallback mUiClickListener = null;

    /**
     * Down position and drag flag shared between successive calls to dispatchTouchEvent.
     */
    public int mLastX;
    public int mLastY;
    public boolean mNeedToIntercept = false;

    /**
     * Only one fade runs at a time; a new call to setUserInfoAreaVisible cancels and replaces it.
     */
    public AlphaAnimation mUserInfoAreaAnimation;

    /**
     * Key for both the event bus registration and unregistration, so the same instance must be
     * used for both.
     */
    public Object mActivityEventObject = new Object();
    /**
     * Set only by event types 1 and 2; event type 4 resumes the timer only while this is true.
     */
    public boolean mIsVideoVisible = true;

    /**
     * 构造方法
     *
     * @param context 上下文环境
     */
    public AdVideoUserInfoContainer(Context context) {
        this(context, null);
    }

    /**
     * 构造方法
     *
     * @param context 上下文环境
     * @param attrs   xml布局文件
     */
    public AdVideoUserInfoContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造方法
     *
     * @param context 上下文环境
     * @param attrs   xml布局文件
     * @param defStyleAttr 主题文件
     */
    public AdVideoUserInfoContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    /**
     * 将自己添加到指定的父控件中
     *
     * @param container 父控件
     */
    public void attachToContainer(@NonNull ViewGroup container) {
        // Detaching first lets the view move between parents, since ViewGroup.addView throws if
        // the child already has a parent.
        removeFromParent();
        container.addView(this, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    private void removeFromParent() {
        View parent = (View) getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // Nulling the timer also makes any later event bus callback return early before the
        // unregister takes effect.
        setVisibility(GONE);
        if (mTimeoutTimer != null) {
            mTimeoutTimer.cancel();
            mTimeoutTimer = null;
        }
        destroyAnim();
        removeFromParent();
        BdEventBus.Companion.getDefault().unregister(mActivityEventObject);
    }

    private void destroyAnim() {
        if (mEnhanceButtonView != null) {
            mEnhanceButtonView.resetAnim();
        }
        if (mUserInfoAreaAnimation != null) {
            mUserInfoAreaAnimation.cancel();
            mUserInfoAreaAnimation = null;
        }
    }

    /**
     * 填充数据
     *
     * @param info 数据
     */
    public boolean setData(AdPortraitVideoInfo info) {
        // Resets the background panel height to 100dp on each fill.
        mPanelBgView.getLayoutParams().height = CommonUtils.dp2px(100f);
        this.setVisibility(VISIBLE);
        this.setTag(info);
        // Avatar choice: an icon URL shows the image; otherwise a non-empty app name shows its
        // first character as a text avatar (app name "Maps" shows "M"); with neither, both avatar
        // views are hidden.
        if (!TextUtils.isEmpty(info.getIcon())) {
            mAuthorAvatarText.setVisibility(GONE);
            mAuthorAvatar.setVisibility(VISIBLE);
            mAuthorAvatar.getHierarchy().setPlaceholderImage(R.drawable.ad_video_corner_img_default,
                    ImageScaleTypes.ScaleType.CENTER_CROP);
            mAuthorAvatar.setImageURI(Uri.parse(info.getIcon()));
        } else {
            if (!TextUtils.isEmpty(info.getAppName())) {
                mAuthorAvatar.setVisibility(GONE);
                mAuthorAvatarText.setText(info.getAppName().substring(0, 1));
                mAuthorAvatarText.setVisibility(VISIBLE);
            } else {
                mAuthorAvatar.setVisibility(GONE);
                mAuthorAvatarText.setVisibility(GONE);
            }
        }

        // An empty app name leaves mAuthorName with whatever text it already had.
        if (!TextUtils.isEmpty(info.getAppName())) {
            mAuthorName.setText(info.getAppName());
        }

        if (!TextUtils.isEmpty(info.getTit())) {
            mTitle.setText(info.getTit());
            mTitle.setVisibility(VISIBLE);
        } else {
            mTitle.setVisibility(GONE);
        }
        registerVideoDetailEventBus();
        // Cancels the timer from any earlier fill so that two timers never feed the button at
        // once.
        if (mTimeoutTimer != null) {
            mTimeoutTimer.cancel();
        }
        // Cleared before the new button is built, so an end reported by an earlier button does not
        // stop the new timer.
        mIsFinishEnhanceAnim = false;
        initEnhanceData(info);
        mTimeoutTimer = new CountDownTimer(MAX_STOP_DURATION_MS, 1000).setStatusListener(new CountDownTimer.StatusListener() {
            @Override
            public void onTick(long leftTime) {
                // Elapsed whole seconds, rounded: leftTime 96600 gives (100000 − 96600) / 1000 =
                // 3.4, which rounds to 3. Once the enhance animation has finished, the next tick
                // cancels and nulls the timer instead of updating.
                int videoCountDownTime = Math.round((float) (MAX_STOP_DURATION_MS - leftTime) / 1000);
                if (mIsFinishEnhanceAnim) {
                    mTimeoutTimer.cancel();
                    mTimeoutTimer = null;
                    return;
                }
                if (mEnhanceButtonView != null) {
                    mEnhanceButtonView.update(videoCountDownTime);
                }

            }

            @Override
            public void onStart() {
            }
        });
        mTimeoutTimer.start();
        // Registered on every fill; each call replaces the earlier listeners with a new one.
        initClickListener();
        return true;
    }

    /**
     * 设置点击事件的监听
     *
     * @param clickCallback 点击事件监听
     */
    public void setOnClickCallback(ClickCallback clickCallback) {
        mUiClickListener = clickCallback;
    }

    private void initLayout() {
        int layoutId;
        // vertical layout
        layoutId = R.layout.swan_ad_video_over_info_vertical;
        LayoutInflater.from(getContext()).inflate(layoutId, this);
        mTitle = findViewById(R.id.ad_video_title);
        mUserInfoContainer = findViewById(R.id.ad_video_info);
        mAuthorContainer = findViewById(R.id.ad_author_container);
        mAuthorAvatar = findViewById(R.id.ad_author_avatar);
        mAuthorAvatarText = findViewById(R.id.ad_author_avatar_txt);
        mAuthorName = findViewById(R.id.ad_author_name);
        mPanelBgView = findViewById(R.id.ad_panel_constant_bg);

        mGestureDetector = new GestureDetector(getContext(), new UserInfoGestureListener());

    }

    /**
     * Builds a new enhance button on each call, using the placeholder and container views found in
     * the inflated layout. Its clicks are reported as user actions, and both end and cancel of its
     * animation stop the timer at its next tick.
     */
    private void initEnhanceData(@NonNull AdPortraitVideoInfo data) {
        FrameLayout btnContainer = findViewById(R.id.ad_video_enhance_btn);
        View placeHoldView = findViewById(R.id.ad_video_btn_placeholder);
        mEnhanceButtonView = new AdEnhanceButtonView(getContext(), btnContainer, placeHoldView);
        mEnhanceButtonView.setEnhanceBtnListener(new IEnhancementBtnListener() {
            @Override
            public void onClick() {
                if (mUiClickListener != null) {
                    mUiClickListener.handleClick(true);
                }
            }

            @Override
            public void onStartAnim() {
            }

            @Override
            public void onEndAnim() {
                mIsFinishEnhanceAnim = true;
            }

            @Override
            public void onCancelAnim() {
                mIsFinishEnhanceAnim = true;
            }

            @Override
            public void onDarkState() {
            }

            @Override
            public void onInitialState() {
            }

            @Override
            public void onLightState() {
            }
        });
        mEnhanceButtonView.setData(data);
    }

    private void initClickListener() {
        // One listener shared by the avatar, text avatar, name, title and the container itself, so
        // a tap on any of them reports a user click.
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUiClickListener != null) {
                    mUiClickListener.handleClick(true);
                }
            }
        };

        mAuthorAvatar.setOnClickListener(listener);
        mAuthorAvatarText.setOnClickListener(listener);
        mAuthorName.setOnClickListener(listener);
        mTitle.setOnClickListener(listener);
        setOnClickListener(listener);
    }

    /**
     * 设置区域是否可见
     *
     * @param duration 动画时间
     * @param visible  是否可见
     */
    public void setUserInfoAreaVisible(long duration, boolean visible) {
        // Defaults to animating only the user info area.
        setUserInfoAreaVisible(duration, visible, true);
    }

    /**
     * 设置区域是否可见
     *
     * @param duration  动画时间
     * @param visible   是否可见
     * @param isPartial true:只对用户信息区域做动画 false:对加强按钮和作者区域做动画
     */
    public void setUserInfoAreaVisible(long duration, boolean visible, boolean isPartial) {
        if (mUserInfoAreaAnimation != null) {
            mUserInfoAreaAnimation.cancel();
            mUserInfoAreaAnimation = null;
        }
        if (visible) {
            // setFillAfter keeps the final alpha, so a faded-out area stays transparent after the
            // animation ends.
            mUserInfoAreaAnimation = new AlphaAnimation(0, 1);
        } else {
            mUserInfoAreaAnimation = new AlphaAnimation(1, 0);
        }
        mUserInfoAreaAnimation.setDuration(duration);
        mUserInfoAreaAnimation.setFillAfter(true);
        // When not partial, the same animation instance runs on both the enhance button and the
        // author container, so they fade together.
        if (isPartial) {
            mUserInfoContainer.startAnimation(mUserInfoAreaAnimation);
        } else {
            if (mEnhanceButtonView instanceof View) {
                mEnhanceButtonView.startAnimation(mUserInfoAreaAnimation);
            }
            mAuthorContainer.startAnimation(mUserInfoAreaAnimation);
        }
    }

    /**
     * 注册事件监听，根据视频事件暂停或恢复计时器
     */
    private void registerVideoDetailEventBus() {
        // Ignores events when no timer exists. Types 1 and 2 also record video visibility, types 3
        // and 5 only pause, and type 4 resumes only if the last visibility event showed the video
        // as visible.
        BdEventBus.Companion.getDefault().lazyRegister(mActivityEventObject, AdVideoDetailEvent.class,
                1, new Action<AdVideoDetailEvent>() {

                    @Override
                    public void call(AdVideoDetailEvent event) {
                        if (mTimeoutTimer == null) {
                            return;
                        }
                        switch (event.eventType) {
                            case 1:
                                mIsVideoVisible = true;
                                mTimeoutTimer.resume();
                                break;
                            case 2:
                                mIsVideoVisible = false;
                                mTimeoutTimer.pause();
                                break;

                            case 3:
                            case 5:
                                mTimeoutTimer.pause();
                                break;
                            case 4:
                                if (mIsVideoVisible) {
                                    mTimeoutTimer.resume();
                                }
                                break;

                            default:
                                break;
                        }
                    }
                });
    }

}
