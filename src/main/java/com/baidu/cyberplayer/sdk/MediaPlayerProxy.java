/*
 * Wraps a MediaPlayerImpl behind the PlayerProvider interface and registers itself as that
 * player's listener for seven callbacks. Each callback is re-posted as a Message to an
 * EventHandler, so the client listeners stored in the fields run on a chosen Looper thread. After
 * prepare, EventHandler also starts a delayed chain of statistics uploads. PoolHandler polls the
 * playback position every 500 ms while playing, caches it for getCurrentPosition and reports it as
 * info 910. Control calls go to mPlayer only when it is non-null, and release tears down both
 * handlers and the player.
 */
package com.baidu.cyberplayer.sdk;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.baidu.newbridge.PlayerInfoDispatcher;
import com.baidu.newbridge.PreparedDispatcher;

import java.io.FileDescriptor;
import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

public class MediaPlayerProxy extends PlayerProvider implements DuMediaPlayStatus.OnPreparedListener, DuMediaPlayStatus.OnCompletionListener, DuMediaPlayStatus.OnBufferingUpdateListener, DuMediaPlayStatus.OnSeekCompleteListener, DuMediaPlayStatus.OnVideoSizeChangedListener, DuMediaPlayStatus.OnErrorListener, DuMediaPlayStatus.OnInfoListener {
    /**
     * The message codes used as msg.what on EventHandler. handleMessage compares against the bare
     * numbers, so changing a value here would not change the dispatch. REQ_UPDATE_POSITION (23) is
     * PoolHandler's polling code.
     */
    public static final int EVENT_BUFFERING_UPDATE = 3;
    public static final int EVENT_DELAY_UPLOAD_STATISTICS = 100;
    public static final int EVENT_ERROR = 7;
    public static final int EVENT_INFO = 8;
    public static final int EVENT_MEDIA_SOURCE_CHANGED = 9;
    public static final int EVENT_PLAYBACK_COMPLETE = 2;
    public static final int EVENT_PREPARED = 1;
    public static final int EVENT_SEEK_COMPLETE = 4;
    public static final int EVENT_VIDEO_SIZE_CHANGED = 5;
    public static final int REQ_UPDATE_POSITION = 23;
    public static final String TAG = "MediaPlayerProxy";
    public DuMediaPlayStatus.OnBufferingUpdateListener mBufferingUpdateListener;
    public DuMediaPlayStatus.OnCompletionListener mCompletionListener;
    /**
     * Written by PoolHandler on its looper thread and read by getCurrentPosition on whatever
     * thread calls it; volatile makes each read see the latest written value.
     */
    public volatile long mCurrentPosition = 0;
    public DuMediaPlayStatus.OnErrorListener mErrorListener;
    /**
     * Stays null only when initPlayer finds no looper at all; sendEventMessage then drops every
     * event, so client listeners are never called.
     */
    public EventHandler mEventHandler;
    public DuMediaPlayStatus.OnInfoListener mInfoListener;
    public DuMediaPlayStatus.OnMediaSourceChangedListener mMediaSourceChangedListener;
    public MediaPlayerImpl mPlayer;
    public PoolHandler mPoolHandler;
    public DuMediaPlayStatus.OnPreparedListener mPreparedListener;
    public DuMediaPlayStatus.OnSeekCompleteListener mSeekCompleteListener;
    /**
     * Both dimensions are set only when event 5 reaches EventHandler, so they read 0 until the
     * first size change has been dispatched.
     */
    public int mVideoHeight;
    public DuMediaPlayStatus.OnVideoSizeChangedListener mVideoSizeChangeListener;
    public int mVideoWidth;

    /**
     * Delivers player events to the proxy's client listeners on its looper. The three heartbeat
     * settings are read from PlayerConfigManager once per handler instance, with defaults true, 10
     * and 3600; the period is in seconds and is multiplied by 1000 to give the delay in
     * milliseconds.
     */
    public static class EventHandler extends Handler {
        public boolean mEnableHeartbeatUploadStatistics = PlayerConfigManager.get("enable_download_data_heartbeat_upload", true);
        public int mHeartbeatUploadCountMax = PlayerConfigManager.get("download_data_heartbeat_count_max", 10);
        public int mHeartbeatUploadStatisticsPeriod = PlayerConfigManager.get("download_data_heartbeat_upload_period", 3600);
        /**
         * The weak reference means queued or delayed messages do not keep the proxy reachable;
         * once it has been collected, handleMessage logs the code and drops the message.
         */
        public WeakReference<MediaPlayerProxy> mWeakPlayer;

