/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.media.video;

import org.json.JSONObject;

public class VideoPlayerParams {
    public String slaveId;

    public String mPlayerId;

    public String componentId;

    public String mSanId;

    public String mSrc;

    public String mTitle;

    public String mPoster;

    public String mObjectFit;

    public boolean mAutoPlay;

    public boolean mLoop;

    public boolean mMute;

    public boolean mShowFullscreenBtn;

    public boolean mShowPlayBtn;

    public boolean mIsFullScreen;

    public int mSeekBarColor;

    public boolean mEnterShowProgress;

    public boolean mGestureSteepEnable;

    /**
     * New params: those of base, with the values that json names in their place.
     */
    public static VideoPlayerParams createFromJSON(JSONObject json, VideoPlayerParams base) {
        VideoPlayerParams params = new VideoPlayerParams();
        params.slaveId = json.optString("slaveId", base.slaveId);
        params.mPlayerId = json.optString("videoId", base.mPlayerId);
        params.componentId = json.optString("componentId", base.componentId);
        params.mSanId = base.mSanId;
        params.mSrc = json.optString("src", base.mSrc);
        params.mTitle = json.optString("title", base.mTitle);
        params.mPoster = json.optString("poster", base.mPoster);
        params.mObjectFit = json.optString("objectFit", base.mObjectFit);
        params.mAutoPlay = json.optBoolean("autoplay", base.mAutoPlay);
        params.mLoop = json.optBoolean("loop", base.mLoop);
        params.mMute = json.optBoolean("muted", base.mMute);
        params.mShowFullscreenBtn = json.optBoolean("showFullscreenBtn", base.mShowFullscreenBtn);
        params.mShowPlayBtn = json.optBoolean("showPlayBtn", base.mShowPlayBtn);
        params.mIsFullScreen = json.optBoolean("isFullscreen", base.mIsFullScreen);
        params.mSeekBarColor = base.mSeekBarColor;
        params.mEnterShowProgress = base.mEnterShowProgress;
        params.mGestureSteepEnable = base.mGestureSteepEnable;
        return params;
    }
}
