/*
 * A video player view with its own controls: it inflates a control layout, puts a UniVideoView
 * into the surface container, and routes button clicks, seek-bar drags and media-player callbacks
 * through one Handler. The Handler runs two message kinds: a once-a-second progress refresh that
 * copies position and duration from the video view into the time labels and seek bar, and a hide
 * message that toggles the control bar. The fields positionMs, durationMs, paused and
 * seekingToResume are shared by pauseForStop, seekToSavedPosition and the seek-bar listener to
 * keep and restore the playback position across stops and drags. Fullscreen works by asking the
 * Activity for a new orientation; the host has to pass the resulting configuration change to
 * handleConfigurationChange, which resizes the views. The context must be an Activity, because it
 * is cast to one during construction.
 */
package com.obbevex.video.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obbevex.video.util.OrientationHelper;
import com.obbevex.video.util.ScreenUtils;
import com.obbevex.video.util.TimeFormatter;
import com.obbevex.video.util.VolumeHelper;
import com.obbevex.video.view.UniVideoView;
import com.example.admin.videocontroller.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VideoController extends FrameLayout {

    /**
     * Kept so that the completion callback can reload the same source and thumbnail through
     * setVideo.
     */
    private String videoPath, thumbUrl;

    private FullscreenListener configListener;

    /**
     * One-shot flag read in the prepared callback, which pauses playback and clears the flag when
     * it is set.
     */
    private boolean pauseOnPrepare, stopped;

    private OrientationHelper orientationHelper;

    private VolumeHelper volumeHelper;

    public int halfScreenWidth;

    public int screenHeight;

    /**
     * Height of this view after its first layout pass, restored on return to portrait; zero means
     * not yet measured, and the 400dp fallback is used instead.
     */
    private int defaultHeight;

    /**
     * Video size scaled to the screen width, set once at the first prepare that reports nonzero
     * dimensions; zero means unknown, and the sizing code checks for that before using the pair as
     * an aspect ratio.
     */
    private int screenVideoWidth, scaledVideoHeight;

    private RelativeLayout mediaLayout;

    private SeekBar seekBar;

    private TextView totalTimeView, currentTimeView;

    private ImageView startButton, fullscreenButton, backButton, muteButton;

    private LinearLayout topLayout;

    private View rootView;

    private ProgressBar loadingBar;

    private SimpleDraweeView thumbView;

    private boolean fullscreen = false;

    private float lastTouchX = -1;

    private float lastTouchY = -1;

    private UniVideoView videoView;

    private LinearLayout surfaceContainer;

    /**
     * Set just before a seek that should resume playback; the seek-complete callback starts the
     * video and clears it.
     */
    private boolean seekingToResume;

    /**
     * durationMs starts at 1000 rather than zero, so the seek-bar formulas have a nonzero divisor
     * before the first progress tick reads the real duration.
     */
    private int positionMs = 0, durationMs = 1000;

    /**
     * Starts true, so seekToSavedPosition does nothing until playback has been started or a
     * playing state was saved.
     */
    private boolean paused = true;

    /**
     * Captured in onPrepared and null until then; a mute tap before that only flips the button
     * state, which onPrepared applies later.
     */
    private MediaPlayer mediaPlayer;

    public FullscreenListener getOnConfigChangeListener() {
        return configListener;
    }

    public void setOnConfigChangeListener(FullscreenListener mConfigListener) {
        this.configListener = mConfigListener;
    }

    /**
     * The context must be an Activity, because initViews and toggleFullscreen both cast it.
     */
    public VideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // The control layout is attached to this view, but the video view is inflated without a
        // parent, so it can be added to the surface container below.
        rootView = LayoutInflater.from(context).inflate(R.layout.jc_layout_base, this);
        videoView = (UniVideoView) LayoutInflater.from(context).inflate(R.layout.layout_video_view, null);
        surfaceContainer = (LinearLayout) rootView.findViewById(R.id.surface_container);
        mediaLayout = (RelativeLayout) rootView.findViewById(R.id.media);
        currentTimeView = (TextView) rootView.findViewById(R.id.current);
        seekBar = (SeekBar) rootView.findViewById(R.id.progress);
        totalTimeView = (TextView) rootView.findViewById(R.id.total);
        fullscreenButton = (ImageView) rootView.findViewById(R.id.fullscreen);
        topLayout = (LinearLayout) rootView.findViewById(R.id.layout_top);
        loadingBar = (ProgressBar) rootView.findViewById(R.id.loading);
        startButton = (ImageView) rootView.findViewById(R.id.start);
        thumbView = (SimpleDraweeView) rootView.findViewById(R.id.thumb);
        backButton = (ImageView) rootView.findViewById(R.id.jc_back);
        muteButton = (ImageView) rootView.findViewById(R.id.voice);
        // Emptying the container first leaves the fresh video view as its only child.
        if (surfaceContainer.getChildCount() > 0) {
            surfaceContainer.removeAllViews();
        }
        surfaceContainer.addView(videoView);
        halfScreenWidth = ScreenUtils.getScreenWidth(context) / 2;
        screenHeight = ScreenUtils.getScreenHeight(context);
        orientationHelper = new OrientationHelper((Activity) context);
        volumeHelper = new VolumeHelper(context);
        bindListeners();
        // Progress is kept as a value out of 100; every conversion reads getMax, so changing this
        // value keeps them consistent.
        seekBar.setMax(100);
        // Records the height from the first layout pass as the portrait height, then removes
        // itself so later fullscreen layouts cannot overwrite it.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (defaultHeight == 0) {
                    defaultHeight = getHeight();
                }
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


    private void bindListeners() {
        startButton.setOnClickListener(clickListener);
        fullscreenButton.setOnClickListener(clickListener);
        videoView.setOnClickListener(clickListener);
        videoView.setOnInfoListener(infoListener);
        videoView.setOnErrorListener(errorListener);
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        videoView.setOnCompletionListener(completionListener);
        videoView.setOnPreparedListener(preparedListener);
        muteButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
    }

    OnClickListener clickListener = new OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.start) {
                togglePlay();
            } else if (id == R.id.fullscreen) {
                toggleFullscreen();
            } else if (id == R.id.videoView) {
                // Dropping any pending hide before sending one now means a tap toggles the
                // controls once and at once, not again when an older timer fires.
                progressHandler.removeMessages(MSG_CTL_HIDE);
                progressHandler.sendEmptyMessage(MSG_CTL_HIDE);
            } else if (id == R.id.voice) {
                // The mute state lives in the button's selected flag, so a choice made before
                // preparation is still applied when onPrepared reads it.
                muteButton.setSelected(!muteButton.isSelected());
                if (mediaPlayer != null) {
                    if (muteButton.isSelected()) {
                        mediaPlayer.setVolume(0f, 0f);
                    } else {
                        mediaPlayer.setVolume(1f, 1f);
                    }
                }
            } else if (id == R.id.jc_back) {
                // Back acts only in fullscreen, where toggling requests portrait.
                if (fullscreen) {
                    toggleFullscreen();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Returns the view to its start state with thumbnail and play icon, stops playback, then
     * reloads the same path so the next play begins from zero.
     */
    MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            paused = true;
            progressHandler.removeMessages(MSG_UPDATE_PROGRESS);
            progressHandler.removeMessages(MSG_CTL_HIDE);
            mediaLayout.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.VISIBLE);
            thumbView.setVisibility(View.VISIBLE);
            videoView.seekTo(0);
            startButton.setImageResource(R.drawable.jc_play_normal);
            positionMs = 0;
            seekBar.setProgress(0);
            currentTimeView.setText(TimeFormatter.formatTime(positionMs));
            videoView.stopPlayback();
            setVideo(videoPath, thumbUrl);
        }
    };

    MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            paused = true;
            // Returning false reports the error as not handled here.
            return false;
        }
    };

    /**
     * Stores the player, applies the current mute state, sizes the video once, then hooks
     * buffering and seek-complete callbacks onto the player.
     */
    MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            mediaPlayer = mp;
            if (muteButton.isSelected()) {
                mediaPlayer.setVolume(0f, 0f);
            } else {
                mediaPlayer.setVolume(1f, 1f);
            }
            setVideoHW(mp);
            mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    // Integer arithmetic before the float conversion, for example percent 37 with
                    // max 100 gives 37 * 100 / 100 = 37.
                    float totalBuffer = percent * seekBar.getMax() / 100;
                    seekBar.setSecondaryProgress((int) totalBuffer);
                }
            });
            mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer mp) {
                    // Only seeks started by seekToSavedPosition resume playback; seeks from user
                    // drags leave the flag unset.
                    if (seekingToResume) {
                        videoView.start();
                        seekingToResume = false;
                    }
                }
            });
            if (pauseOnPrepare) {
                // pauseForStop also snapshots the current position into positionMs.
                pauseForStop();
                pauseOnPrepare = false;
            }
        }
    };

    MediaPlayer.OnInfoListener infoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            switch (what) {
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    loadingBar.setVisibility(View.VISIBLE);
                    break;
                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    loadingBar.setVisibility(View.GONE);
                    break;
            }
            // Returning true marks every info event as handled, including the ones not switched
            // on.
            return true;
        }
    };

    SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags are handled; calls to setProgress from updateProgress also fire this
            // callback and would otherwise cause seeks.
            if (fromUser) {
                // Pausing and stopping the progress loop on each drag step keeps the once-a-second
                // refresh from moving the thumb under the finger.
                pauseForStop();
                if (videoView == null) {
                    return;
                }
                // Maps the bar value to milliseconds, for example progress 25, duration 200000 and
                // max 100 give 25 * 200000 / 100 = 50000.
                positionMs = progress * durationMs / VideoController.this.seekBar.getMax();
                videoView.seekTo(positionMs);
                currentTimeView.setText(TimeFormatter.formatTime(positionMs));
            }
        }


        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Cancelling the hide timer keeps the controls shown while dragging.
            progressHandler.removeMessages(MSG_CTL_HIDE);
        }

        @Override
        @SensorsDataInstrumented
        public void onStopTrackingTouch(SeekBar seekBar) {
            progressHandler.sendEmptyMessageDelayed(MSG_CTL_HIDE, HIDE_CONTROLLER_TIME);
            // pauseForStop does not change paused, so a drag during playback resumes from the new
            // position, while a drag after the user paused leaves the video paused.
            seekToSavedPosition();
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
        }
    };

    private static final int MSG_UPDATE_PROGRESS = 1;
    private static final int MSG_CTL_HIDE = 2;
    /**
     * Delay in milliseconds before the controls hide themselves.
     */
    private static final int HIDE_CONTROLLER_TIME = 3000;

    /**
     * Built without a Looper argument, so it posts to the looper of the thread that constructs the
     * view.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPDATE_PROGRESS:
                    // After releasePlayer nulls the video view, the loop ends here without
                    // rescheduling.
                    if (videoView == null) return;
                    updateProgress();
                    // Reschedules itself every second; removing MSG_UPDATE_PROGRESS is the only
                    // way the loop is stopped.
                    progressHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 1000);
                    break;
                case MSG_CTL_HIDE:
                    // A hide message toggles rather than hides, so when the controls are already
                    // hidden it shows them and arms another hide.
                    toggleControlsVisibility();
                    break;

            }
        }
    };

    /**
     * Visible controls are hidden and the timer cancelled; hidden ones are shown with a new
     * 3-second timer; a layout that is INVISIBLE matches neither branch and is left alone.
     */
    private void toggleControlsVisibility() {
        if (isControlsVisible()) {
            mediaLayout.setVisibility(View.GONE);
            startButton.setVisibility(View.GONE);
            progressHandler.removeMessages(MSG_CTL_HIDE);
        } else if (mediaLayout.getVisibility() == View.GONE) {
            mediaLayout.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.VISIBLE);
            progressHandler.removeMessages(MSG_CTL_HIDE);
            progressHandler.sendEmptyMessageDelayed(MSG_CTL_HIDE, HIDE_CONTROLLER_TIME);
        }
    }

    protected boolean isControlsVisible() {
        return mediaLayout.getVisibility() == View.VISIBLE;
    }

    private void updateProgress() {
        if (videoView == null) return;
        // A position that has moved since the last tick means playback is running, so a leftover
        // loading spinner is hidden.
        if (positionMs != videoView.getCurrentPosition()) {
            //判断位置是否改变
            if (loadingBar.getVisibility() == View.VISIBLE) {
                loadingBar.setVisibility(View.GONE);
            }
        }
        // Duration is read again on every tick, because the video view reports it only once the
        // media is prepared.
        durationMs = videoView.getDuration();
        totalTimeView.setText(TimeFormatter.formatTime(durationMs));
        positionMs = videoView.getCurrentPosition();
        currentTimeView.setText(TimeFormatter.formatTime(positionMs));
        // For example position 50000 of 200000 with max 100 sets progress 100 * 50000 / 200000 =
        // 25.
        seekBar.setProgress(seekBar.getMax() * positionMs / durationMs);
        Log.d("videoplayer", "currentPosition=" + positionMs);
    }


    public int getCurrentPosition() {
        return positionMs;
    }

    private void setVideoHW(MediaPlayer mp) {
        // Runs once; a prepare that reports zero dimensions returns early, so a later prepare can
        // still set the size.
        if (screenVideoWidth != 0)
            return;
        int videoHeight = mp.getVideoHeight();
        int videoWidth = mp.getVideoWidth();
        if (videoWidth == 0 || videoHeight == 0) {
            return;
        }
        screenVideoWidth = ScreenUtils.getScreenWidth(getContext());
        // Keeps the aspect ratio at full screen width, for example a 1920x1080 video on a screen
        // 1080 wide gives 1080 * 1080 / 1920 = 607.
        scaledVideoHeight = screenVideoWidth * videoHeight / videoWidth;
        videoView.setVideoDimensions(screenVideoWidth, scaledVideoHeight);
        videoView.requestLayout();
        applyLayoutSize(screenVideoWidth, scaledVideoHeight);
    }

    private void applyLayoutSize(int width, int height) {
        ViewGroup.LayoutParams videoContainerParams = mediaLayout.getLayoutParams();
        if (videoContainerParams != null) {
            videoContainerParams.width = width;
            videoContainerParams.height = height;
            mediaLayout.requestLayout();
        }
    }

    private void pausePlayback() {
        paused = true;
        videoView.pause();
        updatePlayIcon(false);
        progressHandler.removeMessages(MSG_UPDATE_PROGRESS);
        progressHandler.removeMessages(MSG_CTL_HIDE);
    }

    private void updatePlayIcon(boolean show) {
        if (show) {
            startButton.setImageResource(R.drawable.jc_pause_normal);
        } else {
            startButton.setImageResource(R.drawable.jc_play_normal);
        }
    }

    private Context context;

    private void toggleFullscreen() {
        Activity activity = (Activity) context;
        if (fullscreen) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public void handleConfigurationChange(Configuration newConfig) {
        applyOrientation(newConfig.orientation);
    }

    private void applyOrientation(int orientation) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Activity activity = (Activity) context;
            // Marks fullscreen, switches the icon to shrink, makes the window fullscreen and
            // stretches this view to fill its parent before fitting the video inside it.
            fullscreen = true;
            fullscreenButton.setImageResource(R.drawable.jc_shrink);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ViewGroup.LayoutParams params = getLayoutParams();
            int width = ScreenUtils.getScreenWidth(context);
            int height = ScreenUtils.getScreenHeight(context);
            params.width = LayoutParams.MATCH_PARENT;
            params.height = LayoutParams.MATCH_PARENT;
            setLayoutParams(params);
            if (screenVideoWidth != 0) {
                // Compares aspect ratios by cross-multiplying in long; with screen 2000x1000 and
                // video 1080x607, 2000 * 607 exceeds 1000 * 1080, so the screen is wider and width
                // becomes 1000 * 1080 / 607 = 1779 with full height.
                if ((long) width * scaledVideoHeight > (long) height * screenVideoWidth) {
                    width = height * screenVideoWidth / scaledVideoHeight;
                } else {
                    height = width * scaledVideoHeight / screenVideoWidth;
                }
            }
            setVideoSize(width, height);
            // The back button is shown only in fullscreen; the portrait branch hides it again.
            backButton.setVisibility(VISIBLE);
            if (configListener != null) {
                configListener.onFullscreenChanged(false);
            }
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            Activity activity = (Activity) context;
            fullscreen = false;
            fullscreenButton.setImageResource(R.drawable.jc_enlarge);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            ViewGroup.LayoutParams params = getLayoutParams();
            // Restores the height measured at first layout, or 400dp if none was recorded.
            params.height = defaultHeight != 0 ? defaultHeight : ScreenUtils.dip2px(getContext(), 400F);
            params.width = ScreenUtils.getScreenWidth(context);
            setLayoutParams(params);
            int width = ScreenUtils.getScreenWidth(context);
            if (screenVideoWidth != 0) {
                // At screen width the scaled height keeps the video's aspect ratio; with no known
                // size the video fills the restored height.
                setVideoSize(width, width * scaledVideoHeight / screenVideoWidth);
            } else {
                setVideoSize(width, params.height);
            }
            backButton.setVisibility(GONE);
            if (configListener != null) {
                configListener.onFullscreenChanged(true);
            }
        }
    }


    //设置视频显示大小
    private void setVideoSize(int width, int height) {
        videoView.setVideoDimensions(width, height);
        applyLayoutSize(width, height);
        // Also sets this view's own height to the video height, replacing the MATCH_PARENT or
        // restored height that applyOrientation has just put into the same params object.
        ViewGroup.LayoutParams mediaLayoutParams = getLayoutParams();
        if (mediaLayoutParams != null) {
            mediaLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mediaLayoutParams.height = height;
        }
    }

    public void showControls() {
        // Going through the toggle also arms the 3-second auto-hide.
        if (!isControlsVisible()) {
            toggleControlsVisibility();
        }
    }

    //重置进度播放器的进度
    public void resetPlayback() {
        // The duration label is zeroed, but durationMs keeps its last value.
        positionMs = 0;
        totalTimeView.setText(TimeFormatter.formatTime(0));
        currentTimeView.setText(TimeFormatter.formatTime(0));
        videoView.seekTo(0);
        seekBar.setProgress(0);
    }

    private void startPlayback() {
        // Does nothing without a source; otherwise the spinner stays until buffering ends or the
        // next progress tick sees the position move.
        if(TextUtils.isEmpty(videoPath)){
            return;
        }
        videoView.start();
        loadingBar.setVisibility(View.VISIBLE);
        thumbView.setVisibility(View.GONE);
    }

    public void togglePlay() {
        if (videoView.isPlaying()) {
            pausePlayback();
        } else {
            // A position above zero means playback has already been started, so it resumes without
            // showing the spinner or hiding the thumbnail again.
            if (positionMs > 0) {
                videoView.start();
            } else {
                startPlayback();
            }
            paused = false;
            updatePlayIcon(true);
            // Arms the auto-hide and starts the progress loop at once.
            progressHandler.sendEmptyMessageDelayed(MSG_CTL_HIDE, HIDE_CONTROLLER_TIME);
            progressHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
        }
    }

    public String getVideoPath() {
        return videoPath;
    }


    /**
     * Loads the source without starting it; the thumbnail is shown only when a URL is given.
     */
    public void setVideo(String videoPath, String thumbUrl) {
        this.videoPath = videoPath;
        this.thumbUrl = thumbUrl;
        videoView.setVideoPath(videoPath);
        if (TextUtils.isEmpty(thumbUrl)) {
            thumbView.setVisibility(View.GONE);
        } else {
            thumbView.setImageURI(thumbUrl);
            thumbView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts playing at once, but unlike togglePlay it neither shows the spinner nor arms the
     * auto-hide timer.
     */
    public void setVideoAndPlay(String videoPath, String thumbUrl) {
        this.videoPath = videoPath;
        this.thumbUrl = thumbUrl;
        videoView.setVideoPath(videoPath);
        videoView.start();
        paused = false;
        updatePlayIcon(true);
        progressHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
        if (TextUtils.isEmpty(thumbUrl)) {
            thumbView.setVisibility(View.GONE);
        } else {
            thumbView.setImageURI(thumbUrl);
            thumbView.setVisibility(View.VISIBLE);
        }
    }

    public void setTitle(String title) {
        // The title view is looked up inside the top bar and made visible when set.
        TextView titleView = (TextView) topLayout.findViewById(R.id.jc_title);
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Only while playing: snapshots the position and marks the state as not paused, so a later
        // seekToSavedPosition resumes it; otherwise the fields are left as they are.
        if (videoView != null && videoView.isPlaying()) {
            positionMs = videoView.getCurrentPosition();
            Log.d("videoplayer", "onSaveInstanceState=" + positionMs);
            paused = false;
        }
        return super.onSaveInstanceState();
    }

    public void seekToSavedPosition() {
        // Acts only with a saved position above zero and a state that is not paused; the flag
        // makes the seek-complete callback start playback once the seek lands.
        if (videoView != null && positionMs > 0 && !paused) {
            seekingToResume = true;
            videoView.seekTo(positionMs);
            progressHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
            // The hide message toggles the controls, so they appear if hidden.
            progressHandler.sendEmptyMessage(MSG_CTL_HIDE);
        }
    }

    /**
     * Pauses the video, stops both message kinds and snapshots the position, but leaves paused
     * unchanged, so seekToSavedPosition can later tell whether playback had been running.
     */
    public void pauseForStop() {
        if (videoView != null) {
            videoView.pause();
        }
        stopped = true;
        Log.d("videoplayer", "onStop=" + positionMs);
        progressHandler.removeMessages(MSG_UPDATE_PROGRESS);
        progressHandler.removeMessages(MSG_CTL_HIDE);
        if (videoView != null) {
            positionMs = videoView.getCurrentPosition();
        }
    }

    /**
     * After this the video view is null, so the progress loop, pauseForStop and
     * seekToSavedPosition, which check for null, skip their video work.
     */
    public void releasePlayer() {
        if (videoView != null) {
            videoView.stopPlayback();
            videoView = null;
        }
    }
}