        public EventHandler(MediaPlayerProxy mp, Looper looper) {
            super(looper);
            this.mWeakPlayer = new WeakReference<>(mp);
        }

        @Override
        public void handleMessage(Message msg) {
            MediaPlayerProxy proxy = this.mWeakPlayer.get();
            if (proxy == null) {
                CyberLog.e(MediaPlayerProxy.TAG, "EventHandler,MediaPlayerImpl went away with unhandled events msg.what:" + msg.what);
                return;
            }
            CyberLog.i(MediaPlayerProxy.TAG, "EventHandler handleMessage what=" + msg.what);
            int what = msg.what;
            // The nested tests map the codes 1 prepared, 2 completion, 3 buffering, 4 seek
            // complete, 5 size change, 7 error, 8 info, 9 source change and 100 heartbeat. For
            // listener events, a null listener means the event is dropped without a log.
            if (what != 1) {
                if (what != 2) {
                    if (what != 3) {
                        if (what != 4) {
                            if (what != 5) {
                                if (what != 7) {
                                    if (what != 8) {
                                        if (what != 9) {
                                            if (what != 100) {
                                                CyberLog.e(MediaPlayerProxy.TAG, "EventHandler Unknown message type=" + msg.what);
                                            } else {
                                                // Periodic statistics upload, repeated until the configured maximum count
                                                int count = msg.arg1;
                                                MediaPlayerImpl mediaPlayerImpl = proxy.mPlayer;
                                                if (mediaPlayerImpl != null) {
                                                    mediaPlayerImpl.heartBeatUploadSession(count);
                                                }
                                                // Trace with the default max of 10: prepare posts
                                                // count 0, each message uploads its own count and
                                                // reposts count+1 only while it is below 10. Counts
                                                // 0 to 9 are uploaded, one period apart, and the
                                                // message built for count 10 is never sent.
                                                int tmpCount = count + 1;
                                                Message m = obtainMessage(MediaPlayerProxy.EVENT_DELAY_UPLOAD_STATISTICS, tmpCount, -1, null);
                                                if (tmpCount < this.mHeartbeatUploadCountMax) {
                                                    sendMessageDelayed(m, this.mHeartbeatUploadStatisticsPeriod * 1000);
                                                }
                                            }
                                        } else if (proxy.mMediaSourceChangedListener != null) {
                                            // arg1 is 0 for ABR mode or -100 otherwise, and arg2
                                            // is the segment index, both set by switchMediaSource;
                                            // the object argument is always null here.
                                            proxy.mMediaSourceChangedListener.onMediaSourceChanged(msg.arg1, msg.arg2, null);
                                        }
                                    } else if (proxy.mInfoListener != null) {
                                        proxy.mInfoListener.onInfo(msg.arg1, msg.arg2, msg.obj);
                                    }
                                } else if (proxy.mErrorListener != null) {
                                    proxy.mErrorListener.onError(msg.arg1, msg.arg2, null);
                                }
                            } else {
                                // The size is stored before the listener runs, so getVideoWidth
                                // and getVideoHeight already return the new values inside the
                                // callback. The listener always gets a 1:1 sample aspect ratio,
                                // because onVideoSizeChanged does not pass on the values the
                                // player reported.
                                proxy.mVideoWidth = msg.arg1;
                                proxy.mVideoHeight = msg.arg2;
                                if (proxy.mVideoSizeChangeListener != null) {
                                    proxy.mVideoSizeChangeListener.onVideoSizeChanged(msg.arg1, msg.arg2, 1, 1);
                                }
                            }
                        } else if (proxy.mSeekCompleteListener != null) {
                            proxy.mSeekCompleteListener.onSeekComplete();
                            // After the seek listener runs, a fresh position is read from the
                            // player and posted back to this handler as info 910. The int cast in
                            // arg2 can wrap for large values, but the string object carries the
                            // full long. This report happens only when a seek listener is set.
                            long currentPosition = proxy.mPlayer.getCurrentPosition();
                            proxy.sendEventMessage(8, 910, (int) currentPosition, Long.toString(currentPosition));
                            CyberLog.i(MediaPlayerProxy.TAG, "MEDIA_INFO_PROCESS, position: " + currentPosition);
                        }
                    } else if (proxy.mBufferingUpdateListener != null) {
                        proxy.mBufferingUpdateListener.onBufferingUpdate(msg.arg1);
                    }
                } else if (proxy.mCompletionListener != null) {
                    proxy.mCompletionListener.onCompletion();
                }
            } else {
                if (proxy.mPreparedListener != null) {
                    proxy.mPreparedListener.onPrepared();
                }
                // Each prepared event starts a new chain at count 0, with the first upload one
                // full period later (3600 s, or 3,600,000 ms, by default). reset and release
                // remove pending chains because they clear all messages on this handler.
                if (this.mEnableHeartbeatUploadStatistics) {
                    sendMessageDelayed(obtainMessage(MediaPlayerProxy.EVENT_DELAY_UPLOAD_STATISTICS, 0, -1, null), this.mHeartbeatUploadStatisticsPeriod * 1000);
                }
            }
        }
    }

