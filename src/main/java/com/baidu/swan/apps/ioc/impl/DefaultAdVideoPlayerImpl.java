/*
 * Wraps a lazily created runtime video player so ad code can drive playback through one object
 * that also registers as a player context. create stores the context, converts the ad params,
 * builds the player through getPlayer and registers itself when the player ID is non-empty. Later
 * calls are forwarded to mPlayer. Most playback calls first require params with a non-empty
 * source. Going to background pauses the player and records whether to resume it on return. stop
 * and onDestroy drop the player, so a later getPlayer call builds a fresh one.
 */
package com.baidu.swan.apps.ioc.impl;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.pyramid.annotation.Service;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.ioc.interfaces.ISwanAppVideoPlayer;
import com.baidu.swan.apps.media.SwanAppPlayerContext;
import com.baidu.swan.apps.media.SwanAppPlayerManager;
import com.baidu.swan.apps.media.video.VideoPlayerParams;
import com.baidu.swan.apps.model.view.base.SwanAppRectPosition;
import com.baidu.swan.game.ad.component.VideoParams;
import com.baidu.swan.game.ad.interfaces.IAdVideoPlayerListener;
import com.baidu.swan.game.ad.ioc.interfaces.IAdVideoPlayer;

/**
 * 广告视频播放器，实现 IAdVideoPlayer/SwanAppPlayerContext 接口，
 * 将调用转发给 SwanApp 的视频播放器。
 */
@Service
public class DefaultAdVideoPlayerImpl implements IAdVideoPlayer, SwanAppPlayerContext {

    /**
     * Used as both the player ID and the component ID in every converted params object, so create
     * always gets a non-empty mPlayerID.
     */
    public static final String SWAN_AD_VIDEO_ID = "SwanAdPlayer";

    public Context mContext;
    /**
     * getPlayer creates this on demand, and stop and onDestroy set it to null. Methods that
     * null-check it do nothing without a player; methods that call getPlayer create one.
     */
    public ISwanAppVideoPlayer mPlayer;
    public VideoPlayerParams mParams;
    public IAdVideoPlayerListener mListener;
    public String mPlayerID;

    /**
     * Set, when going to background, to whether the player was playing, and read on return to
     * foreground to decide whether to resume.
     */
    public boolean mNeedResume;
    /**
     * Starts true; resume refuses to play while it is false.
     */
    public boolean mIsForeground = true;

    private void attachPlayerContext() {
        // mPlayerID comes from parseVideoParams, which always sets it to SWAN_AD_VIDEO_ID, so this
        // registers after every create.
        if (!TextUtils.isEmpty(mPlayerID)) {
            SwanAppPlayerManager.addPlayerContext(this);
        }
    }

    @Override
    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    @Override
    public boolean isEnd() {
        return mPlayer != null && mPlayer.isEnd();
    }

    @Override
    public int getDuration() {
        // Unlike isPlaying, this goes through getPlayer, so with no player it creates one from the
        // current context and params instead of returning a default.
        return getPlayer().getDuration();
    }

    @Override
    public int getCurrentPosition() {
        return getPlayer().getCurrentPosition();
    }

    @Override
    public String getSlaveId() {
        // Reads mParams directly, so create, open or updatePlayerConfigInternal must have run
        // first.
        return mParams.slaveId;
    }

    @Override
    public void start() {
        // Skipped when there is no source; with a source but no player it is also skipped, because
        // it does not call getPlayer.
        if (!validateVideoParams()) {
            return;
        }
        if (mPlayer != null) {
            mPlayer.start();
        }
    }

    @Override
    public void pause() {
        if (!validateVideoParams()) {
            return;
        }
        // Goes through getPlayer, so a pause after stop builds a new player and then pauses it.
        getPlayer().pause();
    }

    @Override
    public void resume() {
        // Resumes only with a valid source, when not already playing and while in foreground.
        // isPlaying is false without a player, and the inner null check then skips the call.
        if (validateVideoParams()
                && !isPlaying()
                && mIsForeground) {
            if (mPlayer != null) {
                mPlayer.resume();
            }
        }
    }

    @Override
    public void stop() {
        if (mPlayer != null) {
            // Stopping also discards the player, so the next getPlayer call creates a new one with
            // its listeners attached again.
            mPlayer.stop();
            mPlayer = null;
        }
    }

    @Override
    public void seekTo(int time) {
        if (!validateVideoParams()) {
            return;
        }
        if (mPlayer != null) {
            mPlayer.seekTo(time);
        }
    }

    @Override
    public void mute(boolean mute) {
        if (mPlayer != null) {
            mPlayer.mute(mute);
        }
    }

    @Override
    public void updatePlayerConfigInternal(VideoParams params, boolean firstChange) {
        // Params are replaced even when there is no player, so a later getPlayer builds the player
        // with this config.
        mParams = parseVideoParams(params);
        if (mPlayer != null) {
            mPlayer.updatePlayerConfigInternal(mParams, firstChange);
        }
    }

    @Override
    public void setListener(IAdVideoPlayerListener listener) {
        mListener = listener;
    }

    @Override
    public void setFullScreen(boolean fullScreen, int direction) {
        if (mPlayer != null) {
            mPlayer.setFullScreen(fullScreen, direction);
        }
    }

    @Override
    public void open(VideoParams videoParams) {
        // The converted params are kept even when no player exists yet; open itself is only
        // forwarded to an existing player.
        mParams = parseVideoParams(videoParams);
        if (mPlayer != null) {
            mPlayer.open(mParams);
        }
    }

    @Override
    public void reset() {
        if (mPlayer != null) {
            mPlayer.reset();
        }
    }

