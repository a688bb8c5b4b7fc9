/*
 * Wraps a PlayerProvider so that control calls are turned into Messages and run on a pooled
 * DuplayerHandlerThread, where a RequestHandler creates and drives the wrapped player in the order
 * the requests were posted. create() builds the wrapper and then posts REQ_SET_UP, so the wrapped
 * player is built on the worker thread; if no worker thread could be obtained, the player is built
 * on the caller's thread. When no request handler is alive, each control call runs directly on
 * mPlayer instead. Getters skip the queue and read mPlayer directly, returning defaults until
 * REQ_SET_UP has set it or after REQ_RELEASE has cleared it. The wrapped player has this object
 * registered as each of its listeners, and these callbacks forward events to the listeners the
 * client stored here. release() drops queued work and posts REQ_RELEASE, which releases the player
 * and returns the thread to the pool.
 */
package com.baidu.cyberplayer.sdk;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.baidu.cyberplayer.sdk.utils.DuplayerHandlerThread;
import com.baidu.cyberplayer.sdk.utils.DuplayerHandlerThreadPool;
import com.baidu.newbridge.PlayerInfoDispatcher;
import com.baidu.newbridge.PlayerPreparedDispatcher;

import java.io.FileDescriptor;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class DumediaPlayerAsync2 extends PlayerProvider implements DuMediaPlayStatus.OnPreparedListener,
        DuMediaPlayStatus.OnStartedListener, DuMediaPlayStatus.OnPausedListener, DuMediaPlayStatus.OnStoppedListener,
        DuMediaPlayStatus.OnCompletionListener, DuMediaPlayStatus.OnErrorListener,
        DuMediaPlayStatus.OnBufferingUpdateListener, DuMediaPlayStatus.OnSeekCompleteListener,
        DuMediaPlayStatus.OnVideoSizeChangedListener, DuMediaPlayStatus.OnInfoListener,
        DuMediaPlayStatus.OnMediaSourceChangedListener {
    /**
     * Request codes carried as Message.what to RequestHandler.handleMessage, where each one
     * matches one case; REQ_SET_UP and REQ_RELEASE are the only codes handled while the worker has
     * no player yet.
     */
    public static final int REQ_STOP = 1;
    public static final int REQ_RELEASE = 2;
    public static final int REQ_RESET = 3;

    public static final int REQ_PAUSE = 6;
    public static final int REQ_START = 7;
    public static final int REQ_PREPARE_ASYNC = 10;

    public static final int REQ_SEEK_TO = 11;
    public static final int REQ_SET_UP = 12;
    public static final int REQ_SET_VIDEO_SURFACE = 14;
    public static final int REQ_SET_LOOPING = 16;
    public static final int REQ_SET_OPTION_STRING = 17;
    public static final int REQ_MUTE_OR_UMMUTE = 20;
    public static final int REQ_CHANGE_HTTTP_PROXY = 21;
    public static final int REQ_SET_VOLUME = 22;
    public static final int REQ_SET_DATA_SOURCE_CONTENT_URI = 24;
    public static final int REQ_SET_CLARITY_INFO = 27;
    public static final int REQ_SET_DISPLAY_SIZE = 28;
    public static final int REQ_SWITCH_MEDIASOURCE = 29;

    public static final int REQ_STEP_PLAY = 30;
    public static final int REQ_SET_WAKE_MODE = 31;
    public static final int REQ_SET_SCREEN_ON = 32;
    public static final int REQ_SET_SPEED = 33;
    public static final int REQ_SET_OPTIONS_MAP = 34;
    public static final int REQ_SEND_COMMAND = 36;
    public static final int REQ_SET_ENABLE_DUMEDIA_UA = 37;
    public static final int REQ_GET_MEDIA_RUNTIME_INFO_ASYNC = 38;
    public static final int REQ_SET_FILTER_ENABLE = 39;
    public static final int REQ_UPDATE_FILTER = 40;
    public static final int REQ_SET_AUDIO_EFFECT = 41;

    public static final String TAG = "DumediaPlayerAsync2";
    /**
     * Set by REQ_SET_UP on the worker thread, or by create() on the direct path, and cleared by
     * REQ_RELEASE, but read by getters on caller threads; volatile makes each read see the latest
     * write, and every use checks it for null first.
     */
    public volatile PlayerProvider mPlayer = null;

    public DuMediaPlayStatus.OnPreparedListener mOnPreparedListener;
    public DuMediaPlayStatus.OnCompletionListener mOnCompletionListener;
    public DuMediaPlayStatus.OnBufferingUpdateListener mOnBufferingUpdateListener;
    public DuMediaPlayStatus.OnSeekCompleteListener mOnSeekCompleteListener;
    public DuMediaPlayStatus.OnVideoSizeChangedListener mOnVideoSizeChangeListener;
    public DuMediaPlayStatus.OnErrorListener mOnErrorListener;
    public DuMediaPlayStatus.OnInfoListener mOnInfoListener;
    public DuMediaPlayStatus.OnMediaSourceChangedListener mMediaSourceChangedListener;
    /**
     * The runtime-info listener is not put into the message; the worker reads this field when
     * REQ_GET_MEDIA_RUNTIME_INFO_ASYNC runs, so a later call that stores a new listener also
     * changes the target of an earlier request that is still queued.
     */
    public DuMediaPlayStatus.OnMediaRuntimeInfoListener mOnMediaRuntimeInfoListener;
    public DuMediaNetBase.HttpDNS mHttpDNS;
    public DuMediaPlayStatus.OnStartedListener mOnStartedListener;
    public DuMediaPlayStatus.OnStoppedListener mOnStoppedListener;
    public DuMediaPlayStatus.OnPausedListener mOnPausedListener;

    public Handler mUiThreadHandler;

    public DuplayerHandlerThread mHandlerThread;
    public RequestHandler mRequestHandler;
    /**
     * True only when the constructor got a thread with a looper, and cleared by
     * quitRequestHandlerThread; sendMessage and sendEmptyMessage check it, and every control
     * method falls back to calling mPlayer directly when it is false.
     */
    public volatile boolean mIsRequestHandlerAlive = false;
    /**
     * Holds the last value given to setLooping so that isLooping can answer before mPlayer exists;
     * resetPlayerValues sets it back to false.
     */
    public boolean mIsLooping;
    public boolean mEnableRemote;
    /**
     * Passed unchanged to PlayerProviderFactory when createSyncPlayer builds the wrapped player.
     */
    public Looper mLooper;

    /**
     * If the pool yields no thread, or a thread without a looper, mRequestHandler stays null and
     * mIsRequestHandlerAlive stays false, so every later call takes the direct path on the
     * caller's thread.
     */
    private DumediaPlayerAsync2(DuMediaNetBase.HttpDNS httpDNS, boolean isRemote, Looper looper) {
        mHttpDNS = httpDNS;
        mEnableRemote = isRemote;
        mLooper = looper;
        mHandlerThread = DuplayerHandlerThreadPool.getInstance().obtain();

        if(mHandlerThread != null && mHandlerThread.getLooper() != null) {
            mRequestHandler = new RequestHandler(this, mHandlerThread.getLooper());
            CyberLog.i(TAG, "create player in main thread, use request handler. " +
                    "thread:" + Thread.currentThread().getName()
                    + " request thread:" +  mHandlerThread.getName() + " mRequestHandler:" + mRequestHandler);
            mIsRequestHandlerAlive = true;
        }

        mUiThreadHandler = new Handler(Looper.getMainLooper());
    }
  
    /**
     * The int context is carried as msg.arg1 of REQ_SET_UP into createSyncPlayer and on to the
     * factory. On the async path this returns before the wrapped player exists; later requests are
     * queued behind REQ_SET_UP and run after it, but getters return their defaults until it has
     * run.
     */
    public static DumediaPlayerAsync2 create(int context, DuMediaNetBase.HttpDNS httpDNS,
            boolean enableRemote, Looper looper) {
        CyberLog.i(TAG, "create player begin thread:" + Thread.currentThread().getName()
                + " isMainProcess:" + Utils.isMainProcess());

        DumediaPlayerAsync2 asyncPlayer = new DumediaPlayerAsync2(httpDNS, enableRemote, looper);
        // sendMessage returns false when no request handler is alive; the player is then built on
        // this thread and stored at once.
        if (!asyncPlayer.sendMessage(REQ_SET_UP, context, 0, null)) {
            asyncPlayer.setPlayer(asyncPlayer.createSyncPlayer(context));
        }
        CyberLog.i(TAG, "create Async Player success! asyncPlayer:" + asyncPlayer);

        return asyncPlayer;
    }

    /**
     * Drops any queued requests and posts REQ_RELEASE; when nothing can be posted,
     * quitRequestHandlerThread is called here instead.
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();

        if(mIsRequestHandlerAlive && (mRequestHandler != null)) {
            mRequestHandler.removeCallbacksAndMessages(null);
        }

        if(!sendEmptyMessage(REQ_RELEASE)) {
            quitRequestHandlerThread();
        }
    }

    @Override
    public long getCurrentPosition() {
        // Reads the wrapped player directly rather than through the queue, so the answer does not
        // wait for requests still pending; with no player yet or after release it returns 0.
        if (mPlayer != null) {
            return mPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public long getCurrentPositionSync() {
        if (mPlayer != null) {
            return mPlayer.getCurrentPositionSync();
        }
        return 0;
    }

    @Override
    public long getDuration() {
        // Returns -1, not 0, while no wrapped player is set.
        if (mPlayer != null) {
            return mPlayer.getDuration();
        }
        return -1;
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public boolean isRemotePlayer() {
        // Reports true while no wrapped player is set.
        return (mPlayer != null) ? mPlayer.isRemotePlayer() : true;
    }

    @Override
    public int getVideoHeight() {
        if (mPlayer != null) {
            return mPlayer.getVideoHeight();
        }
        return 0;
    }

    @Override
    public int getVideoWidth() {
        if (mPlayer != null) {
            return mPlayer.getVideoWidth();
        }
        return 0;
    }

    @Override
    public String getDebugModeInfo() {
        if (mPlayer != null) {
            return mPlayer.getDebugModeInfo();
        }
        return "";
    }

    @Override
    public void getMediaRuntimeInfo(int index, DuMediaPlayStatus.OnMediaRuntimeInfoListener listener) {
        // The listener is stored before posting so the worker can read it from the field; on the
        // direct path it is also passed straight to the wrapped player.
        mOnMediaRuntimeInfoListener = listener;
        if(!sendMessage(REQ_GET_MEDIA_RUNTIME_INFO_ASYNC, index, 0, null)) {
            if (mPlayer != null) {
                mPlayer.getMediaRuntimeInfo(index, listener);
            }
        }
    }

    @Override
    public boolean isLooping() {
        boolean isLooping;
        if (mPlayer != null) {
            isLooping = mPlayer.isLooping();
        } else {
            isLooping = mIsLooping;
        }
        CyberLog.i(TAG, "isLooping: " + isLooping);
        return isLooping;
    }

    @Override
    public int getDecodeMode() {
        if (mPlayer != null) {
            return mPlayer.getDecodeMode();
        }
        return 0;
    }

    @Override
    public long getDownloadSpeed() {
        return (mPlayer != null) ? mPlayer.getDownloadSpeed() : 0;
    }

    @Override
    public long getPlayedTime() {
        return (mPlayer != null) ? mPlayer.getPlayedTime() : 0;
    }

    @Override
    public String getPlayerConfigOptions() {
        return (mPlayer != null) ? mPlayer.getPlayerConfigOptions() : "";
    }

    @Override
    public void setAudioEffect(String name) {
        if (!sendMessage(REQ_SET_AUDIO_EFFECT, 0, 0, name)) {
            if (mPlayer != null) {
                mPlayer.setAudioEffect(name);
            }
        }
    }

    @Override
    public boolean updateFilterConfig(String key, String value) {
        // Key and value are packed in this order because the REQ_UPDATE_FILTER case reads index 0
        // as the key and index 1 as the value.
        ArrayList<Object> list = new ArrayList<Object>();
        list.add(key);
        list.add(value);

        // On the queued path the result is always true, because the call returns before the worker
        // runs it; only the direct path returns the wrapped player's own result.
        if (!sendMessage(REQ_UPDATE_FILTER, 0, 0, list)) {
            if (mPlayer != null) {
                return mPlayer.updateFilterConfig(key, value);
            }
        }
        return true;
    }

    @Override
    public boolean setFilterEnable(String filterName, boolean enable) {
        // The flag travels as arg1, 1 for enable and 0 for disable, and the filter name as obj.
        if (!sendMessage(REQ_SET_FILTER_ENABLE, (enable ? 1 : 0), 0, filterName)) {
            if (mPlayer != null) {
                return mPlayer.setFilterEnable(filterName, enable);
            }
        }
        return true;
    }

    @Override
    public void pause() {
        if (!sendEmptyMessage(REQ_PAUSE)) {
            if (mPlayer != null) {
                mPlayer.pause();
            }
        }
    }

    @Override
    public void prepareAsync() {
        CyberLog.d(TAG, "prepareAsync()");
        if (!sendEmptyMessage(REQ_PREPARE_ASYNC)) {
            if (mPlayer != null) {
                mPlayer.prepareAsync();
            }
        }
    }

    /**
     * Client listeners and the HttpDNS reference are cleared first, so events the wrapped player
     * raises during teardown are not forwarded. All queued requests are then removed, so
     * REQ_RELEASE is the next thing the worker runs; this also removes a REQ_SET_UP that has not
     * run yet, in which case REQ_RELEASE still gets past the guard in handleMessage and recycles
     * the thread.
     */
    @Override
    public void release() {
        CyberLog.d(TAG, "release()");

        mOnPreparedListener = null;
        mOnCompletionListener = null;
        mOnBufferingUpdateListener = null;
        mOnSeekCompleteListener = null;
        mOnVideoSizeChangeListener = null;
        mOnErrorListener = null;
        mOnInfoListener = null;
        mMediaSourceChangedListener = null;
        mOnMediaRuntimeInfoListener = null;
        mOnStartedListener = null;
        mOnStoppedListener = null;
        mOnPausedListener = null;
        mHttpDNS = null;

        if(mIsRequestHandlerAlive && (mRequestHandler != null)) {
            mRequestHandler.removeCallbacksAndMessages(null);
        }
        // On the direct path the wrapped player is released on this thread, and
        // quitRequestHandlerThread is called after it.
        if (!sendEmptyMessage(REQ_RELEASE)) {
            if (mPlayer != null) {
                mPlayer.release();
            }
            quitRequestHandlerThread();
        }
    }

    @Override
    public void reset() {
        // With a player present, every queued request is dropped. With no player yet, REQ_SET_UP
        // may still be queued, so only the three codes below are removed and set-up and option
        // requests stay queued.
        if(mPlayer != null) {
            if(mIsRequestHandlerAlive && (mRequestHandler != null)) {
                mRequestHandler.removeCallbacksAndMessages(null);
            }
        }
        else {
            if(mIsRequestHandlerAlive && (mRequestHandler != null)) {
                // drop pending prepare, seek and data source requests
                mRequestHandler.removeMessages(REQ_PREPARE_ASYNC);
                mRequestHandler.removeMessages(REQ_SEEK_TO);
                mRequestHandler.removeMessages(REQ_SET_DATA_SOURCE_CONTENT_URI);
            }
        }
        // Clears the cached looping flag before REQ_RESET is posted, so isLooping reports false at
        // once while no player is set.
        resetPlayerValues();

        if (!sendEmptyMessage(REQ_RESET)) {
            if (mPlayer != null) {
                mPlayer.reset();
            }
        }
    }

    @Override
    public void seekTo(long position, int mode) {
        // The position is autoboxed to a Long, which the REQ_SEEK_TO case checks with instanceof
        // before unboxing; the mode travels as arg1.
        if (!sendMessage(REQ_SEEK_TO, mode, 0, position)) {
            if (mPlayer != null) {
                mPlayer.seekTo(position, mode);
            }
        }
    }

    @Override
    public void seekTo(long msec) {
        // Passes mode 3 to the two-argument overload.
        seekTo(msec, 3);
    }

    @Override
    public void changeProxyDynamic(String proxyDesc, boolean isForce) {
        // isForce is carried as arg1, 1 or 0, and the proxy description as obj.
        if(!sendMessage(REQ_CHANGE_HTTTP_PROXY, isForce ? 1 : 0, 0, proxyDesc)) {
            if (mPlayer != null) {
                mPlayer.changeProxyDynamic(proxyDesc, isForce);
            }
        }
    }

    @Override
    public void setClarityInfo(String clarityInfos) {
        if(!sendMessage(REQ_SET_CLARITY_INFO, 0, 0, clarityInfos)) {
            if (mPlayer != null) {
                mPlayer.setClarityInfo(clarityInfos);
            }
        }
    }

    @Override
    public void setDataSource(Context context, Uri uri) {
        // The Context argument is not used; both Context overloads go to the private Uri form.
        setDataSource(uri, null);
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        setDataSource(uri, headers);
    }

    /**
     * Copies the caller's headers into a new HashMap, so later changes to the caller's map do not
     * reach the queued request; a null map becomes an empty one.
     */
    private void setDataSource(Uri uri, Map<String, String> headers) {
        Map<String, String> mediaHeader = new HashMap<String, String>();

        if(headers != null)
                mediaHeader.putAll(headers);

        // The list holds [uri, headers], in the order the REQ_SET_DATA_SOURCE_CONTENT_URI case
        // reads them; arg1 and arg2 are set to -1 and that case does not read them.
        if(!sendMessage(REQ_SET_DATA_SOURCE_CONTENT_URI, -1, -1, getArrayListParams(uri, mediaHeader))) {
            if (mPlayer != null) {
                // On the direct path the application context from InstallBase is used in place of
                // the Context given to the public overloads.
                mPlayer.setDataSource(InstallBase.getApplicationContext(), uri, mediaHeader);

                // After a direct setDataSource, a JSON object with is_player_sync set to 1 is sent
                // through sendCommand; any exception from building or sending it is caught and
                // ignored.
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("is_player_sync", 1);
                    sendCommand(1003, 0x5F02, 0, jsonObject.toString());
                } catch (Exception ex) { }
            }
        }
        CyberLog.i(TAG, "setDataSource called. uri:" + uri.toString() + " headers:" + headers);
    }

    @Override
    public void setDataSource(FileDescriptor fd) {
        // No request is queued; the failure is reported at once to the client's error listener
        // with -30000 as both codes and the method name as the object.
        notifyOnError(-30000, -30000, "setDataSource(FileDescriptor)");
        CyberLog.e(TAG, "setDataSource(FileDescriptor) failed. not implement!");
    }

    @Override
    public void setDataSource(String path) {
        // The path string is parsed into a Uri and then follows the same route as a Uri source,
        // with no headers.
        setDataSource(Uri.parse(path), null);
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        setDataSource(Uri.parse(path), headers);
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        // A null holder is turned into a null surface rather than failing.
        setSurface((holder != null) ? holder.getSurface() : null);
    }

    @Override
    public void setSurface(Surface surface) {
        if(!sendMessage(REQ_SET_VIDEO_SURFACE, 0, 0, surface)) {
            if (mPlayer != null) {
                mPlayer.setSurface(surface);
            }
        }
    }

    @Override
    public void setLooping(boolean value) {
        // The value is cached before posting, so isLooping can return it while the wrapped player
        // is still being created.
        mIsLooping = value;
        if(!sendMessage(REQ_SET_LOOPING, value ? 1 : 0, 0, null)) {
            if (mPlayer != null) {
                mPlayer.setLooping(value);
            }
        }
        CyberLog.i(TAG, "setLooping: " + value);
    }

    @Override
    public void setOption(String key, String value) {
        if(!sendMessage(REQ_SET_OPTION_STRING, 0, 0, getArrayListParams(key, value))) {
            if (mPlayer != null) {
                mPlayer.setOption(key, value);
            }
        }
    }

    @Override
    public void setOption(String key, long value) {
        // The long is turned into its decimal string, for example 500 becomes "500", so both
        // overloads go through REQ_SET_OPTION_STRING.
        setOption(key, String.valueOf(value));
    }

    @Override
    public void setOptions(Map<String, String> opts) {
        // The map is passed as obj without being copied, and the REQ_SET_OPTIONS_MAP case checks
        // it is a Map before using it.
        if(!sendMessage(REQ_SET_OPTIONS_MAP, 0, 0, opts)) {
            if (mPlayer != null) {
                mPlayer.setOptions(opts);
            }
        }
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        if(!sendMessage(REQ_SET_SCREEN_ON, screenOn ? 1 : 0, 0, null)) {
            if (mPlayer != null) {
                mPlayer.setScreenOnWhilePlaying(screenOn);
            }
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // Both channels are packed into a Bundle under "left" and "right", the keys the
        // REQ_SET_VOLUME case reads back.
        Bundle b = new Bundle();
        b.putFloat("left", leftVolume);
        b.putFloat("right", rightVolume);
        if (!sendMessage(REQ_SET_VOLUME, 0, 0, b)) {
            if (mPlayer != null) {
                mPlayer.setVolume(leftVolume, rightVolume);
            }
        }
    }

    @Override
    public void setWakeMode(Context context, int mode) {
        // The mode travels as arg1 and the Context as obj; the REQ_SET_WAKE_MODE case casts obj
        // back to Context.
        if (!sendMessage(REQ_SET_WAKE_MODE, mode, 0, context)) {
            if (mPlayer != null) {
                mPlayer.setWakeMode(context, mode);
            }
        }
    }

    @Override
    public void start() {
        if (!sendEmptyMessage(REQ_START)) {
            if (mPlayer != null) {
                mPlayer.start();
            }
        }
    }

    @Override
    public void stepToNextFrame() {
        if(!sendEmptyMessage(REQ_STEP_PLAY)) {
            if (mPlayer != null) {
                mPlayer.stepToNextFrame();
            }
        }
    }

    @Override
    public void stop() {
        CyberLog.d(TAG, "stop()");
        if (!sendEmptyMessage(REQ_STOP)) {
            if (mPlayer != null) {
                mPlayer.stop();
            }
        }
    }

    @Override
    public void switchMediaSource(int id, DuMediaPlayConstants.DuMediaSourceSwitchMode mode) {
        // The enum is sent as its ordinal in arg2; the worker maps it back through values() and
        // falls back to the ABR mode when the index is out of range.
        if(!sendMessage(REQ_SWITCH_MEDIASOURCE, id, mode.ordinal(), null)) {
            if(mPlayer != null) {
                mPlayer.switchMediaSource(id, mode);
            }
        }
    }

    @Override
    public void updateDisplaySize(int width, int height) {
        // Width and height travel as arg1 and arg2, so no object is packed for this request.
        if(!sendMessage(REQ_SET_DISPLAY_SIZE, width, height, null)) {
            if (mPlayer != null) {
                mPlayer.updateDisplaySize(width, height);
            }
        }
        CyberLog.i(TAG, "updateDisplaySize width: " + width + " height:" + height);
    }

    @Override
    public void muteOrUnmuteAudio(boolean isMuted) {
        // The mute flag is carried as arg1, 1 for muted, and the worker treats any other value as
        // unmuted.
        if(!sendMessage(REQ_MUTE_OR_UMMUTE, isMuted ? 1 : 0, 0, null)) {
            if(mPlayer != null) {
                mPlayer.muteOrUnmuteAudio(isMuted);
            }
        }
    }

    @Override
    public void sendCommand(int type, int cmd, long ms, String param) {
        // type goes in arg1, cmd in arg2, and ms and param are packed as [Long, String]; ms is
        // autoboxed, so the worker's cast to Long holds.
        if(!sendMessage(REQ_SEND_COMMAND, type, cmd, getArrayListParams(ms, param))) {
            if (mPlayer != null) {
                mPlayer.sendCommand(type, cmd, ms, param);
            }
        }
    }

    @Override
    public void setEnableDumediaUA(boolean isEnable) {
        // The enable flag is carried as arg1, and the worker compares it with 1.
        if (!sendMessage(REQ_SET_ENABLE_DUMEDIA_UA, isEnable ? 1 : 0, 0, null)) {
            if(mPlayer != null) {
                mPlayer.setEnableDumediaUA(isEnable);
            }
        }
    }

    @Override
    public void setSpeed(float value) {
        // The float is autoboxed to a Float, which the REQ_SET_SPEED case checks with instanceof
        // before use.
        if(!sendMessage(REQ_SET_SPEED, 0, 0, value)) {
            if (mPlayer != null) {
                mPlayer.setSpeed(value);
            }
        }
    }

    /**
     * Setters only store the reference; each callback below reads its field when the event
     * arrives, so a listener can be replaced at any time and release() clears them all.
     */
    @Override
    public void setOnPreparedListener(DuMediaPlayStatus.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(DuMediaPlayStatus.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public void setOnPausedListener(DuMediaPlayStatus.OnPausedListener listener) {
        mOnPausedListener = listener;
    }

    @Override
    public void setOnStartedListener(DuMediaPlayStatus.OnStartedListener listener) {
        mOnStartedListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(DuMediaPlayStatus.OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(DuMediaPlayStatus.OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(DuMediaPlayStatus.OnVideoSizeChangedListener listener) {
        mOnVideoSizeChangeListener = listener;
    }

    @Override
    public void setOnErrorListener(DuMediaPlayStatus.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(DuMediaPlayStatus.OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    @Override
    public void setOnMediaSourceChangedListener(DuMediaPlayStatus.OnMediaSourceChangedListener listener) {
        mMediaSourceChangedListener = listener;
    }

    @Override
    public void setOnStoppedListener(DuMediaPlayStatus.OnStoppedListener listener) {
        mOnStoppedListener = listener;
    }

    /**
     * Callbacks from the wrapped player, which has this object registered as its listeners in
     * createSyncPlayer; each one forwards to the client's listener when one is set and does
     * nothing otherwise.
     */
    @Override
    public void onPrepared() {
        if(mOnPreparedListener != null) {
            mOnPreparedListener.onPrepared();
        }
    }

    @Override
    public void onPrepared(boolean success) {
        // The flagged form is not sent to mOnPreparedListener; it passes this wrapper and the flag
        // to PlayerPreparedDispatcher.
        PlayerPreparedDispatcher.dispatchPreparedWithFlag(this, success);
    }

    @Override
    public void onCompletion() {
        if(mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion();
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if(mOnBufferingUpdateListener != null) {
            mOnBufferingUpdateListener.onBufferingUpdate(percent);
        }
    }

    @Override
    public void onSeekComplete() {
        if(mOnSeekCompleteListener != null) {
            mOnSeekCompleteListener.onSeekComplete();
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int widthRatio, int heightRatio) {
        if(mOnVideoSizeChangeListener != null) {
            mOnVideoSizeChangeListener.onVideoSizeChanged(width, height, widthRatio, heightRatio);
        }
    }

    @Override
    public boolean onError(int framework_err, int impl_err, Object obj) {
        // Shares notifyOnError with setDataSource(FileDescriptor), so errors from both sources
        // reach the same client listener.
        return notifyOnError(framework_err, impl_err, obj);
    }

    @Override
    public boolean onInfo(int framework_info, int impl_info, Object obj) {
        if(mOnInfoListener != null) {
            // Returns the client's answer, or false when no info listener is set.
            return mOnInfoListener.onInfo(framework_info, impl_info, obj);
        } else {
            return false;
        }
    }

    @Override
    public boolean onInfo(boolean success, int framework_info, int impl_info, Object obj) {
        // Like the flagged onPrepared, this goes to PlayerInfoDispatcher with this wrapper instead
        // of to mOnInfoListener.
        return PlayerInfoDispatcher.dispatchInfoWithFlag(this, success, framework_info, impl_info, obj);
    }

    @Override
    public boolean onMediaSourceChanged(int framework_err, int impl_err, Object obj) {
        if(mMediaSourceChangedListener != null) {
            // Returns the client's answer, or false when no listener is set.
            return mMediaSourceChangedListener.onMediaSourceChanged(framework_err, impl_err, obj);
        }
        return false;
    }

    @Override
    public void onStarted() {
        if(mOnStartedListener != null) {
            mOnStartedListener.onStarted();
        }
    }

    @Override
    public void onStopped() {
        if(mOnStoppedListener != null) {
            mOnStoppedListener.onStopped();
        }
    }

    @Override
    public void onPaused() {
        if (mOnPausedListener != null) {
            mOnPausedListener.onPaused();
        }
    }

    /**
     * Packs the arguments in call order; each handler case reads the list by index, so the order
     * here must match the case that unpacks it.
     */
    private ArrayList<Object> getArrayListParams(Object... params) {
        ArrayList<Object> list = new ArrayList<Object>();
        for(Object object : params) {
            list.add(object);
        }
        return list;
    }

    /**
     * Returns the listener's result, or false when no error listener is set.
     */
    private boolean notifyOnError(int framework_err, int impl_err, Object obj) {
        if(mOnErrorListener != null) {
            return mOnErrorListener.onError(framework_err, impl_err, obj);
        }
        return false;
    }

    /**
     * Runs under the object's lock and only while the alive flag is set, so a second call, for
     * example from both the REQ_RELEASE case and a direct release, finds the flag false and does
     * nothing. mRequestHandler is kept, but with the flag cleared every later send returns false
     * and calls fall back to the direct path.
     */
    private void quitRequestHandlerThread() {
        synchronized (this) {
            CyberLog.i(TAG, "quitRequestHandlerThread called mIsRequestHandlerAlive:" + mIsRequestHandlerAlive);

            if(mIsRequestHandlerAlive) {
                if(mRequestHandler != null) {
                    mRequestHandler.removeCallbacksAndMessages(null);
                }
                // The thread goes back to the pool rather than being quit, so the pool can hand
                // the same thread to another player.
                DuplayerHandlerThreadPool.getInstance().recycle(mHandlerThread);
                mHandlerThread = null;
                mIsRequestHandlerAlive = false;
            }
        }
    }

    private void resetPlayerValues() {
        // Only the looping cache is reset; listeners and the wrapped player are kept.
        mIsLooping = false;
    }

    /**
     * Returns true when the request was queued; callers take false as the signal to call mPlayer
     * themselves.
     */
    private boolean sendEmptyMessage(int what) {
        if(mIsRequestHandlerAlive && (mRequestHandler != null)) {
            mRequestHandler.sendEmptyMessage(what);
            return true;
        }
        return false;
    }

    private boolean sendMessage(int what, int arg1, int arg2, Object obj) {
        if(mIsRequestHandlerAlive && (mRequestHandler != null)) {
            // obtainMessage takes a Message from the handler's pool with target, what, arg1, arg2
            // and obj already set.
            Message msg = mRequestHandler.obtainMessage(what, arg1, arg2, obj);
            mRequestHandler.sendMessage(msg);
            return true;
        }
        return false;
    }

    private PlayerProvider createSyncPlayer(int context) {
        // Builds the wrapped player through the factory with the stored HttpDNS, remote flag and
        // looper, and a fourth argument of false; on the async path this runs on the worker
        // thread.
        PlayerProvider player  = PlayerProviderFactory.getInstance().create(context, mHttpDNS, mEnableRemote, false, mLooper);
        CyberLog.i(TAG, "createSyncPlayer player:" + player);

        // Registers this wrapper as all eleven listeners of the wrapped player, so every event
        // passes through the forwarding callbacks above and reaches whatever client listener is
        // current.
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnSeekCompleteListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setOnInfoListener(this);
        player.setOnMediaSourceChangedListener(this);
        player.setOnStartedListener(this);
        player.setOnPausedListener(this);
        player.setOnStoppedListener(this);
        return player;
    }

    private void setPlayer(PlayerProvider provider) {
        mPlayer = provider;
    }

    /**
     * Returns the wrapped player, or null before set-up finishes or after release.
     */
    public PlayerProvider getPlayer() {
        return mPlayer;
    }

    /**
     * Static, holding the wrapper only weakly, so messages waiting in the queue do not keep the
     * wrapper reachable. In this file mHandlePlayer is read and written only by handleMessage, on
     * the worker thread.
     */
    public static class RequestHandler extends Handler {
        public PlayerProvider mHandlePlayer;
        public WeakReference<DumediaPlayerAsync2> mWeakPlayer;

        public RequestHandler(DumediaPlayerAsync2 player, Looper looper) {
            super(looper);
            mWeakPlayer = new WeakReference<DumediaPlayerAsync2>(player);
        }

        @Override
        public void handleMessage(Message msg) {
            DumediaPlayerAsync2 asyncPlayer = mWeakPlayer.get();
            // Until REQ_SET_UP has created the player, every other message but REQ_RELEASE is
            // dropped. After REQ_RELEASE the same check drops any other message that arrives late.
            if (asyncPlayer == null || (mHandlePlayer == null && msg.what != REQ_SET_UP && msg.what != REQ_RELEASE)) {
                /*
                 * the async player may have been collected or released
                 * while messages were still left over in the queue
                 */
                CyberLog.e(TAG, "IjkMediaPlayer went away with unhandled events msg.what:" + msg.what);
                return;
            }

            switch (msg.what) {
            case REQ_SET_UP: {
                CyberLog.i(TAG, "REQ_SET_UP current Thread:" + Thread.currentThread().getName());
                // The pooled thread is raised to maximum priority for this player and set back to
                // normal priority in REQ_RELEASE before it returns to the pool.
                Thread.currentThread().setPriority(Thread.MAX_PRIORITY);

                // A repeated REQ_SET_UP reuses the player already built instead of creating a
                // second one.
                if (mHandlePlayer == null) {
                    mHandlePlayer = asyncPlayer.createSyncPlayer(msg.arg1);
                }

                asyncPlayer.setPlayer(mHandlePlayer);
                break;
            }
            case REQ_RELEASE: {
                // mPlayer is cleared before release so caller-thread getters stop using the
                // player; mHandlePlayer is then nulled, so the guard above drops any later message
                // except REQ_SET_UP or REQ_RELEASE.
                asyncPlayer.setPlayer(null);
                if (mHandlePlayer != null) {
                    mHandlePlayer.release();
                }
                mHandlePlayer = null;

                CyberLog.i(TAG, "REQ_RELEASE 1 current Thread:" + Thread.currentThread().getName());
                Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
                CyberLog.i(TAG, "REQ_RELEASE 2 current Thread:" + Thread.currentThread().getName());

                asyncPlayer.quitRequestHandlerThread(); // stop Thread after
                                                        // release
                break;
            }
            // This case and every case below call mHandlePlayer without a null check; the guard at
            // the top has already returned for any of these codes while mHandlePlayer is null.
            case REQ_RESET: {
                mHandlePlayer.reset();
                break;
            }
            case REQ_SEEK_TO: {
                // A missing or non-Long position is logged and the seek is skipped.
                if (msg.obj == null || !(msg.obj instanceof Long)) {
                    CyberLog.e(TAG, "REQ_SEEK_TO: msg is Invalid Parameters:" + msg.obj);
                    break;
                }
                mHandlePlayer.seekTo(((Long) msg.obj).longValue(), msg.arg1);
                break;
            }
            case REQ_PAUSE: {
                mHandlePlayer.pause();
                break;
            }
            case REQ_START: {
                mHandlePlayer.start();
                break;
            }
            case REQ_STEP_PLAY: {
                mHandlePlayer.stepToNextFrame();
                break;
            }
            case REQ_MUTE_OR_UMMUTE: {
                mHandlePlayer.muteOrUnmuteAudio((msg.arg1 == 1) ? true : false);
                break;
            }
            case REQ_CHANGE_HTTTP_PROXY: {
                // A missing or non-String object is not rejected here; the call still goes through
                // with a null proxy description and the same force flag.
                if(msg.obj == null || !(msg.obj instanceof String)) {
                   mHandlePlayer.changeProxyDynamic(null, (msg.arg1 == 1 ? true : false));
                }
                else {
                    mHandlePlayer.changeProxyDynamic((String)msg.obj, (msg.arg1 == 1 ? true : false));
                }
                break;
            }
            case REQ_SET_VOLUME: {
                // The Bundle built by setVolume is expected; anything else is logged and the
                // volume is left unchanged.
                if(msg.obj == null || !(msg.obj instanceof Bundle)) {
                    CyberLog.e(TAG, "REQ_SET_VOLUME: msg is Invalid Parameters:" + msg.obj);
                    break;
                }
                Bundle b = (Bundle)msg.obj;
                float left = b.getFloat("left");
                float right = b.getFloat("right");
                mHandlePlayer.setVolume(left, right);
                break;
            }
            case REQ_SET_DATA_SOURCE_CONTENT_URI: {
                // The list is the [Uri, Map] pair built by the private setDataSource; the two
                // elements are cast without further checks.
                if(msg.obj == null || !(msg.obj instanceof ArrayList<?>)) {
                    CyberLog.e(TAG, "REQ_SET_DATA_SOURCE_CONTENT_URI: msg is Invalid Parameters:" + msg.obj);
                    break;
                }
                ArrayList<?> uriHeaders = (ArrayList<?>)msg.obj;
                Uri uri = (Uri)uriHeaders.get(0);
                Map<String, String> headers = (Map<String, String>)uriHeaders.get(1);
                mHandlePlayer.setDataSource(InstallBase.getApplicationContext(), uri, headers);
                break;
            }
            case REQ_SET_CLARITY_INFO: {
                if(msg.obj == null || !(msg.obj instanceof String)) {
                    CyberLog.e(TAG, "REQ_SET_CLARITY_INFO: msg is Invalid Parameters:" + msg.obj);
                    break;
                }
                mHandlePlayer.setClarityInfo((String)msg.obj);
                break;
            }
            case REQ_SET_SPEED: {
                // A missing or non-Float speed is logged and ignored.
                if(msg.obj == null || !(msg.obj instanceof Float)) {
                    CyberLog.e(TAG, "REQ_SET_SPEED: msg is Invalid Parameters:" + msg.obj);
                    break;
                }

                mHandlePlayer.setSpeed((Float)msg.obj);
                break;
            }
            case REQ_PREPARE_ASYNC: {
                mHandlePlayer.prepareAsync();
                break;
            }
            case REQ_SET_VIDEO_SURFACE: {
                mHandlePlayer.setSurface((Surface)msg.obj);
                break;
            }
            case REQ_SET_LOOPING: {
                mHandlePlayer.setLooping((msg.arg1 == 1) ? true : false);
                break;
            }
            case REQ_STOP: {
                mHandlePlayer.stop();
                break;
            }
            case REQ_SET_OPTION_STRING: {
                // Expects the [key, value] list from setOption; both elements are cast to String.
                if(msg.obj == null || !(msg.obj instanceof ArrayList<?>)) {
                    CyberLog.e(TAG, "REQ_SET_OPTION_STRING: msg is Invalid Parameters:" + msg.obj);
                    break;
                }

                ArrayList<?> strings = (ArrayList<?>)msg.obj;
                String key = (String)strings.get(0);
                String value = (String)strings.get(1);
                mHandlePlayer.setOption(key, value);
                break;
            }
            case REQ_SET_SCREEN_ON: {
                mHandlePlayer.setScreenOnWhilePlaying((msg.arg1 == 1) ? true : false);
                break;
            }
            case REQ_SET_WAKE_MODE: {
                mHandlePlayer.setWakeMode((Context)msg.obj, msg.arg1);
                break;
            }
            case REQ_SET_OPTIONS_MAP: {
                // Only the Map type is checked; the unchecked cast assumes String keys and values,
                // as setOptions supplies.
                if(msg.obj == null || !(msg.obj instanceof Map<?, ?>)) {
                    CyberLog.e(TAG, "REQ_SET_OPTIONS_MAP: msg is Invalid Parameters:" + msg.obj);
                    break;
                }
                mHandlePlayer.setOptions((Map<String, String>)msg.obj);
                break;
            }
            case REQ_SWITCH_MEDIASOURCE: { //SwitchMediaSource
                CyberLog.i(TAG, "REQ_SWITCH_MEDIASOURCE id: " + msg.arg1 + ", mode:" + msg.arg2);
                // For example, arg2 0 selects values()[0], while arg2 -1, or any value at or above
                // the number of modes, keeps the ABR default.
                DuMediaPlayConstants.DuMediaSourceSwitchMode switchMode =
                        DuMediaPlayConstants.DuMediaSourceSwitchMode.MEDIASOURCE_SWITCH_ABR_MODE;
                DuMediaPlayConstants.DuMediaSourceSwitchMode[] modes =
                        DuMediaPlayConstants.DuMediaSourceSwitchMode.values();
                if(msg.arg2 >= 0 && msg.arg2 < modes.length) {
                    switchMode = modes[msg.arg2];
                }

                mHandlePlayer.switchMediaSource(msg.arg1, switchMode);
                break;
            }
            case REQ_SET_DISPLAY_SIZE: {
                mHandlePlayer.updateDisplaySize(msg.arg1, msg.arg2);
                break;
            }
            case REQ_SEND_COMMAND: {
                // Expects the [Long, String] list from sendCommand; a missing or wrong object is
                // logged and skipped.
                if(msg.obj == null || !(msg.obj instanceof ArrayList<?>)) {
                    CyberLog.e(TAG, "REQ_SEND_COMMAND: msg obj is Invalid Parameters:" + msg.obj);
                    break;
                }
                ArrayList<?> array = (ArrayList<?>)msg.obj;
                long ms = (Long)array.get(0);
                String param = (String)array.get(1);
                mHandlePlayer.sendCommand(msg.arg1, msg.arg2, ms, param);
                break;
            }
            case REQ_SET_ENABLE_DUMEDIA_UA: {
                mHandlePlayer.setEnableDumediaUA((msg.arg1 == 1) ? true : false);
                break;
            }
            case REQ_GET_MEDIA_RUNTIME_INFO_ASYNC: {
                // The listener is read from the wrapper's field when this runs, not when the
                // request was posted.
                mHandlePlayer.getMediaRuntimeInfo(msg.arg1, asyncPlayer.mOnMediaRuntimeInfoListener);
                break;
            }
            case REQ_SET_FILTER_ENABLE: {
                // obj is cast to String for both the log and the call, and the flag is compared
                // with 1.
                CyberLog.i(TAG, "set filter " + (String)msg.obj + ", enable:" + msg.arg1);
                mHandlePlayer.setFilterEnable((String)msg.obj, (msg.arg1 == 1) ? true : false);
                break;
            }
            case REQ_UPDATE_FILTER: {
                // Unlike the cases above, a missing or non-list object is skipped here without a
                // log line.
                if(msg.obj == null || !(msg.obj instanceof ArrayList<?>)) {
                    break;
                }

                ArrayList<?> uriHeaders = (ArrayList<?>)msg.obj;
                String key = (String)uriHeaders.get(0);
                String value = (String)uriHeaders.get(1);
                mHandlePlayer.updateFilterConfig(key, value);
                break;
            }
            case REQ_SET_AUDIO_EFFECT: {
                // obj is the effect name posted by setAudioEffect and is passed on after a cast to
                // String.
                mHandlePlayer.setAudioEffect((String)msg.obj);
                break;
            }
            default:
                // Codes with no matching case are logged and otherwise ignored.
                CyberLog.e(TAG, "Unknown message type " + msg.what);
            }
        }
    }
}