    /**
     * Runs the position polling loop on the looper chosen in initPlayer, which may differ from the
     * EventHandler's looper.
     */
    public static class PoolHandler extends Handler {
        public WeakReference<MediaPlayerProxy> mWeakPlayer;

        public PoolHandler(MediaPlayerProxy wbp, Looper looper) {
            super(looper);
            this.mWeakPlayer = new WeakReference<>(wbp);
        }

        @Override
        public void handleMessage(Message msg) {
            MediaPlayerProxy wbp = this.mWeakPlayer.get();
            if (wbp == null) {
                CyberLog.e(MediaPlayerProxy.TAG, "RequestHandler,MediaPlayerImpl went away with unhandled events msg.what:" + msg.what);
                return;
            }
            CyberLog.i(MediaPlayerProxy.TAG, "RequestHandler handleMessage what=" + msg.what);
            // start posts the first tick. Each tick caches the position and reports it only while
            // the player is playing, then queues the next tick after 500 ms unless one is already
            // pending, so repeated start calls merge into a single chain. Once playback stops, no
            // new tick is queued until start runs again, and any exception ends the chain after
            // logging.
            if (msg.what == 23) {
                // Polls the playback position while playing and reports it as an info event
                try {
                    if (wbp.mPlayer.isPlaying()) {
                        wbp.mCurrentPosition = wbp.mPlayer.getCurrentPosition();
                        wbp.sendEventMessage(8, 910, (int) wbp.mCurrentPosition, Long.toString(wbp.mCurrentPosition));
                        if (!hasMessages(23)) {
                            sendEmptyMessageDelayed(23, 500);
                        }
                    }
                } catch (Exception e) {
                    CyberLog.e(MediaPlayerProxy.TAG, "REQ_UPDATE_POSITION exception!");
                }
            }
        }
    }

    /**
     * initPlayer picks the loopers and creates the underlying player, so the proxy is ready for
     * setDataSource as soon as it is constructed.
     */
    public MediaPlayerProxy(Looper looper) {
        initPlayer(looper);
    }

    public static PlayerProvider create(Looper looper) {
        return new MediaPlayerProxy(looper);
    }

    /**
     * Registers the proxy for all seven player callbacks, so every player event passes through the
     * on* methods below before reaching a client listener.
     */
    private void createPlayer() {
        synchronized (this) {
            this.mPlayer = new MediaPlayerImpl();
            CyberLog.i(TAG, "createPlayer mPlayer=" + this.mPlayer);
            this.mPlayer.setOnPreparedListener(this);
            this.mPlayer.setOnCompletionListener(this);
            this.mPlayer.setOnBufferingUpdateListener(this);
            this.mPlayer.setOnSeekCompleteListener(this);
            this.mPlayer.setOnVideoSizeChangedListener(this);
            this.mPlayer.setOnErrorListener(this);
            this.mPlayer.setOnInfoListener(this);
        }
    }

