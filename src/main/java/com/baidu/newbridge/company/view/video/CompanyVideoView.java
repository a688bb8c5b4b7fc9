/*
 * Embeds a video player sized to the screen width at a 16:9 ratio, with a close button placed just
 * above it. Callers pass a video to setData, which configures the player on first use and
 * afterwards either replays the same id or swaps in new data. The player's orientation callbacks
 * set the close button's visibility, taking into account the caller's own choice stored in
 * closeHidden, and are then forwarded to an optional ScreenChangeListener. Clicks on the player
 * are forwarded to viewClickListener, and onStop and onDestroy pass the host's lifecycle on to the
 * player.
 */
package com.baidu.newbridge.company.view.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obbevex.video.controller.VideoPlayer;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.mapapi.NetworkUtil;
import com.baidu.newbridge.R;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.AnalyticsTracker;
import com.baidu.newbridge.ScreenChangeListener;
import com.baidu.newbridge.VideoInfo;

import java.util.HashMap;
import java.util.Map;

public class CompanyVideoView extends BaseView {

    public VideoPlayer videoPlayer;
    public ImageView closeView;
    /**
     * Remembers the caller's last setCloseVisibility choice, so returning from landscape does not
     * bring back a close button the caller hid.
     */
    public boolean closeHidden = false;
    public ScreenChangeListener screenChangeListener;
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
        return R.layout.view_video;
    }

    @Override
    public void init(Context context) {
        videoPlayer = findViewById(R.id.video_player);
        // For a width of 1080 the player becomes 1080 by 607, since 607.5 is truncated by the int
        // cast.
        int screenWidth = ScreenUtil.getDisplayWidth(getContext());
        videoPlayer.getLayoutParams().width = screenWidth;
        // 16:9 player
        videoPlayer.getLayoutParams().height = (int) (screenWidth * 0.5625f);
        videoPlayer.requestLayout();
        closeView = findViewById(R.id.company_detail_video_close);
        final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) closeView.getLayoutParams();
        // The bottom margin is the player height plus 45dp, so a width of 1080 gives 607 plus
        // dip2px(45), which keeps the button clear of the player.
        layoutParams.bottomMargin = (int) (screenWidth * 0.5625f + ScreenUtil.dip2px(45f));
        closeView.requestLayout();
        closeView.setOnClickListener(v -> onCloseClick(v));
        // Consumes clicks so they do not reach the views below
        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Lets the player switch its own layout when the device rotates.
        videoPlayer.onConfigScreenChanged(newConfig.orientation);
    }

    private void onCloseClick(View v) {
        videoPlayer.onPause();
        this.setVisibility(GONE);
        ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Map<Object, Object> map = new HashMap<>();
        // Reports the player's current time divided by 1000 as play_duration; a time of 12000 is
        // sent as "12.0" because Math.ceil yields a double.
        map.put("play_duration", String.valueOf(Math.ceil(videoPlayer.getCurrentTime() / 1000L)));
        AnalyticsTracker.trackEvent("company_video", "播放时长", map);
    }

    public void onStop() {
        videoPlayer.onPause();
    }

    public void onDestroy() {
        videoPlayer.onDestroy();
    }

    public void setData(String id, String title, String coverUrl, boolean autoPlay) {
        // Without an id, nothing is loaded or changed.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            // Removes em highlight tags, so "<em>Acme</em> intro" becomes "Acme intro".
            title = title.replaceAll("<em>", "").replaceAll("</em>", "");
        }
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.setVideoId(id);
        videoInfo.setTitle(title);
        videoInfo.setCoverUrl(coverUrl);
        // Options and listeners are attached only on this first call; later calls keep them as
        // they are.
        if (videoPlayer.getVideoInfo() == null) {
            videoPlayer.setVideoData(videoInfo)
                    .setAutoPlay(autoPlay)
                    .showReplayAndShareView(false)
                    .setScreenChangeListener(isLand -> onScreenChanged(isLand))
                    .setViewClickListener(v -> dispatchViewClick(v));
        } else {
            // The same id restarts playback instead of reloading; a different id replaces the data
            // in the existing player.
            if (videoPlayer.getVideoInfo().getVideoId().equals(id)) {
                videoPlayer.startPlay();
            } else {
                videoPlayer.upDateData(videoInfo);
            }
        }
        // The data-usage warning appears for any autoplay request off wifi, whether or not the
        // video changed.
        if (!NetworkUtil.isWifiConnected(getContext()) && autoPlay) {
            ToastUtil.showToast("正在使用非wifi网络，请注意流量消耗");
        }
    }

    private void onScreenChanged(boolean isLand) {
        // Landscape always hides the close button; portrait restores the caller's choice.
        if (isLand) {
            closeView.setVisibility(GONE);
        } else {
            if (closeHidden) {
                closeView.setVisibility(GONE);
            } else {
                closeView.setVisibility(VISIBLE);
            }
        }
        if (screenChangeListener != null) {
            screenChangeListener.onScreenChange(isLand);
        }
    }

    private void dispatchViewClick(View v) {
        if (viewClickListener != null) {
            viewClickListener.onClick(v);
        }
    }

    /**
     * Uses the same format as the analytics event, so a time of 12000 returns "12.0".
     */
    public String getCurrentTime() {
        return String.valueOf(Math.ceil(videoPlayer.getCurrentTime() / 1000L));
    }

    public void setCloseVisibility(int visibility) {
        // Any value other than VISIBLE, whether INVISIBLE or GONE, counts as hidden for later
        // orientation changes.
        if (visibility == View.VISIBLE) {
            closeHidden = false;
        } else {
            closeHidden = true;
        }
        closeView.setVisibility(visibility);
    }

    public void setScreenChangeListener(ScreenChangeListener screenChangeListener) {
        this.screenChangeListener = screenChangeListener;
    }

    public void setViewClickListener(OnClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }
}
