/*
 * Runs a full-screen portrait video ad with a web layer below the video that the user can drag up
 * over it. The constructor gets the views from AdMaxViewUI and wires their listeners. Touches on
 * the video holder are forwarded to the WebViewContainer. Its scroll callback updates the guide
 * view, the popover and the dimming, and its finger-up callback picks the layer to animate to.
 * Position is the container's top margin, from getMinTopMargin (web layer covering) to
 * mVideoHeight (video showing). Player callbacks send ALS statistics and start or stop a 100 ms
 * Handler poll that drives the guide countdown.
 */
package com.baidu.swan.game.ad.maxview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.baidu.searchbox.bdeventbus.BdEventBus;
import com.baidu.swan.apps.R;
import com.baidu.swan.game.ad.component.AdImageVIew;
import com.baidu.swan.game.ad.component.VideoParams;
import com.baidu.swan.game.ad.entity.AdPortraitVideoInfo;
import com.baidu.swan.game.ad.interfaces.IAdVideoPlayerListener;
import com.baidu.swan.game.ad.interfaces.IAdView;
import com.baidu.swan.game.ad.ioc.interfaces.IAdVideoPlayer;
import com.baidu.swan.game.ad.statistics.AlsSender;
import com.baidu.swan.game.ad.utils.CommonUtils;
import com.baidu.swan.game.ad.view.RewardVideoView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * 竖屏微视频view类
 * convertview为弹窗区域
 * videoview播放器区域
 * */
public class AdMaxView {
    /**
     * When the web layer is showing and the total vertical movement since the last finger-up is
     * below this many pixels, onUp treats the gesture as a tap and returns to the video layer.
     */
    public static final int MIN_SCROLL_DISTANCE = 5;
    /**
     * Highest alpha of the black backdrop behind the web container; changeWebviewBgColor
     * multiplies it by a 0..1 percent.
     */
    public static final float WEBVIEW_DEFAULT_BG_OPACITY = 0.6f;

    public double mScrollRatio = 0.2;

    public IAdView mGameAdUIManager;

    public Context mContext;

    public RelativeLayout mMaxView;

    public RewardVideoView mVideoView;

    public AdVideoImmersiveTipsView mGuideView;

    public ValueAnimator mScrollAnimator;

    public VideoViewHolder mVideoHolder;

    public WebViewContainer mWebViewContainer;

    public RelativeLayout mForegroundView;

    public AdMaxViewUI mMaxViewUi;

    /**
     * Set to the display height in initView; it is the top margin at which the web container rests
     * below the full video, and while it is 0 handleUpAction does nothing.
     */
    public int mVideoHeight = 0;

    /**
     * Read from getMeasuredHeight when the controller is set up; onUp treats a top margin equal to
     * it as a rest position.
     */
    public int mWebViewHeight = 0;

    /**
     * Sum of deltaY since the last finger-up or popover scroll finish; onUp uses it to tell a tap
     * from a drag.
     */
    public int mYMoveDistance = 0;

    /**
     * Filled in onPrepared; sendAls reports it as the position for vplayend when the player
     * reports 0.
     */
    public int mDuration = 0;

    /**
     * Once true, handleTipsCountdown stops the guide countdown instead of starting it; set when
     * the user reaches the web layer by scrolling or by clicking the guide, popover or user info
     * area.
     */
    public boolean mHasUpScroll = false;

    /**
     * True while resting on the video layer; the guide click picks its direction from this, and
     * onUp only treats a tap as "go back to video" while it is false.
     */
    public boolean mIsVideoVisible = true;

    /**
     * Counts completed plays; 0 makes onStart report vstart, and any other value makes it report
     * vrepeatedplay.
     */
    public int mPlayCount = 0;

    /**
     * Guards onPause so vpause is sent and the timer stopped only once per playing span.
     */
    public boolean mIsVideoPlaying = false;

    public IAdVideoPlayer mPlayer;

    public AdPortraitVideoInfo mAdInfo;