    /**
     * Returns false whether or not the event was queued. Its callers onPrepared, onCompletion and
     * onSeekComplete ignore the result.
     */
    private boolean sendEmptyEventMessage(int event) {
        Handler handler = this.mEventHandler;
        if (handler == null) {
            return false;
        }
        handler.sendEmptyMessage(event);
        return false;
    }

    /**
     * Returns true once the message is queued and false when there is no handler; onError and
     * onInfo hand this back to the player as their handled result.
     */
    private boolean sendEventMessage(int event, int arg1, int arg2, Object obj) {
        Handler handler = this.mEventHandler;
        if (handler == null) {
            return false;
        }
        handler.sendMessage(handler.obtainMessage(event, arg1, arg2, obj));
        return true;
    }

    @Override
    public void changeProxyDynamic(String proxyAddr, boolean status) {
        MediaPlayerImpl mediaPlayerImpl = this.mPlayer;
        if (mediaPlayerImpl != null) {
            mediaPlayerImpl.changeProxyDynamic(proxyAddr, status);
        }
    }

    @Override
    public long getCurrentPosition() {
        if (this.mPlayer == null) {
            return 0;
        }
        return this.mCurrentPosition;
    }

    @Override
    public long getCurrentPositionSync() {
        MediaPlayerImpl mediaPlayerImpl = this.mPlayer;
        if (mediaPlayerImpl == null) {
            return 0;
        }
        return mediaPlayerImpl.getCurrentPositionSync();
    }

    @Override
    public int getDecodeMode() {
        return 4;
    }

