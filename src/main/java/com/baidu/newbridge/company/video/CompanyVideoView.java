/*
 * Hosts a video player in a strip as wide as the screen at a 16:9 ratio, with a close button
 * placed above it. setData sizes the player, then configures it on first use, restarts it for a
 * repeated title, or swaps in new data. Screen-mode changes from the player come back through
 * handleScreenChanged, which uses hideCloseIv to decide whether to show close and then forwards
 * the change to mScreenChangeListener. Clicks on the player are forwarded to viewClickListener.
 * mVideoView and close are looked up in init, so every other method relies on init having run.
 */
package com.baidu.newbridge.company.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obbevex.video.controller.VideoPlayer;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.mapapi.NetworkUtil;
import com.baidu.newbridge.LabelInfo;
import com.baidu.newbridge.ScreenChangeListener2;
import com.baidu.xin.aiqicha.R;

public class CompanyVideoView extends BaseView {

    public VideoPlayer mVideoView;
    public ImageView close;
    public boolean hideCloseIv = false;
    public ScreenChangeListener2 mScreenChangeListener;
    public View.OnClickListener viewClickListener;

    public CompanyVideoView(@NonNull Context context) {
        super(context);
    }

    public CompanyVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CompanyVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_company_detail_video_layout;
    }

    @Override
    public void init(Context context) {
        mVideoView = (VideoPlayer) findViewById(R.id.video_controller);
        ViewGroup.LayoutParams p = mVideoView.getLayoutParams();
        int width = ScreenUtil.getDisplayWidth(getContext());
        // 0.5625 is 9/16, so a 1080-pixel-wide display gives 607.5, which is truncated to a height
        // of 607.
        float videoHeight = width * 0.5625f;
        p.height = (int) videoHeight;
        mVideoView.requestLayout();

        close = findViewById(R.id.video_close);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) close.getLayoutParams();
        // Raises the close button by the video height plus 45dp, so it sits clear of the player
        // strip.
        lp.bottomMargin = (int) (videoHeight + ScreenUtil.dip2px(45.0f));
        close.requestLayout();

        close.setOnClickListener(this::handleCloseClick);

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consumes clicks so they do not reach the views underneath
            }
        });
    }

    public String getCurrentTime() {
        // The player time is divided by 1000 and rounded up, so 12345 becomes the string "13.0".
        return String.valueOf(Math.ceil(mVideoView.getCurrentTime() / 1000.0));
    }

    private void handleCloseClick(View view) {
        // The player is paused rather than destroyed. The view is hidden and portrait is forced,
        // which requires the context to be an Activity.
        mVideoView.onPause();
        setVisibility(GONE);
        ((Activity) getContext()).setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void setData(String title, String subtitle, String summary, boolean autoPlay) {
        setData(title, subtitle, summary, autoPlay, false);
    }

    public void setData(String title, String subtitle, String summary, boolean autoPlay, boolean isShowFull) {
        // With an empty title, the method returns before touching the layout or the player.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        if (isShowFull) {
            // Full mode fills the display height and hides close. Otherwise the 16:9 height from
            // init is restored.
            mVideoView.getLayoutParams().height = ScreenUtil.getDisplayHeight(getContext());
            close.setVisibility(GONE);
        } else {
            mVideoView.getLayoutParams().height = (int) (ScreenUtil.getDisplayWidth(getContext()) * 0.5625f);
        }
        mVideoView.requestLayout();

        if (!TextUtils.isEmpty(subtitle)) {
            // Strips emphasis tags, so "a<em>b</em>" becomes "ab".
            subtitle = subtitle.replaceAll("<em>", "").replaceAll("</em>", "");
        }

        LabelInfo info = new LabelInfo();
        info.setTitle(title);
        info.setSubtitle(subtitle);
        info.setSummary(summary);

        // Only the first call wires up the listeners and the original height. Later calls reuse
        // the configured player.
        if (mVideoView.getVideoInfo() == null) {
            mVideoView.setVideoData(info)
                    .setAutoPlay(autoPlay)
                    .showReplayAndShareView(false)
                    .setFullScreenPlay(isShowFull)
                    .setOHeight((int) (ScreenUtil.getDisplayWidth(getContext()) * 0.5625f))
                    .setScreenChangeListener(this::handleScreenChanged)
                    .setViewClickListener(this::handleViewClick);
        } else {
            // If the title is the same, playback restarts without reloading. A different title
            // replaces the player's data.
            if (mVideoView.getVideoInfo().getTitle().equals(title)) {
                mVideoView.startPlay();
            } else {
                mVideoView.upDateData(info);
            }
        }
        // The toast is a data-usage warning, shown only when autoplay is on and there is no Wi-Fi.
        if (!NetworkUtil.isWifiConnected(getContext()) && autoPlay) {
            ToastUtil.showToastCenter("正在使用非wifi网络，请注意流量消耗");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Passes the new orientation to the player, which reports any mode change back through
        // handleScreenChanged.
        mVideoView.onConfigScreenChanged(newConfig.orientation);
    }

    public void onDestroy() {
        mVideoView.onDestroy();
    }

    public void onStop() {
        mVideoView.onPause();
    }

    public void setScreenChangeListener(ScreenChangeListener2 screenChangeListener) {
        this.mScreenChangeListener = screenChangeListener;
    }

    private void handleScreenChanged(boolean isFull) {
        // Close stays hidden in full screen, or whenever setCloseVisibility has asked to hide it.
        if (isFull || hideCloseIv) {
            close.setVisibility(GONE);
        } else {
            close.setVisibility(VISIBLE);
        }
        if (mScreenChangeListener != null) {
            mScreenChangeListener.onScreenChanged(isFull);
        }
    }

    private void handleViewClick(View view) {
        if (viewClickListener != null) {
            viewClickListener.onClick(view);
        }
    }

    public void setViewClickListener(View.OnClickListener listener) {
        this.viewClickListener = listener;
    }

    public void setCloseVisibility(int visibility) {
        // Both INVISIBLE and GONE set hideCloseIv, so leaving full screen later does not bring the
        // button back.
        if (visibility == VISIBLE) {
            hideCloseIv = false;
        } else {
            hideCloseIv = true;
        }
        close.setVisibility(visibility);
    }

}