    public AlsSender mSender;

    /**
     * Whether AdVideoDetailEvent(3) has already been posted for the current drag;
     * handleScrollAnimateEnd clears it so the next drag posts it again.
     */
    public boolean mHasRecordTime;

    public FrameLayout mConvertView;

    public AdVideoUserInfoContainer mAdVideoDetailUserInfoContainer;

    public AdImageVIew mCloseIcon;

    /**
     * The no-argument Handler binds to the looper of the thread that builds this object; it runs
     * updateTimeRunnable.
     */
    public Handler mCountdownHandler = new Handler();

    public AdWebviewPopoverController mPopoverController;

    /**
     * The AlsSender is built from the ad's monitor data before initView, because player callbacks
     * wired in initView report through it.
     */
    public AdMaxView(Context context, AdPortraitVideoInfo info, IAdView adUIManager) {
        mContext = context;
        mAdInfo = info;
        mGameAdUIManager = adUIManager;
        mSender = new AlsSender(mContext, mAdInfo.getMons());
        mMaxViewUi = new AdMaxViewUI(context, info, adUIManager);
        initView();
    }

    /**
     * 上下滑动后的回调处理
     *
     * @param isScrollDown true表示向下滑动(webview位置向下滑动)，false表示向上滑动
     */
    final void handleUpAction(boolean isScrollDown) {
        // Passes isClickGuide false, so a scroll animation that is already running is not
        // interrupted.
        handleUpAction(isScrollDown, false);
    }

    /**
     * 上下滑动后的回调处理
     *
     * @param isScrollDown true表示向下滑动(webview位置向下滑动)，false表示向上滑动
     * @param isClickGuide 由点击引起的滑动，为true时强制滑动
     */
    final void handleUpAction(boolean isScrollDown, boolean isClickGuide) {
        // Without a video height, holder, container and player there are no two positions to
        // animate between.
        if (mVideoHeight <= 0 || mVideoHolder == null || mWebViewContainer == null || mPlayer == null) {
            return;
        }
        // isClickGuide becomes shouldForceScroll, which lets a click cancel a running animation
        // and start a new one.
        moveViewWithAnim(isScrollDown, isClickGuide);
    }

    // 倒计时轮询视频进度的间隔（毫秒）
    public static final int INTERVAL = 100;

    /**
     * @param isScrollDown true表示移动到视频区域，false表示移动到webview的最上方
     */
    public void moveViewWithAnim(boolean isScrollDown, boolean shouldForceScroll) {
        // A distance of -1 means moving all the way to the video or web rest position.
        moveViewWithDistance(isScrollDown, shouldForceScroll, -1);
    }

