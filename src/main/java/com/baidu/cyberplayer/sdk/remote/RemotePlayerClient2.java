/*
 * Acts as a client-side proxy: player calls are forwarded over Binder to a player that runs in
 * another process, and remote failures come back as local error callbacks. The static create
 * builds the proxy first, because its callback stub must be passed to RemotePlayerFactory to get
 * the binder. It then wraps that binder as IRemotePlayer, and init stores it and subscribes to
 * binder-death notices. Control methods such as start, pause and seekTo return early without a
 * handle and, on RemoteException, post a -30000 error to the client handler. Notifications from
 * the remote side arrive through DuMediaPlayerClient, and release clears the handle so that later
 * calls do nothing.
 */
package com.baidu.cyberplayer.sdk.remote;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.baidu.cyberplayer.sdk.CyberLog;
import com.baidu.cyberplayer.sdk.DuMediaNetBase;
import com.baidu.cyberplayer.sdk.DuMediaPlayConstants;
import com.baidu.cyberplayer.sdk.DuMediaPlayStatus;
import com.baidu.cyberplayer.sdk.PlayerProvider;
import com.baidu.cyberplayer.sdk.PlayerProviderBase;
import com.baidu.cyberplayer.sdk.Utils;

import java.io.FileDescriptor;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对外提供的代理
 */