    @Override
    public String getDebugModeInfo() {
        try {
            JSONObject json = new JSONObject();
            json.put("debug_type", "media_player");
            return json.toString();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public long getDownloadSpeed() {
        MediaPlayerImpl mediaPlayerImpl = this.mPlayer;
        if (mediaPlayerImpl == null) {
            return 0;
        }
        return mediaPlayerImpl.getDownloadSpeed();
    }

    @Override
    public long getDuration() {
        MediaPlayerImpl mediaPlayerImpl = this.mPlayer;
        if (mediaPlayerImpl == null) {
            // Without a player this returns -1, whereas the other numeric getters here return 0.
            return -1;
        }
        return mediaPlayerImpl.getDuration();
    }

    @Override
    public void getMediaRuntimeInfo(int cmd, DuMediaPlayStatus.OnMediaRuntimeInfoListener onMediaRuntimeInfoListener) {
    }

    @Override
    public long getPlayedTime() {
        MediaPlayerImpl mediaPlayerImpl = this.mPlayer;
        if (mediaPlayerImpl == null) {
            return 0;
        }
        return mediaPlayerImpl.getPlayedTime();
    }

    @Override
    public String getPlayerConfigOptions() {
        return "";
    }

    @Override
    public int getVideoHeight() {
        return this.mVideoHeight;
    }

    @Override
    public int getVideoWidth() {
        return this.mVideoWidth;
    }

    /**
     * EventHandler uses the given looper, else the calling thread's looper, else the main looper.
     * PoolHandler prefers the calling thread's looper and otherwise falls back to whichever looper
     * the first step settled on. Example: if the constructor is called with null from a thread
     * without a looper, both handlers end up on the main looper. If a looper is passed from a
     * thread that has its own, the handlers run on different threads.
     */
    private void initPlayer(Looper looper) {
        CyberLog.i(TAG, "MediaPlayerProxy, looper=" + looper);
        if (looper != null) {
            this.mEventHandler = new EventHandler(this, looper);
        } else {
            looper = Looper.myLooper();
            if (looper != null) {
                this.mEventHandler = new EventHandler(this, looper);
            } else {
                looper = Looper.getMainLooper();
                if (looper != null) {
                    this.mEventHandler = new EventHandler(this, looper);
                } else {
                    this.mEventHandler = null;
                }
            }
        }
        if (Looper.myLooper() != null) {
            this.mPoolHandler = new PoolHandler(this, Looper.myLooper());
        } else {
            this.mPoolHandler = new PoolHandler(this, looper);
        }
        createPlayer();
    }

    public boolean isFirstDisp() {
        MediaPlayerImpl mediaPlayerImpl = this.mPlayer;
        if (mediaPlayerImpl == null) {
            return false;
        }
        return mediaPlayerImpl.isFirstDisp();
    }

    @Override
    public boolean isLooping() {
        MediaPlayerImpl mediaPlayerImpl = this.mPlayer;
        return mediaPlayerImpl != null && mediaPlayerImpl.isLooping();
    }

    @Override
    public boolean isPlaying() {
        MediaPlayerImpl mediaPlayerImpl = this.mPlayer;
        return mediaPlayerImpl != null && mediaPlayerImpl.isPlaying();
    }

    @Override
    public boolean isRemotePlayer() {
        return false;
    }

    @Override
    public void muteOrUnmuteAudio(boolean isMute) {
        // Mute sets both channels to 0, and unmute sets both to 1.0, replacing any levels set
        // earlier through setVolume.
        this.mPlayer.setVolume(isMute ? 0.0f : 1.0f, !isMute ? 1.0f : 0.0f);
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // Called on the player's callback thread; it only queues the percentage in arg1, and the
        // client listener runs later on the EventHandler looper.
        sendEventMessage(3, percent, -1, null);
    }

    @Override
    public void onCompletion() {
        sendEmptyEventMessage(2);
    }

    @Override
    public boolean onError(int arg0, int arg1, Object obj) {
        // The player's error object is not forwarded; EventHandler always hands the error listener
        // null for it.
        return sendEventMessage(7, arg0, arg1, null);
    }

    @Override
    public boolean onInfo(int arg0, int arg1, Object obj) {
        // Unlike onError, the info object is forwarded, and EventHandler passes it to the client
        // listener unchanged.
        return sendEventMessage(8, arg0, arg1, obj);
    }

    @Override
    public boolean onInfo(boolean extra, int arg0, int arg1, Object obj) {
        // This flagged variant bypasses EventHandler and goes to PlayerInfoDispatcher with the
        // proxy itself.
        return PlayerInfoDispatcher.dispatchInfoWithFlag(this, extra, arg0, arg1, obj);
    }

    @Override
    public void onPrepared() {
        sendEmptyEventMessage(1);
    }

    @Override
    public void onPrepared(boolean extra) {
        // This flagged variant bypasses EventHandler and goes to PreparedDispatcher, so it does
        // not start the heartbeat chain that event 1 starts.
        PreparedDispatcher.dispatchPrepared(this, extra);
    }

    @Override
    public void onSeekComplete() {
        sendEmptyEventMessage(4);
    }

    @Override
    public void onVideoSizeChanged(int arg0, int arg1, int sar_num, int sar_den) {
        // Only the width and height are queued; the sample aspect ratio values are dropped here.
        sendEventMessage(5, arg0, arg1, null);
    }

    @Override
    public void pause() {
        MediaPlayerImpl mediaPlayerImpl = this.mPlayer;
        if (mediaPlayerImpl != null) {
            mediaPlayerImpl.pause();
        }
    }

    @Override
    public void prepareAsync() {
        MediaPlayerImpl mediaPlayerImpl = this.mPlayer;
        if (mediaPlayerImpl != null) {
            mediaPlayerImpl.prepareAsync();
        }
    }

    /**
     * The handlers are cleared first, so pending polling ticks and heartbeat uploads never run
     * against a player that is being torn down. The player's listeners are then detached before it
     * is released, so late callbacks cannot reach this proxy. After release, mEventHandler is null
     * and sendEventMessage drops events.
     */
    @Override
    public void release() {
        Handler handler = this.mEventHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            this.mEventHandler = null;
        }
        Handler handler2 = this.mPoolHandler;
        if (handler2 != null) {
            handler2.removeCallbacksAndMessages(null);
            this.mPoolHandler = null;
        }
        MediaPlayerImpl mediaPlayerImpl = this.mPlayer;
        if (mediaPlayerImpl != null) {
            mediaPlayerImpl.setOnPreparedListener(null);
            this.mPlayer.setOnCompletionListener(null);
            this.mPlayer.setOnBufferingUpdateListener(null);
            this.mPlayer.setOnSeekCompleteListener(null);
            this.mPlayer.setOnVideoSizeChangedListener(null);
            this.mPlayer.setOnErrorListener(null);
            this.mPlayer.setOnInfoListener(null);
            this.mPlayer.release();
            this.mPlayer = null;
        }
        this.mPreparedListener = null;
        this.mCompletionListener = null;
        this.mBufferingUpdateListener = null;
        this.mSeekCompleteListener = null;
        this.mVideoSizeChangeListener = null;
        this.mErrorListener = null;
        this.mInfoListener = null;
        this.mMediaSourceChangedListener = null;
    }

    @Override
    public void reset() {
        Handler handler = this.mEventHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        MediaPlayerImpl mediaPlayerImpl = this.mPlayer;
        if (mediaPlayerImpl != null) {
            mediaPlayerImpl.reset();
        }
    }

    @Override
    public void seekTo(long position) {
        // Uses mode 3 as the default seek mode for the two-argument overload.
        seekTo(position, 3);
    }

    @Override
    public void sendCommand(int cmd, int arg1, long arg2, String msg) {
        try {
            MediaPlayerImpl mediaPlayerImpl = this.mPlayer;
            if (mediaPlayerImpl != null) {
                mediaPlayerImpl.sendCommand(cmd, arg1, arg2, msg);
            }
        } catch (Exception e) {
            CyberLog.e(TAG, "sendCommand exception! cmd=" + cmd + " e=" + e);
        }
    }

    @Override
    public void setDataSource(Context context, Uri uri) {
        MediaPlayerImpl mediaPlayerImpl = this.mPlayer;
        if (mediaPlayerImpl != null) {
            mediaPlayerImpl.setDataSource(context, uri);
        }
    }

    @Override
    public void setDisplay(SurfaceHolder outSurfaceHolder) {
        MediaPlayerImpl mediaPlayerImpl = this.mPlayer;
        if (mediaPlayerImpl != null) {
            mediaPlayerImpl.setDisplay(outSurfaceHolder);
        }
    }

    @Override
    public void setLooping(boolean looping) {
        MediaPlayerImpl mediaPlayerImpl = this.mPlayer;
        if (mediaPlayerImpl != null) {
            mediaPlayerImpl.setLooping(looping);
        }
    }

    @Override
    public void setOnBufferingUpdateListener(DuMediaPlayStatus.OnBufferingUpdateListener onBufferingUpdateListener) {
        this.mBufferingUpdateListener = onBufferingUpdateListener;
    }

    @Override
    public void setOnCompletionListener(DuMediaPlayStatus.OnCompletionListener onCompletionListener) {
        this.mCompletionListener = onCompletionListener;
    }

    @Override
    public void setOnErrorListener(DuMediaPlayStatus.OnErrorListener onErrorListener) {
        this.mErrorListener = onErrorListener;
    }

    @Override
    public void setOnInfoListener(DuMediaPlayStatus.OnInfoListener onInfoListener) {
        this.mInfoListener = onInfoListener;
    }

    @Override
    public void setOnMediaSourceChangedListener(DuMediaPlayStatus.OnMediaSourceChangedListener mediaSourceChangedListener) {
        this.mMediaSourceChangedListener = mediaSourceChangedListener;
    }

    @Override
    public void setOnPreparedListener(DuMediaPlayStatus.OnPreparedListener onPreparedListener) {
        this.mPreparedListener = onPreparedListener;
    }

    @Override
    public void setOnSeekCompleteListener(DuMediaPlayStatus.OnSeekCompleteListener onSeekCompleteListener) {
        this.mSeekCompleteListener = onSeekCompleteListener;
    }

    @Override
    public void setOnVideoSizeChangedListener(DuMediaPlayStatus.OnVideoSizeChangedListener onVideoSizeChangedListener) {
        this.mVideoSizeChangeListener = onVideoSizeChangedListener;
    }

    @Override
    public void setOption(String key, String value) {
        // The option is recorded by the superclass first and then forwarded to the player if one
        // exists.
        super.setOption(key, value);
        MediaPlayerImpl mediaPlayerImpl = this.mPlayer;
        if (mediaPlayerImpl != null) {
            mediaPlayerImpl.setOption(key, value);
        }
    }

    @Override
    public void setOptions(Map<String, String> options) {
        super.setOptions(options);
        MediaPlayerImpl mediaPlayerImpl = this.mPlayer;
        if (mediaPlayerImpl != null) {
            mediaPlayerImpl.setOptions(options);
        }
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        MediaPlayerImpl mediaPlayerImpl = this.mPlayer;
        if (mediaPlayerImpl != null) {
            mediaPlayerImpl.setScreenOnWhilePlaying(screenOn);
        }
    }

    @Override
    public void setSpeed(float speed) {
        MediaPlayerImpl mediaPlayerImpl = this.mPlayer;
        if (mediaPlayerImpl != null) {
            mediaPlayerImpl.setSpeed(speed);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        MediaPlayerImpl mediaPlayerImpl = this.mPlayer;
        if (mediaPlayerImpl != null) {
            mediaPlayerImpl.setSurface(surface);
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        MediaPlayerImpl mediaPlayerImpl = this.mPlayer;
        if (mediaPlayerImpl != null) {
            mediaPlayerImpl.setVolume(leftVolume, rightVolume);
        }
    }

    @Override
    public void setWakeMode(Context context, int mode) {
        MediaPlayerImpl mediaPlayerImpl = this.mPlayer;
        if (mediaPlayerImpl != null) {
            mediaPlayerImpl.setWakeMode(context, mode);
        }
    }

    @Override
    public void start() {
        MediaPlayerImpl mediaPlayerImpl = this.mPlayer;
        if (mediaPlayerImpl != null) {
            mediaPlayerImpl.start();
            PoolHandler poolHandler = this.mPoolHandler;
            if (poolHandler != null) {
                // The first poll runs 200 ms after start, and later ticks follow every 500 ms from
                // PoolHandler itself while the player is playing.
                poolHandler.sendEmptyMessageDelayed(23, 200);
            }
        }
    }

    @Override
    public void stepToNextFrame() {
    }

    @Override
    public void stop() {
        MediaPlayerImpl mediaPlayerImpl = this.mPlayer;
        if (mediaPlayerImpl != null) {
            mediaPlayerImpl.stop();
        }
    }

    @Override
    public void switchMediaSource(int segmentIndex, DuMediaPlayConstants.DuMediaSourceSwitchMode mode) {
        // The event is built here and never sent to the player. Without a source-changed listener
        // nothing is posted; otherwise arg1 is 0 for ABR mode or -100 for any other mode, and the
        // segment index goes in arg2.
        if (this.mMediaSourceChangedListener != null) {
            if (mode == DuMediaPlayConstants.DuMediaSourceSwitchMode.MEDIASOURCE_SWITCH_ABR_MODE) {
                sendEventMessage(9, 0, segmentIndex, null);
            } else {
                sendEventMessage(9, -100, segmentIndex, null);
            }
        }
    }

    @Override
    public void seekTo(long msec, int mode) {
        MediaPlayerImpl mediaPlayerImpl = this.mPlayer;
        if (mediaPlayerImpl != null) {
            // Completion comes back asynchronously through onSeekComplete as event 4, which then
            // also reports the new position as info 910.
            mediaPlayerImpl.seekTo(msec, mode);
        }
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        MediaPlayerImpl mediaPlayerImpl = this.mPlayer;
        if (mediaPlayerImpl != null) {
            mediaPlayerImpl.setDataSource(context, uri, headers);
        }
    }

    @Override
    public void setDataSource(FileDescriptor fd) {
        MediaPlayerImpl mediaPlayerImpl = this.mPlayer;
        if (mediaPlayerImpl != null) {
            mediaPlayerImpl.setDataSource(fd);
        }
    }

    @Override
    public void setDataSource(String path) {
        MediaPlayerImpl mediaPlayerImpl = this.mPlayer;
        if (mediaPlayerImpl != null) {
            mediaPlayerImpl.setDataSource(path);
        }
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        MediaPlayerImpl mediaPlayerImpl = this.mPlayer;
        if (mediaPlayerImpl != null) {
            mediaPlayerImpl.setDataSource(path, headers);
        }
    }
}
