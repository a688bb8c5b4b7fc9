/*
 * Stand-in for the video player view of the obbevex video controller library (not served by any
 * registry). Video is a plain stand-in: it keeps the data and listeners it is given, plays nothing,
 * and reports position 0.
 */
package com.obbevex.video.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.newbridge.LabelInfo;

public class VideoPlayer extends FrameLayout {

    private LabelInfo videoInfo;
    private ScreenChangeListener screenChangeListener;
    private View.OnClickListener viewClickListener;

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayer setVideoData(LabelInfo info) {
        this.videoInfo = info;
        return this;
    }

    public LabelInfo getVideoInfo() {
        return videoInfo;
    }

    public VideoPlayer setAutoPlay(boolean autoPlay) {
        return this;
    }

    public VideoPlayer showReplayAndShareView(boolean show) {
        return this;
    }

    public VideoPlayer setFullScreenPlay(boolean fullScreen) {
        return this;
    }

    public VideoPlayer setOHeight(int height) {
        return this;
    }

    public VideoPlayer setScreenChangeListener(ScreenChangeListener listener) {
        this.screenChangeListener = listener;
        return this;
    }

    public VideoPlayer setViewClickListener(View.OnClickListener listener) {
        this.viewClickListener = listener;
        return this;
    }

    public void upDateData(LabelInfo info) {
        this.videoInfo = info;
    }

    public void startPlay() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onConfigScreenChanged(int orientation) {
    }

    public long getCurrentTime() {
        return 0;
    }

    public interface ScreenChangeListener {
        void onScreenChanged(boolean isFull);
    }
}
