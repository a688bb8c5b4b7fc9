/*
 * Stand-in for the mini-program (swan) engine's video player: no video is decoded. Opening a
 * source puts a plain view with the title in the holder and reports it prepared (and started when
 * it plays by itself); pause, resume and destroy change the state and tell the listener.
 */
package com.baidu.swan.apps.media.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.swan.apps.ioc.interfaces.ISwanAppVideoPlayer;

public class SwanAppVideoPlayer implements ISwanAppVideoPlayer {
    private final Context mContext;
    private VideoPlayerParams mParams;
    private VideoPlayerListener mListener;
    private FrameLayout mHolder;
    private TextView mVideoView;
    private boolean mPlaying;
    private boolean mSupportOrientation;

    public SwanAppVideoPlayer(Context context, VideoPlayerParams params) {
        mContext = context;
        mParams = params;
    }

    public void setListener(VideoPlayerListener listener) {
        mListener = listener;
    }

    public void setVideoHolder(FrameLayout holder) {
        mHolder = holder;
    }

    public void setSupportOrientation(boolean support) {
        mSupportOrientation = support;
    }

    public void openPlayer(VideoPlayerParams params) {
        mParams = params;
        if (mHolder != null && mVideoView == null) {
            mVideoView = new TextView(mContext);
            mVideoView.setGravity(Gravity.CENTER);
            mHolder.addView(mVideoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
        if (mVideoView != null) {
            mVideoView.setText(params.mTitle);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mListener == null) {
                return;
            }
            if (TextUtils.isEmpty(params.mSrc)) {
                mListener.onError(this, -1, 0);
                return;
            }
            mListener.onPrepared(this);
            if (params.mAutoPlay) {
                mPlaying = true;
                mListener.onStart(this);
            }
        });
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public boolean isEnd() {
        return false;
    }

    public void resume() {
        if (!mPlaying && mParams != null && !TextUtils.isEmpty(mParams.mSrc)) {
            mPlaying = true;
            if (mListener != null) {
                mListener.onResume(this);
            }
        }
    }

    public void pause() {
        if (mPlaying) {
            mPlaying = false;
            if (mListener != null) {
                mListener.onPause(this);
            }
        }
    }

    /** Back leaves no full screen here: the page handles it. */
    public boolean onBackPressed() {
        return false;
    }

    public void onDestroy() {
        mPlaying = false;
        mListener = null;
        if (mHolder != null && mVideoView != null) {
            mHolder.removeView(mVideoView);
        }
        mVideoView = null;
    }
}
