/*
 * Shows a splash ad in an inflated layout with an image, a muted video, a skip label and optional
 * open buttons, letting a SplashConfig pick the model and load its media. Callers set the listener
 * and style flags, call setSplashData, then start. The style flags must be set before start,
 * because setOnClick reads them there. The end of the splash reaches the listener through
 * onSplashFinish, from the handler's countdown, video completion or onResume after a pause. isJump
 * makes sure it is delivered at most once, and isPause defers it while paused. Taps on the ad or
 * its open button pass the model to the listener's onOpenUrl.
 */
package com.baidu.crm.splash;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.splash.model.ScreenConfigModel;
import com.baidu.crm.splash.utils.SplashFileDownload;
import com.baidu.crm.splash.utils.SplashSPUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class SplashView extends FrameLayout {
    /**
     * Playback position in milliseconds, saved on pause or completion. resumeVideo treats 0 as
     * nothing saved and resets it to 0 after restoring.
     */
    public int seek;

    /**
     * Only message 0 is used. It is scheduled with the countdown delay and removed on skip or
     * destroy.
     */
    public Handler mHandler;

    public VideoView videoView;
    public SimpleDraweeView imageView;
    public TextView time;
    public TextView more;
    public ConstraintLayout openBtnSingleLine, openBtnDoubleLine;
    public TextView openBtnSingleLineTitle, openBtnDoubleLineTitle;
    public ImageView goImage;

    public OnSplashShowListener onSplashShowListener;
    /**
     * Set when the finish callback fires, so later timer, completion or resume triggers are
     * ignored.
     */
    public boolean isJump;
    /**
     * While true, onSplashFinish does nothing. onResume clears it and retries the finish.
     */
    public boolean isPause;
    public boolean isReopen;
    public boolean isOpenUrl;
    public boolean isAqcStyle;
    public boolean useOpenBtn;

    /**
     * Model returned by openScreenAd, possibly null. It is passed to the jump and finish
     * callbacks.
     */
    public ScreenConfigModel showConfig;

    /**
     * Model whose click handlers setOnClick installed. reopen sends it to the listener again.
     */
    public ScreenConfigModel screenConfigModel;

    public SplashConfig appConfig;

    public SplashView(Context context) {
        super(context);
        init(context);
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SplashView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Rounds to the nearest pixel, e.g. 17 dp at density 3.0 gives 51.5, truncated to 51.
     */
    private int dip2px(float dp) {
        return (int) ((dp * getContext().getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Every view field comes from the inflated layout, so it must exist before start or any setter
     * runs. The open buttons and the more label start hidden, and setOnClick decides whether to
     * show them.
     */
    private void init(Context context) {
        SplashSPUtils.initPrefs(context);
        appConfig = new SplashConfig();
        LayoutInflater.from(context).inflate(R.layout.splash_view, this, true);
        imageView = (SimpleDraweeView) findViewById(R.id.imageView);
        View videoLayout = (View) findViewById(R.id.videoLayout);
        videoView = (VideoView) findViewById(R.id.videoView);
        // The layout view is kept under the default tag, while the keyed tag R.id.videoLayout is
        // used separately as a playback-completed marker.
        videoView.setTag(videoLayout);
        more = (TextView) findViewById(R.id.more);
        more.setVisibility(View.GONE);
        openBtnSingleLine = (ConstraintLayout) findViewById(R.id.openBtn_singleLine);
        openBtnSingleLine.setVisibility(View.GONE);
        openBtnDoubleLine = (ConstraintLayout) findViewById(R.id.openBtn_doubleLine);
        openBtnDoubleLine.setVisibility(View.GONE);
        openBtnSingleLineTitle = (TextView) findViewById(R.id.openBtn_singleLine_title);
        openBtnDoubleLineTitle = (TextView) findViewById(R.id.openBtn_doubleLine_title);
        goImage = (ImageView) findViewById(R.id.goto_btn_img2);
        useOpenBtn = false;

        // 跳过
        time = (TextView) findViewById(R.id.time);
        // Cancelling message 0 keeps the countdown from also reporting a finish after the skip.
        time.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSplashShowListener != null)
                    onSplashShowListener.onClickJump(showConfig);
                mHandler.removeMessages(0);
            }
        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Volume 0 on both channels plays the video muted.
                mp.setVolume(0f, 0f);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Marks the video as completed so pauseVideo stops saving a position for it.
                videoView.setTag(R.id.videoLayout, true);
                seek = videoView.getCurrentPosition();
                onSplashFinish();
            }
        });
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                onSplashFinish();
            }
        };
    }

    /**
     * Needs a listener, no earlier finish and no pause. A finish blocked only by the pause is
     * retried in onResume.
     */
    final void onSplashFinish() {
        if (onSplashShowListener != null && !isJump && !isPause) {
            isJump = true;
            onSplashShowListener.onSplashFinish(showConfig);
        }
    }

    /**
     * Returns false when a view is missing or no model is available, though showConfig is set to
     * null first. For any show type other than 2, the countdown is used as a delay in
     * milliseconds, e.g. 5000 finishes after five seconds.
     */
    private boolean openScreen() {
        if (null == imageView || null == videoView || null == time) {
            return false;
        }
        ScreenConfigModel model = appConfig.openScreenAd(imageView, videoView);
        showConfig = model;
        if (model == null)
            return false;

        if (onSplashShowListener != null)
            onSplashShowListener.onShow(model);
        if (2 != model.getB2bScreenShowType()) {
            mHandler.sendEmptyMessageDelayed(0, model.getB2bScreenShowCountDown());
        }
        time.setVisibility(View.VISIBLE);
        setOnClick(model);
        return true;
    }

    final void openUrl(ScreenConfigModel model) {
        if (onSplashShowListener != null)
            onSplashShowListener.onOpenUrl(model);
    }

    /**
     * Skips a video that is not playing or has completed, so seek keeps the completion position
     * instead.
     */
    private void pauseVideo() {
        if (videoView == null) {
            return;
        }
        Object object = videoView.getTag(R.id.videoLayout);
        if (videoView.isPlaying() && object == null) {
            videoView.pause();
            seek = videoView.getCurrentPosition();
        }
    }

    /**
     * A saved position of exactly 0 looks the same as nothing saved, so playback is not restored
     * then.
     */
    private void resumeVideo() {
        if (seek != 0 && videoView != null) {
            videoView.seekTo(seek);
            videoView.resume();
            videoView.start();
            seek = 0;
        }
    }

    /**
     * With useOpenBtn, jump-button style 1 uses the double-line button and any other value uses
     * the single-line one. Without it, the image and video themselves are clickable and the more
     * label appears. In both modes the visible hint needs a non-empty jump URL and an open type
     * other than 0, but the click listeners are attached regardless.
     */
    private void setOnClick(final ScreenConfigModel screenConfig) {
        if (screenConfig == null) return;
        screenConfigModel = screenConfig;
        if (useOpenBtn) {
            int openType = screenConfig.getB2bJumpUrlOpenType();
            int singleLine = screenConfig.getB2bScreenJumpBtnStyle();
            String jumpBtnTitle = screenConfig.getB2bScreenJumpBtnTitle();
            if (singleLine == 1) {
                openBtnDoubleLine.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openUrl(screenConfig);
                    }
                });
                if (!TextUtils.isEmpty(jumpBtnTitle))
                    openBtnDoubleLineTitle.setText(jumpBtnTitle);
                if (!TextUtils.isEmpty(screenConfig.getB2bJumpUrl()) && openType != 0)
                    openBtnDoubleLine.setVisibility(View.VISIBLE);
            } else {
                openBtnSingleLine.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openUrl(screenConfig);
                    }
                });
                if (!TextUtils.isEmpty(jumpBtnTitle)) {
                    openBtnSingleLineTitle.setText(jumpBtnTitle);
                    // Titles of 14 or more characters get 17 dp left and 10 dp right padding.
                    // Shorter ones get 29 dp and 17 dp plus 10 px at the bottom.
                    if (isAqcStyle)
                        if (jumpBtnTitle.length() >= 14) {
                            openBtnSingleLineTitle.setPadding(dip2px(17), 0, dip2px(10), 0);
                        } else {
                            openBtnSingleLineTitle.setPadding(dip2px(29), 0, dip2px(17), 10);
                        }
                }
                if (!TextUtils.isEmpty(screenConfig.getB2bJumpUrl()) && openType != 0)
                    openBtnSingleLine.setVisibility(View.VISIBLE);
            }
        } else {
            videoView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUrl(screenConfig);
                }
            });
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUrl(screenConfig);
                }
            });
            int open = screenConfig.getB2bJumpUrlOpenType();
            if (!TextUtils.isEmpty(screenConfig.getB2bJumpUrl()) && open != 0) {
                more.setVisibility(View.VISIBLE);
            }
        }
    }

    public OnSplashShowListener getOnSplashShowListener() {
        return onSplashShowListener;
    }

    /**
     * Cancels a pending countdown finish and stops a playing video so neither fires after the host
     * is gone.
     */
    public void onDestory() {
        if (mHandler != null) {
            mHandler.removeMessages(0);
        }
        if (videoView != null
                && videoView.isPlaying()) {
            videoView.stopPlayback();
        }
    }

    public void onPause() {
        isPause = true;
        pauseVideo();
    }

    /**
     * Coming back from a pause finishes the splash at once if the listener is set and it has not
     * finished yet. The saved video position is then restored.
     */
    public void onResume() {
        if (isPause) {
            isPause = false;
            onSplashFinish();
        }
        resumeVideo();
    }

    /**
     * Keeps the listener's boolean result in isReopen.
     */
    public void reopen() {
        if (onSplashShowListener != null) {
            isReopen = onSplashShowListener.onOpenUrl(screenConfigModel);
        }
    }

    public void setAqcStyle(boolean aqcStyle) {
        isAqcStyle = aqcStyle;
    }

    public void setGoToImageRes(int image) {
        goImage.setImageResource(image);
    }

    public void setOnSplashShowListener(OnSplashShowListener onSplashShowListener) {
        this.onSplashShowListener = onSplashShowListener;
    }

    public void setOpenBtnBg(int image) {
        openBtnSingleLine.setBackgroundResource(image);
    }

    /**
     * The margin is applied in pixels. It relies on the button's layout params being
     * MarginLayoutParams.
     */
    public void setOpenBtnBottomMargin(int marginBottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) openBtnSingleLine.getLayoutParams();
        params.bottomMargin = marginBottom;
        openBtnSingleLine.setLayoutParams(params);
    }

    public void setOpenUrl(boolean openUrl) {
        isOpenUrl = openUrl;
    }

    public void setSingleLineTitleSize(int size) {
        openBtnSingleLineTitle.setTextSize(size);
    }

    /**
     * Any exception from the config is printed and swallowed, so a failure here shows up only as
     * start returning false.
     */
    public void setSplashData(ScreenConfigModel screenData, SplashFileDownload fileDownload) {
        try {
            appConfig.setFileDownload(fileDownload);
            appConfig.screenConfig(getContext(), screenData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUseOpenBtn(boolean useOpenBtn) {
        this.useOpenBtn = useOpenBtn;
    }

    /**
     * Exceptions thrown while opening the ad are printed and reported as false, the same as having
     * no ad to show.
     */
    public boolean start() {
        try {
            return openScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