public class RemotePlayerClient2 extends PlayerProviderBase implements
        RemotePlayerFactory.RemoteServerListener {
    public static final String TAG = "RemotePlayerClient2";
    /**
     * Remote handle, null until init succeeds and again after release; the null checks on it are
     * what turn calls into no-ops before setup and after teardown.
     */
    public IRemotePlayer mRemotePlayer;
    /**
     * Optional resolver that the remote side reaches through DuMediaPlayerClient.getIpList;
     * cleared on release.
     */
    public DuMediaNetBase.HttpDNS mHttpDNS;
    /**
     * Thread on which locally raised error callbacks run; chosen once in the constructor and null
     * only if no looper could be found.
     */
    public Handler mClientHandler;
    /**
     * Last surface the remote side accepted, kept so setSurface can skip handing over the same
     * non-null surface twice.
     */
    public Surface mSurface;
    /**
     * Set from option "first_disp_notify_sub_thread" and reported by isFirstDispSubThreadEnable
     * without asking the remote side.
     */
    public boolean mEnableFirstDispSubThreadNotify = false;
    /**
     * Binder stub handed to the remote player for callbacks; it holds a back-reference to this
     * proxy until release detaches it.
     */
    public DuMediaPlayerClient mDuMediaPlayerClient;

    /**
     * Returns null when the factory gives no binder or asInterface gives no handle; in those cases
     * init never runs, so the proxy is not registered as a listener.
     */
    public static PlayerProvider create(int decodeMode, DuMediaNetBase.HttpDNS httpDNS, Looper looper) {
        CyberLog.i(TAG, "create 1" + " remotePlayer begin thread:" + Thread.currentThread().getName() + " mainProcess:"
                + Utils.isMainProcess());
        RemotePlayerClient2 remotePlayerProxy = null;
        remotePlayerProxy = new RemotePlayerClient2(looper);
        // The callback stub is handed over while the remote player is being created, so remote
        // notifications can reach this proxy from the start.
        IBinder playerBinder = RemotePlayerFactory.getInstance()
                .createPlayer2(remotePlayerProxy.mDuMediaPlayerClient, decodeMode);

        if (playerBinder == null) {
            return null;
        }

        IRemotePlayer remotePlayer = IRemotePlayer.Stub.asInterface(playerBinder);

        if (remotePlayer == null) {
            return null;
        }

        // Runs only after both null checks pass, so a listener is registered only for a usable
        // handle.
        remotePlayerProxy.init(remotePlayer, decodeMode, httpDNS);
        CyberLog.i(TAG, "RemotePlayerClient2 createPlayer end,  client:"
                + remotePlayerProxy + " mainProcess:" + Utils.isMainProcess());
        return remotePlayerProxy;
    }

    /**
     * Picks the handler thread: the given looper, else the main looper, else none, in which case
     * callOnClientThread runs work inline on the caller's thread.
     */
    public RemotePlayerClient2(Looper looper) {
        super(0, looper, null);
        CyberLog.d(TAG, "RemotePlayerClient2() looper: " + looper);

        if (looper != null) {
            mClientHandler = new Handler(looper);
        } else {
            Looper selfLooper = Looper.getMainLooper();
            if (selfLooper != null) {
                mClientHandler = new Handler(selfLooper);
            } else {
                mClientHandler = null;
            }
        }
        // Created last because the stub keeps a reference to this object.
        mDuMediaPlayerClient = new DuMediaPlayerClient(this);
    }

    /**
     * Sets the decode mode in the base class, stores the resolver and handle, and registers for
     * binderDied only when the handle is non-null.
     */
    private void init(IRemotePlayer remotePlayer,
                      int decodeType, DuMediaNetBase.HttpDNS httpDNS) {
        setDecodeMode(decodeType);
        mHttpDNS = httpDNS;
        mRemotePlayer = remotePlayer;
        if (mRemotePlayer != null) {
            RemotePlayerFactory.getInstance().addListener(this);
        }
    }

    /**
     * Clears the base-class playback values; used after reset and at the end of release.
     */
    private void resetPlayerValues() {
        super.resetValues();
    }

    /**
     * Ignores a null runnable; with a handler the work is posted, so the error callback runs after
     * the failing method has returned, otherwise it runs at once on the caller's thread.
     */
    private void callOnClientThread(Runnable run) {
        if (run == null) {
            return;
        }

        if (mClientHandler != null) {
            mClientHandler.post(run);
        } else {
            run.run();
        }
    }

    /**
     * Receives calls from the remote process and forwards them to mPlayer; once release() nulls
     * the link, notifications are dropped and getIpList answers null.
     */
    public class DuMediaPlayerClient extends IDuMediaPlayerClient.Stub {
        public RemotePlayerClient2 mPlayer;

        public DuMediaPlayerClient(RemotePlayerClient2 player) {
            mPlayer = player;
        }

        @Override
        public void notifyMsg(int type, int arg1, int arg2, String obj) {
            if (mPlayer != null) {
                mPlayer.notifyMsg(type, arg1, arg2, obj);
            }
        }

        @Override
        public List<String> getIpList(String url) {
            // Without a resolver, null is returned to the remote side.
            if (mPlayer != null && mPlayer.mHttpDNS != null) {
                return mPlayer.mHttpDNS.getIpList(url);
            }
            return null;
        }

        /**
         * Breaks the back-link so that late callbacks from the remote process no longer reach a
         * released proxy.
         */
        public void release() {
            mPlayer = null;
        }

        /**
         * Handled exactly like notifyMsg; this side adds no extra waiting.
         */
        @Override
        public void notifyMsgSync(int type, int arg1, int arg2, String obj) {
            if (mPlayer != null) {
                mPlayer.notifyMsg(type, arg1, arg2, obj);
            }
        }
    }

    /**
     * Called through the factory listener when the remote process goes away; reports -30001 on the
     * client thread, with the factory's binder state read when the runnable runs.
     */
    @Override
    public void binderDied() {
        callOnClientThread(new Runnable() {
            @Override
            public void run() {
                notifyOnError(-30001, -30001,
                        "binderState=" + RemotePlayerFactory.getInstance().getBinderState());
            }
        });
    }

    /**
     * Forwards the proxy switch; a remote failure becomes a -30000 error on the client thread.
     */
    @Override
    public void changeProxyDynamic(String url, boolean isProxy) {
        if (mRemotePlayer == null) {
            return;
        }

        try {
            mRemotePlayer.changeProxyDynamic(url, isProxy);
        } catch (RemoteException e) {
            callOnClientThread(new Runnable() {
                @Override
                public void run() {
                    notifyOnError(-30000,
                            -30000, "changeProxyDynamic(String, boolean)");
                }
            });
        }
    }

    /**
     * Has no null check of its own, so any exception, a null handle included, makes it return 0
     * and leaves the cached position unchanged; on success the cached position is updated too.
     */
    @Override
    public long doGetCurPositionSync() {
        long curPosition = 0;
        try {
            curPosition = mRemotePlayer.getCurrentPositionSync();
            this.setCurrentPosition(curPosition);
        } catch (Exception e) {
        }
        return curPosition;
    }

    @Override
    public String getDebugModeInfo() {
        if (mRemotePlayer != null) {
            try {
                return mRemotePlayer.getDebugModeInfo();
            } catch (RemoteException e) {
            }
        }

        return "";
    }

    @Override
    public long getDownloadSpeed() {
        long downloadSpeed = 0;
        if (mRemotePlayer != null) {
            try {
                downloadSpeed = mRemotePlayer.getDownloadSpeed();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return downloadSpeed;
    }

    @Override
    public void getMediaRuntimeInfo(int infoType, DuMediaPlayStatus.OnMediaRuntimeInfoListener listener) {
        if (mRemotePlayer == null) {
            return;
        }
        mRuntimeInfoListener = listener;
        try {
            mRemotePlayer.getMediaRuntimeInfo(infoType);
        } catch (Exception e) {
        }
    }

    @Override
    public long getPlayedTime() {
        if (mRemotePlayer != null) {
            try {
                return mRemotePlayer.getPlayedTime();
            } catch (RemoteException e) {
            }
        }

        return 0;
    }

    @Override
    public String getPlayerConfigOptions() {
        if (mRemotePlayer != null) {
            try {
                return mRemotePlayer.getPlayerConfigOptions();
            } catch (RemoteException e) {
            }
        }
        return "";
    }

    @Override
    public boolean isFirstDispSubThreadEnable() {
        return mEnableFirstDispSubThreadNotify;
    }

    @Override
    public boolean isLooping() {
        boolean looping = false;
        if (mRemotePlayer != null) {
            try {
                looping = mRemotePlayer.isLooping();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return looping;
    }

    @Override
    public boolean isPlaying() {
        if (mRemotePlayer != null) {
            try {
                return mRemotePlayer.isPlaying();
            } catch (RemoteException e) {
            }
        }
        return false;
    }

    @Override
    public boolean isRemotePlayer() {
        return true;
    }

    @Override
    public void muteOrUnmuteAudio(final boolean bMute) {
        if (mRemotePlayer == null) {
            return;
        }
        try {
            mRemotePlayer.muteOrUnmuteAudio(bMute);
        } catch (RemoteException e) {
            callOnClientThread(new Runnable() {
                @Override
                public void run() {
                    int binderState = RemotePlayerFactory.getInstance().getBinderState();
                    notifyOnError(-30000,
                            -30000,
                            "muteOrUnmuteAudio(" + bMute + ") binderState=" + binderState);
                }
            });
        }
    }

    @Override
    public boolean notifyOnInfo(int what, int extra, Object obj) {
        boolean result = super.notifyOnInfo(what, extra, obj);
        if (904 == what) {
            saveFirstDisplayInfoSendMessageCost(this, (String) obj);
        } else if (910 == what) {
            long currentPosition = extra;
            try {
                if (obj instanceof String) {
                    currentPosition = Long.parseLong((String) obj);
                }
            } catch (NumberFormatException e) {
                CyberLog.e(TAG, "Error: MEDIA_INFO_PROCESS, invalid number format for position, " + e);
            }
            this.setCurrentPosition(currentPosition);
        }
        return result;
    }

    /**
     * Forwards pause; a remote failure is reported as -30000 with the text "pause()".
     */
    @Override
    public void pause() {
        if (mRemotePlayer == null) {
            return;
        }
        try {
            mRemotePlayer.pause();
        } catch (RemoteException e) {
            callOnClientThread(new Runnable() {
                @Override
                public void run() {
                    notifyOnError(-30000,
                            -30000, "pause()");
                }
            });
        }
    }

    @Override
    public void prepareAsync() {
        if (mRemotePlayer == null) {
            return;
        }
        try {
            mRemotePlayer.prepareAsync();
        } catch (RemoteException e) {
            callOnClientThread(new Runnable() {
                @Override
                public void run() {
                    notifyOnError(-30000,
                            -30000, "prepareAsync()");
                }
            });
        }
    }

    @Override
    public void release() {
        if (mRemotePlayer == null) {
            return;
        }
        try {
            // 取消client端的回调
            if (mDuMediaPlayerClient != null) {
                mDuMediaPlayerClient.release();
            }
            mRemotePlayer.release();
        } catch (IllegalStateException e) {
            CyberLog.e(TAG, "release() IllegalStateException! " + Log.getStackTraceString(e));
        } catch (RemoteException e) {
            CyberLog.e(TAG, "release() RemoteException!" + Log.getStackTraceString(e));
        } finally {
            RemotePlayerFactory.getInstance().removeListener(this);
            mRemotePlayer = null;
            mSurface = null;
            mHttpDNS = null;
            mDuMediaPlayerClient = null;
            super.release();
            resetPlayerValues();
        }
    }

    @Override
    public void reset() {
        if (mRemotePlayer == null) {
            return;
        }
        try {
            mRemotePlayer.reset();
        } catch (RemoteException e) {
            callOnClientThread(new Runnable() {
                @Override
                public void run() {
                    notifyOnError(-30000,
                            -30000, "reset()");
                }
            });
        }

        resetPlayerValues();
    }

    @Override
    public void seekTo(long time) {
        seekTo(time, 3);
    }

    @Override
    public void seekTo(long msec, int mode) {
        if (mRemotePlayer == null) {
            return;
        }
        try {
            setSeekToPosition(msec);
            mRemotePlayer.seekTo(msec, mode);
        } catch (RemoteException e) {
            callOnClientThread(new Runnable() {
                @Override
                public void run() {
                    notifyOnError(-30000,
                            -30000, "seekTo(long)");
                }
            });
        }
    }

    @Override
    public void sendCommand(final int what, final int arg1, final long arg2, String extra) {
        if (mRemotePlayer == null) {
            return;
        }
        try {
            mRemotePlayer.sendCommand(what, arg1, arg2, extra);
        } catch (RemoteException e) {
            callOnClientThread(new Runnable() {
                @Override
                public void run() {
                    int binderState = RemotePlayerFactory.getInstance().getBinderState();
                    notifyOnError(-30000,
                            -30000,
                            "sendCommand what=" + what + " arg1=" + arg1 + " arg2=" + arg2 + " binderState=" + binderState);
                }
            });
        }
    }

    @Override
    public void setAudioEffect(String audioFxName) {
        try {
            if (mRemotePlayer == null) {
                return;
            }
            mRemotePlayer.setAudioEffect(audioFxName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setClarityInfo(String clarityInfo) {
        if (mRemotePlayer != null) {
            try {
                mRemotePlayer.setClarityInfo(clarityInfo);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setDataSource(Context context, Uri uri) {
        setDataSource(uri, null);
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        setDataSource(uri, headers);
    }

    @Override
    public void setDataSource(FileDescriptor fd) {
        callOnClientThread(new Runnable() {
            @Override
            public void run() {

                notifyOnError(-30000,
                        -30000, "setDataSource(FileDescriptor)");
            }
        });
    }

    @Override
    public void setDataSource(String path) {
        setDataSource(Uri.parse(path), null);
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        setDataSource(Uri.parse(path), headers);
    }

    /**
     * Wraps the URI and headers, which may be null, in DuMediaRemoteDataSource so they can cross
     * the Binder call.
     */
    public void setDataSource(Uri uri, Map<String, String> headers) {
        if (mRemotePlayer == null) {
            return;
        }
        try {
            mRemotePlayer.setDataSource(new DuMediaRemoteDataSource(uri, headers));
        } catch (RemoteException e) {
            callOnClientThread(new Runnable() {
                @Override
                public void run() {
                    notifyOnError(-30000,
                            -30000, "setDataSource(Uri, Map)");
                }
            });
        }
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        Surface surface = sh != null ? sh.getSurface() : null;
        setSurface(surface);
    }

    @Override
    public void setEnableDumediaUA(final boolean enable) {
        if (mRemotePlayer == null) {
            return;
        }
        try {
            mRemotePlayer.setEnableDumediaUA(enable);
        } catch (RemoteException e) {
            callOnClientThread(new Runnable() {
                @Override
                public void run() {
                    notifyOnError(-30000,
                            -30000, "setEnableDumediaUA(boolean)");
                }
            });
        }
    }

    @Override
    public boolean setFilterEnable(String type, boolean bEnable) {
        boolean bInterrupted = false;
        try {
            CyberLog.e(TAG, "RemotePlayerClient2.setFilterEnable! mRemotePlayer is " + mRemotePlayer);
            if (mRemotePlayer != null) {
                bInterrupted = mRemotePlayer.setFilterEnable(type, bEnable);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bInterrupted;
    }

    @Override
    public void setLooping(final boolean looping) {
        if (mRemotePlayer == null) {
            return;
        }
        try {
            mRemotePlayer.setLooping(looping);
        } catch (RemoteException e) {
            callOnClientThread(new Runnable() {
                @Override
                public void run() {
                    notifyOnError(-30000,
                            -30000, "setLooping(boolean)");
                }
            });
        }
    }

    @Override
    public void setOption(String key, long value) {
        setOption(key, String.valueOf(value));
    }

    @Override
    public void setOption(String key, String value) {
        if (mRemotePlayer == null) {
            return;
        }
        if (TextUtils.equals(key, "first_disp_notify_sub_thread")) {
            mEnableFirstDispSubThreadNotify = TextUtils.equals(value, "1");
        }
        try {
            mRemotePlayer.setOption(key, value);
        } catch (RemoteException e) {
            callOnClientThread(new Runnable() {
                @Override
                public void run() {
                    notifyOnError(-30000,
                            -30000, "setOption(String, String)");
                }
            });
        }
    }

    @Override
    public void setOptions(Map<String, String> options) {
        if (mRemotePlayer == null) {
            return;
        }
        if (options != null && options.containsKey("first_disp_notify_sub_thread")) {
            mEnableFirstDispSubThreadNotify = TextUtils.equals(options.get("first_disp_notify_sub_thread"), "1");
        }
        try {
            mRemotePlayer.setOptions(options);
        } catch (RemoteException e) {

            callOnClientThread(new Runnable() {
                @Override
                public void run() {
                    notifyOnError(-30000,
                            -30000, "setOptions(Map)");
                }
            });

        }
    }

    @Override
    public void setScreenOnWhilePlaying(final boolean screenOn) {
        if (mRemotePlayer == null) {
            return;
        }
        try {
            mRemotePlayer.setScreenOnWhilePlaying(screenOn);
        } catch (RemoteException e) {
            callOnClientThread(new Runnable() {
                @Override
                public void run() {
                    notifyOnError(-30000,
                            -30000, "setScreenOnWhilePlaying(boolean)");
                }
            });
        }
    }

    @Override
    public void setSpeed(final float speed) {
        if (mRemotePlayer == null) {
            return;
        }
        try {
            mRemotePlayer.setSpeed(speed);
        } catch (RemoteException e) {
            callOnClientThread(new Runnable() {
                @Override
                public void run() {
                    notifyOnError(-30000,
                            -30000, "setSpeed(float)");
                }
            });
        }
    }

    @Override
    public void setStatisticInfoToSession(int key, String value, String value2) {
        try {
            if (mRemotePlayer != null) {
                mRemotePlayer.setStatisticInfo(key, value, value2);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void setSurface(final Surface surface) {
        if (mRemotePlayer == null) {
            return;
        }
        if (mSurface == surface && surface != null) {
            return;
        }
        try {
            mRemotePlayer.setSurface(surface);
            mSurface = surface;
        } catch (RemoteException e) {
            callOnClientThread(new Runnable() {
                @Override
                public void run() {
                    notifyOnError(-30000,
                            -30000, "setSurface()");
                    mSurface = null;
                }
            });
        }
    }

    @Override
    public void setVolume(final float leftVolume, final float rightVolume) {
        if (mRemotePlayer == null) {
            return;
        }
        try {
            mRemotePlayer.setVolume(leftVolume, rightVolume);
        } catch (RemoteException e) {
            callOnClientThread(new Runnable() {
                @Override
                public void run() {
                    notifyOnError(-30000,
                            -30000, "setVolume(float, float)");
                }
            });
        }
    }

    @Override
    public void setWakeMode(Context context, final int mode) {
        if (mRemotePlayer == null) {
            return;
        }
        try {
            mRemotePlayer.setWakeMode(mode);
        } catch (RemoteException e) {
            callOnClientThread(new Runnable() {
                @Override
                public void run() {
                    notifyOnError(-30000,
                            -30000, "setWakeMode()");
                }
            });
        }
    }

    @Override
    public void start() {
        if (mRemotePlayer == null) {
            return;
        }
        try {
            mRemotePlayer.start();
        } catch (RemoteException e) {
            callOnClientThread(new Runnable() {
                @Override
                public void run() {
                    notifyOnError(-30000,
                            -30000, "start()");
                }
            });
        }
    }

    @Override
    public void stepToNextFrame() {
        try {
            if (mRemotePlayer == null) {
                return;
            }
            mRemotePlayer.stepToNextFrame();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stop() {
        if (mRemotePlayer == null) {
            return;
        }
        try {
            mRemotePlayer.stop();
        } catch (RemoteException e) {
        }
    }

    @Override
    public void switchMediaSource(int index, DuMediaPlayConstants.DuMediaSourceSwitchMode seekMode) {
        if (mRemotePlayer != null) {
            try {
                mRemotePlayer.switchMediaSource(index, seekMode.ordinal());
            } catch (RemoteException e) {
            }
        }
    }

    @Override
    public void updateDisplaySize(int width, int height) {
        try {
            if (mRemotePlayer != null) {
                mRemotePlayer.updateDisplaySize(width, height);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean updateFilterConfig(String filterConfig, String filterValue) {
        boolean updateFilterConfig = false;
        try {
            if (mRemotePlayer != null) {
                updateFilterConfig = mRemotePlayer.updateFilterConfig(filterConfig, filterValue);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return updateFilterConfig;
    }

    /**
     * 保存first_disp_notify_time时刻到current time的时间差
     */
    private void saveFirstDisplayInfoSendMessageCost(RemotePlayerClient2 proxy, String extra) {
        // The cost compares the timestamp from the message with this device's wall clock: a stamp
        // of 1000 read at 1045 gives 45, sent as {"notify_fsp_thread_cost":45} through
        // sendCommand(1003, 0x5021, 0, ...). Empty text, a non-string value or a timestamp of 0 or
        // below sends nothing.
        try {
            if (TextUtils.isEmpty(extra))
                return;
            JSONObject extraJson = new JSONObject(extra);
            // A missing key throws JSONException, which the catch below absorbs silently.
            Object firstDispTime = extraJson.get("first_disp_notify_time");
            if (firstDispTime == null || !(firstDispTime instanceof String))
                return;
            long firstDisplayTimeStamp = Long.parseLong((String) firstDispTime);
            if (firstDisplayTimeStamp > 0) {
                long costTime = System.currentTimeMillis() - firstDisplayTimeStamp;
                CyberLog.i("RemotePlayerProxy", "costTime:" + costTime);
                JSONObject info = new JSONObject();
                info.put("notify_fsp_thread_cost", costTime);
                proxy.sendCommand(1003, 0x5021, 0L, info.toString());
            }
        } catch (JSONException e) {
        }
    }
}