    @Override
    public void resetPlayer() {
        // Same call as reset; both forward to the player's reset.
        if (mPlayer != null) {
            mPlayer.reset();
        }
    }

    @Override
    public int getVideoWidth() {
        // Like getDuration, this creates the player if none exists.
        return getPlayer().getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return getPlayer().getVideoHeight();
    }

    @Override
    public void setVideoHolder(FrameLayout videoHolder) {
        if (mPlayer != null) {
            mPlayer.setVideoHolder(videoHolder);
        }
    }

    @Override
    public void setSupportOrientation(boolean supportOrientation) {
        if (mPlayer != null) {
            mPlayer.setSupportOrientation(supportOrientation);
        }
    }

    @NonNull
    public ISwanAppVideoPlayer getPlayer() {
        if (mPlayer == null) {
            // Built from mContext and mParams, so create must have set them. The listeners below
            // are registered once per created player and do nothing when called.
            mPlayer = SwanAppRuntime.getVideoPlayerRuntime().create(mContext, mParams);
            mPlayer.setOnCompletionListener(
                    new ISwanAppVideoPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion() {

                        }
                    }
            );
            mPlayer.setOnErrorListener(
                    new ISwanAppVideoPlayer.OnErrorListener() {
                        @Override
                        public void onError(int errorType, int errorCode, String errMsg) {

                        }
                    }
            );
            mPlayer.setOnPreparedListener(
                    new ISwanAppVideoPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(@Nullable Part part) {

                        }
                    }
            );
            mPlayer.setOnResumeListener(
                    new ISwanAppVideoPlayer.OnResumeListener() {
                        @Override
                        public void onResume() {

                        }
                    }
            );
            mPlayer.setOnStartListener(
                    new ISwanAppVideoPlayer.OnStartListener() {
                        @Override
                        public void onStart() {

                        }
                    }
            );
            mPlayer.setOnPauseListener(
                    new ISwanAppVideoPlayer.OnPauseListener() {
                        @Override
                        public void onPause() {

                        }
                    }
            );
            // The listener class ignores audio focus changes and only holds this instance.
            mPlayer.setAudioFocusListener(new DefaultAdVideoPlayerImpl$7(this));
        }
        return mPlayer;
    }

    @Override
    public DefaultAdVideoPlayerImpl create(Context context, @NonNull VideoParams videoParams) {
        // Order matters: mParams must exist before getPlayer builds the player from it, and
        // mPlayerID must be set before attachPlayerContext checks it.
        mContext = context;
        mParams = parseVideoParams(videoParams);
        mPlayerID = mParams.mPlayerId;
        getPlayer();
        attachPlayerContext();
        return this;
    }

    public VideoPlayerParams parseVideoParams(VideoParams adParams) {
        // Builds a new params object on each call. The player and component IDs are fixed to
        // SWAN_AD_VIDEO_ID whatever the ad passed, and the position is the default rectangle
        // rather than one taken from the ad.
        VideoPlayerParams params = new VideoPlayerParams();
        params.mPlayerId = SWAN_AD_VIDEO_ID;
        params.componentId = SWAN_AD_VIDEO_ID;
        params.mAutoPlay = adParams.mAutoPlay;
        params.mMute = adParams.mMute;
        params.mShowControlPanel = adParams.mShowControlPanel;
        params.mIsRemoteFile = adParams.mIsRemoteFile;
        params.mShowProgress = adParams.mShowProgress;
        params.mSrc = adParams.mSrc;
        params.mObjectFit = adParams.mObjectFit;
        params.mLoop = adParams.mLoop;
        params.slaveId = adParams.mSlaveId;
        params.position = SwanAppRectPosition.createDefaultPosition();
        params.mShowNoWifiTip = adParams.mShowNoWifiTip;
        params.mEnableProgressGesture = adParams.mEnableProgressGesture;

        return params;
    }

    @Override
    public Object getPlayerObject() {
        return this;
    }

    @Override
    public String getPlayerId() {
        return mPlayerID;
    }

    @Override
    public int getPlayerType() {
        return 1;
    }

    @Override
    public String getSanId() {
        // Returns an empty string before any params exist. parseVideoParams never copies a san ID,
        // so afterwards the value is whatever a new VideoPlayerParams holds.
        if (mParams != null) {
            return mParams.mSanId;
        }
        return "";
    }

    @Override
    public void handleInitRecord() {
    }

    @Override
    public void onForeground() {

    }

    @Override
    public void onBackground() {

    }

    @Override
    public void onAppForegroundChanged(boolean isForeground) {

    }

    @Override
    public void onForegroundChanged(boolean foreground) {
        // The flag is stored even without a player, so resume honors it later.
        mIsForeground = foreground;
        if (mPlayer == null) {
            return;
        }
        // Example: if the player was playing when sent to background, mNeedResume becomes true and
        // it is paused; on return it resumes and then gets onForeground. If it was paused,
        // mNeedResume is false and only onForeground is called.
        if (foreground) {
            if (mNeedResume) {
                getPlayer().resume();
            }
            getPlayer().onForeground();
        } else {
            mNeedResume = getPlayer().isPlaying();
            getPlayer().pause();
            getPlayer().onBackground();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Reports the back press as unhandled when no player exists.
        return mPlayer != null && mPlayer.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer = null;
        }
        // Unregisters even if the player was already stopped, undoing the registration made by
        // create.
        SwanAppPlayerManager.removePlayerContext(this);
    }

    private boolean validateVideoParams() {
        // Fails when params are missing or the source is null or empty; before create, for
        // example, every guarded playback call is skipped.
        return mParams != null && !TextUtils.isEmpty(mParams.mSrc);
    }
}