    /**
     * @param moveDistance 滑动距离，-1表示完整滑动到底
     */
    public void moveViewWithDistance(boolean isScrollDown, boolean shouldForceScroll, int moveDistance) {
        if (mVideoHolder == null || mWebViewContainer == null) {
            return;
        }
        // Requests that are not forced are dropped while an animation runs; forced ones cancel it
        // below.
        if (!shouldForceScroll && isScrollAnimatorRunning()) {
            return;
        }
        boolean attachToTop = moveDistance == -1;
        // Cancelling a running ValueAnimator fires its onAnimationEnd, which settles the old move
        // before the new listener reads the current margins.
        cancelScrollAnimator();
        // The animator runs from 0 to 1 in 250 ms; each frame moves the container by the share of
        // scrollDistance covered since the previous frame.
        mScrollAnimator = ValueAnimator.ofFloat(0, 1);
        mScrollAnimator.setDuration(250);
        mScrollAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mScrollAnimator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    private float lastAnimValue = 0.0f;
                    // Fixed when the listener is created. Example: video height 2000, top margin
                    // 1400, min top margin 200 gives 600 px to move down to 2000, or 1200 px to
                    // move up to 200.
                    private int totalScrollDistance = isScrollDown
                            ? mVideoHeight - mWebViewContainer.getTopMargin()
                            : mWebViewContainer.getTopMargin() - mWebViewContainer.getMinTopMargin();
                    // Partial moves use the caller's distance instead of the full distance.
                    private int scrollDistance = attachToTop ? totalScrollDistance : moveDistance;
                    private int preWebContainerTopMargin = mWebViewContainer.getTopMargin();
                    private float preY = mVideoHolder.getY();

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        if (mWebViewContainer != null && animation != null) {
                            float distance = (float) animation.getAnimatedValue();
                            if (isScrollDown) {
                                // Example: scrollDistance 600 and an animated value going from
                                // 0.40 to 0.55 gives (int)(600 * 0.15) = 90 px. Truncation can
                                // leave the summed steps short of the full distance, which the end
                                // handling makes up for.
                                int detalY = (int) (scrollDistance * (distance - lastAnimValue));
                                preY += detalY;
                                preWebContainerTopMargin += detalY;
                                // The content is scrolled opposite to the margin change so both
                                // move together by the same step; the up branch mirrors the signs.
                                mWebViewContainer.scrollBy(0, -detalY);
                                mWebViewContainer.setTopMargin(preWebContainerTopMargin);
                            } else {
                                int detalY = (int) (scrollDistance * (distance - lastAnimValue));
                                preY -= detalY;
                                preWebContainerTopMargin -= detalY;
                                mWebViewContainer.scrollBy(0, detalY);
                                mWebViewContainer.setTopMargin(preWebContainerTopMargin);
                            }
                            // Keeping the last value makes the next frame move only the new
                            // increment.
                            lastAnimValue = distance;
                        }
                    }
                });
        mScrollAnimator.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Full moves end in handleScrollAnimateEnd, which snaps exactly to the
                        // rest position; partial moves snap to the popover height through
                        // moveToSpecifyPos.
                        if (attachToTop) {
                            handleScrollAnimateEnd(isScrollDown);
                        } else {
                            moveToSpecifyPos(mPopoverController.getPopoverHeight());
                        }
                        // The popover is told the scroll ended after the position has been settled
                        // above.
                        if (mPopoverController != null) {
                            mPopoverController.onScrollEnd();
                        }
                    }
                });
        mScrollAnimator.start();
    }

    /**
     * Plays the given video on a loop, with autoplay and sound, no controls or progress bar, and
     * fill object fit. It does nothing if the video view was not built.
     */
    public void start(String vid) {
        if (mVideoView != null) {
            VideoParams params = new VideoParams();
            params.mAutoPlay = true;
            params.mMute = false;
            params.mShowControlPanel = false;
            params.mIsRemoteFile = false;
            params.mShowProgress = false;
            params.mObjectFit = "fill";
            params.mLoop = true;
            params.mSlaveId = mGameAdUIManager.getSlaveId();
            mVideoView.start(vid, params);
        }
    }

    /**
     * The margin is how far the container is raised above the video bottom, and only values from 0
     * to mVideoHeight - minTopMargin are applied. Example: video 2000, top margin 1700 (raised
     * 300), margin 500: scrollBy 200, then top margin 1500.
     */
    final void moveToSpecifyPos(int margin) {
        if (mVideoHolder != null && mWebViewContainer != null
                && (margin >= 0 && margin <= mVideoHeight - mWebViewContainer.getMinTopMargin())) {
            int preTopMargin = mVideoHeight - mWebViewContainer.getTopMargin();
            int Y = margin - preTopMargin;
            mWebViewContainer.scrollBy(0, Y);
            mWebViewContainer.setTopMargin(mVideoHeight - margin);
            if (mPopoverController != null) {
                mPopoverController.onScroll(
                        mWebViewContainer.getTopMargin(), mVideoHeight, mWebViewContainer.getMinTopMargin());
            }
        }
    }

    /**
     * 滑动动画结束后的处理，更新导流区域、关闭按钮及webview背景
     */
    final void handleScrollAnimateEnd(boolean isScrollDown) {
        if (mWebViewContainer == null || mPlayer == null) {
            return;
        }
        if (isScrollDown) {
            mIsVideoVisible = true;
            // The remaining gap is scrolled before the margin is reset to mVideoHeight, covering
            // whatever the truncated animation frames left over.
            mWebViewContainer.scrollBy(0, -(mVideoHeight - mWebViewContainer.getTopMargin()));
            mWebViewContainer.setTopMargin(mVideoHeight);
            // Back on the video layer, playback resumes only if it is not already playing, event 1
            // is posted and the close icon is shown again.
            if (!mPlayer.isPlaying()) {
                mPlayer.resume();
            }
            BdEventBus.Companion.getDefault().post(new AdVideoDetailEvent(1));
            if (mGuideView != null) {
                mGuideView.onScroll(1);
            }
            if (mPopoverController != null) {
                mPopoverController.onScroll(
                        mWebViewContainer.getTopMargin(), mVideoHeight, mWebViewContainer.getMinTopMargin());
            }
            if (mCloseIcon != null) {
                mCloseIcon.setVisibility(View.VISIBLE);
            }
            // 进入微视频时关闭webview半透明背景
            changeWebviewBgColor(0.0f);
        } else {
            // On the web layer the video is paused and mHasUpScroll is set, so the guide countdown
            // is stopped from then on.
            mIsVideoVisible = false;
            mHasUpScroll = true;
            // Same leftover correction as above, pinning the container at its minimum top margin.
            mWebViewContainer.scrollBy(0, mWebViewContainer.getTopMargin() - mWebViewContainer.getMinTopMargin());
            mWebViewContainer.setTopMargin(mWebViewContainer.getMinTopMargin());
            mPlayer.pause();
            BdEventBus.Companion.getDefault().post(new AdVideoDetailEvent(2));
            if (mGuideView != null) {
                mGuideView.onScroll(0);
            }
            if (mPopoverController != null) {
                mPopoverController.onScroll(
                        mWebViewContainer.getTopMargin(), mVideoHeight, mWebViewContainer.getMinTopMargin());
            }
            if (mCloseIcon != null) {
                mCloseIcon.setVisibility(View.GONE);
            }
            // 关闭微视频进入webview时显示webview正常背景
            changeWebviewBgColor(1.0f);
        }
        // Cleared so the first scroll callback of the next drag posts event 3 again.
        mHasRecordTime = false;
    }

    /**
     * 根据滑动百分比（0到1）设置webview半透明背景色
     */
    final void changeWebviewBgColor(float percent) {
        if (mWebViewContainer == null) {
            return;
        }
        // Clamped because callers can pass ratios outside 0..1, for instance when the margin
        // passes the ends of its range.
        percent = Math.min(1.0f, Math.max(0.0f, percent));

        // Example: percent 0.5 asks CommonUtils for black at opacity 0.6 * 0.5 = 0.3; the returned
        // string is then parsed with Color.parseColor.
        String opacityColor = CommonUtils.getOpacityColor(WEBVIEW_DEFAULT_BG_OPACITY * percent, "000000");
        mWebViewContainer.setBackgroundColor(Color.parseColor(opacityColor));
    }

    /**
     * 动画是否在执行
     */
    private boolean isScrollAnimatorRunning() {
        return mScrollAnimator != null && mScrollAnimator.isRunning();
    }

    /**
     * 取消上下滑动动画
     */
    private void cancelScrollAnimator() {
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
        }
    }

    /**
     * If any of the five core views is missing, none of the listeners are wired and mVideoHeight
     * stays 0, so handleUpAction ignores every request.
     */
    private void initView() {
        mCloseIcon = mMaxViewUi.getCloseIcon();
        mMaxView = mMaxViewUi.getMaxView();
        mVideoView = mMaxViewUi.getVideoView();
        mConvertView = mMaxViewUi.getConvertView();
        mForegroundView = mMaxViewUi.getForegroundView();
        if (mForegroundView == null || mConvertView == null || mVideoView == null || mMaxView == null
                || mCloseIcon == null) {
            return;
        }
        // The video fills the screen height, so a container at this margin starts at the bottom
        // edge of the display.
        mVideoHeight = CommonUtils.getDisplayHeight(mContext);
        initWebViewController();
        initVideoHolder();
        initGuideView();
        initUserInfoContainer();
        initAttachWebPopover(mConvertView, mAdInfo);
    }

    /**
     * The popover is attached to the convert view, and its callbacks drive this class's scrolling
     * and the user info layer.
     */
    private void initAttachWebPopover(ViewGroup convertView, AdPortraitVideoInfo adInfo) {
        if (convertView == null || adInfo == null) {
            return;
        }
        mPopoverController = new AdWebviewPopoverController(convertView, adInfo);
        mPopoverController.setOuterListener(new AdWebviewPopoverController.OuterListener() {
            @Override
            public void handleClick(boolean isClose) {
                // Any popover click counts as having scrolled up, which stops the guide countdown;
                // only isClose true actually moves to the web layer.
                mHasUpScroll = true;
                if (isClose) {
                    // 进入webview层
                    handleUpAction(false, true);
                }
            }

            @Override
            public void handleClose(boolean isClose, boolean needScroll) {
                // Scrolls back to the video only when the popover asks for it, but always brings
                // the user info layer back.
                if (mWebViewContainer != null && needScroll) {
                    handleUpAction(true);
                }
                setLayerVisibility(View.VISIBLE, true);
            }

            @Override
            public void onShow(int height) {
                if (mWebViewContainer != null) {
                    // Raises the container just enough to show a popover of the given height.
                    // Example: video 2000, top margin 1900 (raised 100), height 400 gives 300 px
                    // up; if it is already raised past the height, the distance is 0.
                    int distance =
                            Math.max(
                                    0, height - (mVideoHeight - mWebViewContainer.getTopMargin()));
                    moveViewWithDistance(false, true, distance);
                }
                setLayerVisibility(View.GONE, true);
            }

            @Override
            public void onFinishScroll() {
                // After the popover scroll ends, the dimming is cleared and the drag counter
                // reset, so the next finger-up is not read as a tap.
                changeWebviewBgColor(0.0f);
                mYMoveDistance = 0;
                if (mGuideView != null) {
                    mGuideView.doDefaultAnim();
                }
            }
        });
    }

    /**
     * With anim true the user info area fades over 240 ms, shown only for VISIBLE; otherwise
     * setVisibility is applied straight away.
     */
    public void setLayerVisibility(int visibility, boolean anim) {
        if (mAdVideoDetailUserInfoContainer == null) {
            return;
        }
        if (anim) {
            mAdVideoDetailUserInfoContainer.setUserInfoAreaVisible(
                    240L,
                    visibility == View.VISIBLE
            );
        } else {
            mAdVideoDetailUserInfoContainer.setVisibility(visibility);
        }
    }

    private void initWebViewController() {
        mWebViewContainer = mMaxViewUi.getWebViewContainer();
        mWebViewHeight = mWebViewContainer.getMeasuredHeight();
        if (mWebViewContainer != null) {
            mWebViewContainer.setOnScrollChangeListener(mScrollCallback);
            mWebViewContainer.setOnUpListener(onUpListener);
            // Returns true when a fling is consumed by starting a layer switch, and false to leave
            // the fling to the container.
            mWebViewContainer.setInterceptFlingListener(
                    new WebViewContainer.InterceptFlingListener() {
                        @Override
                        public boolean interceptFling(boolean isScrollDown) {
                            if (isScrollDown && mWebViewContainer.getTopMargin() <= mVideoHeight) {
                                // 快速滑动 -> 进入webview层
                                handleUpAction(false);
                                return true;
                            } else if (!isScrollDown
                                    && mWebViewContainer.getTopMargin()
                                    >= mWebViewContainer.getMinTopMargin()) {
                                // 快速滑动 -> 进入微视频层
                                handleUpAction(true);
                                return true;
                            }
                            return false;
                        }
                    });
            mWebViewContainer.setInterceptScrollLister(
                    new WebViewContainer.InterceptScrollLister() {
                        @Override
                        public boolean isInterceptParentScroll() {
                            // The parent drag is taken only while the web content is scrolled to
                            // its top, so dragging inside longer pages scrolls the page first.
                            return mGameAdUIManager.getWebViewScrollY() <= 0;
                        }
                    });
        }
    }

    /**
     * 初始化引导上滑区域
     */
    private void initGuideView() {
        mGuideView = mMaxViewUi.getGuideView();
        if (mGuideView != null) {
            // A click on the guide area always forces a switch to the other layer, interrupting
            // any running animation.
            mGuideView.setOutClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 点击上下导流手势区域
                            if (mIsVideoVisible) {
                                mHasUpScroll = true;
                                // 切换到web layer
                                handleUpAction(false, true);
                            } else {
                                // 切换到video layer
                                handleUpAction(true, true);
                            }
                        }
                    });
        }
    }

    private void initUserInfoContainer() {
        mAdVideoDetailUserInfoContainer = mMaxViewUi.getAdVideoDetailUserInfoContainer();
        // A click here counts as having scrolled up; only isClose true forces the move to the web
        // layer.
        mAdVideoDetailUserInfoContainer.setOnClickCallback(
                new AdVideoUserInfoContainer.ClickCallback() {
                    @Override
                    public void handleClick(boolean isClose) {
                        mHasUpScroll = true;
                        if (isClose) {
                            // Enter web layer
                            handleUpAction(false, true);
                        }
                    }
                });
    }

    /**
     * 初始化视频区域
     */
    private void initVideoHolder() {
        mVideoHolder = mMaxViewUi.getVideoHolder();
        // Left-side touches open the landing page, right-side touches close the ad without the
        // close-button statistic, and all other touches go to the web container.
        mVideoHolder.setInterceptOnTouchListener(
                new VideoViewHolder.OnOuterTouchListener() {
                    @Override
                    public void onLeft() {
                        JSONObject extraData = new JSONObject();
                        try {
                            extraData.putOpt("costUrl", mAdInfo.getCostUrl());
                        } catch (JSONException e) {
                        }
                        mGameAdUIManager.openAdLandingPage(mAdInfo.getSurl(), extraData);
                    }

                    @Override
                    public void onRight() {
                        closeAd(false);
                    }

                    @Override
                    public void onTouch(View view, MotionEvent event) {
                        if (mWebViewContainer != null) {
                            // 点击事件传递给webview container
                            mWebViewContainer.dispatchTouchEvent(event);
                        }
                    }
                });
        mPlayer = mMaxViewUi.getPlayer();
        mPlayer.setListener(
                new IAdVideoPlayerListener() {
                    @Override
                    public void onPrepared() {
                        // The duration is stored here for vplayend reporting, and the guide view
                        // is raised above the player surface.
                        mDuration = mPlayer.getDuration();
                        if (mGuideView != null) {
                            mGuideView.bringToFront();
                        }
                    }

                    @Override
                    public void onStart() {
                        mIsVideoPlaying = true;
                        // Start and repeated-play reports are told apart by mPlayCount, and both
                        // hide the foreground view and start the countdown poll.
                        if (mPlayCount == 0) {
                            sendAls("vstart");
                        } else {
                            sendAls("vrepeatedplay");
                        }
                        if (mForegroundView != null) {
                            mForegroundView.setVisibility(View.INVISIBLE);
                        }
                        startTimer();
                    }

                    @Override
                    public void onResume() {
                        mIsVideoPlaying = true;
                        sendAls("vcontinueplay");
                        startTimer();
                    }

                    @Override
                    public void onPause() {
                        if (mIsVideoPlaying) {
                            mIsVideoPlaying = false;
                            sendAls("vpause");
                            stopTimer();
                        }
                    }

                    @Override
                    public void onCompletion() {
                        // Counting completions makes the next onStart report vrepeatedplay.
                        mPlayCount++;
                        sendAls("vplayend");
                    }

                    @Override
                    public boolean onError() {
                        // Errors are reported with the same vplayend event as normal completion.
                        sendAls("vplayend");
                        return false;
                    }
                });
    }

    final void sendAls(String type) {
        HashMap<String, String> map = new HashMap<>();
        if (mPlayer != null) {
            int pos = mPlayer.getCurrentPosition();
            // A vplayend sent while the player reports position 0 uses the stored duration
            // instead.
            if (TextUtils.equals(type, "vplayend") && pos == 0) {
                pos = mDuration;
            }
            // Positions are in milliseconds and reported in whole seconds, for example 12345
            // becomes "12"; with no player, cur_time and da_area are left out.
            map.put("cur_time", String.valueOf(pos / 1000));
            map.put("da_area", "hot");
        }
        // Continued and repeated plays also carry play_mode "0".
        if (TextUtils.equals(type, "vcontinueplay") || TextUtils.equals(type, "vrepeatedplay")) {
            map.put("play_mode", "0");
        }
        if (mSender != null) {
            mSender.sendAls(type, map);
        }
    }

    public Runnable updateTimeRunnable =
            new Runnable() {
                @Override
                public void run() {
                    // The runnable reposts itself every INTERVAL ms while a player exists, until
                    // stopTimer clears the handler.
                    if (mPlayer != null) {
                        int currentPos = mPlayer.getCurrentPosition();
                        handleTipsCountdown(currentPos, mPlayer.getDuration());
                        // 每隔一段时间，定时去调用该Runnable
                        mCountdownHandler.postDelayed(updateTimeRunnable, INTERVAL);
                    }
                }
            };

    /**
     * 启动handler定时去查询视频进度，以控制导流引导区域的倒计时
     */
    final void startTimer() {
        // Clearing the queue first keeps a single polling chain when onStart and onResume both
        // call this.
        mCountdownHandler.removeCallbacksAndMessages(null);
        mCountdownHandler.postDelayed(updateTimeRunnable, 0);
    }

    /**
     * 移除handle定时操作
     */
    final void stopTimer() {
        mCountdownHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Called on each poll with the player position and duration in milliseconds.
     */
    final void handleTipsCountdown(int currentPos, int total) {
        if (mGuideView == null) {
            return;
        }
        if (mHasUpScroll) {
            // 停止导流引导区域倒计时
            mGuideView.stopCountDown(false);
        } else {
            // Integer division floors the remainder. Example: total 15000, position 11200 gives
            // 3800 / 1000 = 3, so startCountDown(3); with 5900 ms left it gives 5 and nothing
            // starts.
            int leftSec = (total - currentPos) / 1000;
            // The countdown begins once 4 or fewer whole seconds remain.
            if (leftSec <= 4) {
                // 开始启动引导区域倒计时
                mGuideView.startCountDown(leftSec);
            }
        }
    }

    /**
     * 关闭广告，点击close按钮时发送关闭als
     */
    public void closeAd(boolean isCloseBtnClick) {
        // vclose is sent only for the close button; vplayend is sent on every call, even if the
        // view is already gone.
        if (isCloseBtnClick) {
            sendAls("vclose");
        }
        sendAls("vplayend");
        destroyShortVideo();
        if (mMaxView != null) {
            // After removal the field is set to null, so later calls still send statistics but do
            // not remove the view again.
            mMaxView.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.ng_game_ad_close));
            mGameAdUIManager.removeView(mMaxView);
            mMaxView = null;
        }
    }

    public void destroyShortVideo() {
        mMaxViewUi.destroyShortVideo();
    }

    public AdImageVIew getCloseBtn() {
        return mCloseIcon;
    }

    public View getConvertView() {
        return mMaxView;
    }

    public WebViewContainer.OnScrollChangedCallback mScrollCallback =
            new WebViewContainer.OnScrollChangedCallback() {
                @Override
                public void onScroll(int deltaX, int deltaY) {
                    if (mVideoHolder == null || mPlayer == null || mWebViewContainer == null) {
                        return;
                    }
                    // Counted even before the first finger-up, so onUp can tell a tap from a drag.
                    mYMoveDistance += deltaY;

                    // Full travel of the top margin. Example: video 2000, min top margin 200 gives
                    // 1800 px.
                    float scrollRange = mVideoHeight - mWebViewContainer.getMinTopMargin();
                    if (mGuideView != null) {
                        // With top margin 1100 in that example, the guide gets (1100 - 200) / 1800
                        // = 0.5, and the backdrop below gets (2000 - 1100) / 1800 = 0.5.
                        float percent = (mWebViewContainer.getTopMargin()
                                - mWebViewContainer.getMinTopMargin()) / scrollRange;
                        mGuideView.onScroll(percent);
                    }
                    if (mPopoverController != null) {
                        mPopoverController.onScroll(
                                mWebViewContainer.getTopMargin(),
                                mVideoHeight,
                                mWebViewContainer.getMinTopMargin());
                    }
                    // 更改webview半透明背景
                    changeWebviewBgColor((float) (mVideoHeight - mWebViewContainer.getTopMargin()) / scrollRange);
                    // 首次滑动时发送事件
                    if (!mHasRecordTime) {
                        mHasRecordTime = true;
                        BdEventBus.Companion.getDefault()
                                .post(new AdVideoDetailEvent(3));
                    }
                }
            };

    public WebViewContainer.OnUpListener onUpListener =
            new WebViewContainer.OnUpListener() {
                @Override
                public void onUp(boolean isFling) {
                    if (mWebViewContainer == null) {
                        return;
                    }
                    int topMargin = mWebViewContainer.getTopMargin();
                    // A near-zero movement while the web layer shows is a tap, which returns to
                    // the video layer.
                    if (Math.abs(mYMoveDistance) < MIN_SCROLL_DISTANCE && !mIsVideoVisible) {
                        mYMoveDistance = 0;
                        handleUpAction(true);
                        return;
                    }
                    mYMoveDistance = 0;
                    // At a rest position there is nothing to animate, so the state is applied at
                    // once: a drag release goes to the video branch and a fling goes to the web
                    // branch.
                    if (topMargin == mWebViewContainer.getMinTopMargin()
                            || topMargin == mWebViewHeight) {
                        // 动画结束
                        handleScrollAnimateEnd(!isFling);
                        return;
                    }
                    // The container goes to the video layer when topMargin / videoHeight reaches
                    // the ratio: 0.2 after a drag, 0.8 after a fling. Example: video 2000, top
                    // margin 600 gives 0.3, so a drag returns to the video and a fling goes to the
                    // web layer.
                    double scrollRatio = isFling ? 0.8 : 0.2;
                    boolean isScroll2VideoLayer =
                            (mWebViewContainer.getTopMargin() * 1.0 / (mVideoHeight * 1.0))
                                    >= scrollRatio;

                    if (mPopoverController != null && mPopoverController.isPopVisible()
                            && isScroll2VideoLayer) {
                        // When the popover is shown, the container rests at the popover height
                        // instead. Example: popover 400, raised 300: 300 >= 200 gives a move of
                        // 100 px up. Raised 100 without a fling falls through to a full move down.
                        int moveDistance = mVideoHeight - topMargin;
                        if (isFling || moveDistance >= mPopoverController.getPopoverHeight() / 2) {
                            int realMoveDistance = Math.abs(moveDistance - mPopoverController
                                    .getPopoverHeight());
                            boolean isScrollDown = moveDistance > mPopoverController.getPopoverHeight();
                            moveViewWithDistance(isScrollDown, true, realMoveDistance);
                            return;
                        }
                    }
                    handleUpAction(isScroll2VideoLayer);
                }
            };
}
