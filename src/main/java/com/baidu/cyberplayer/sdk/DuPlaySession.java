/*
 * Wraps a DuMediaPlayer in a play session that keeps caller settings until a player exists, then
 * applies them to a fresh player in setDataSource and prepareAsync. One ComponentListener relays
 * player callbacks to the caller's listeners. DuPlayerState tracks both the state the session
 * requested and the state the native side reports. Start, pause, seek and source-switch calls made
 * before preparation are stored and replayed in onPrepared. When the config is remote and both
 * multi-instance flags are on, the session registers with MultiInstanceManager, and a
 * MediaInstanceState mirrors settings so onDestroyInstance can drop the provider and
 * resumeInstance can rebuild it. Most methods first pass the call to the static $ic interceptor
 * and run their own body only when no interceptor is set or it returns null.
 */
package com.baidu.cyberplayer.sdk;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.cyberplayer.sdk.audioeffect.AudioEffectConfig;
import com.baidu.cyberplayer.sdk.debug.DuMediaDebugConfigManager;
import com.baidu.cyberplayer.sdk.filter.DuMediaFilterConfigItem;
import com.baidu.cyberplayer.sdk.filter.FilterConfig;
import com.baidu.cyberplayer.sdk.gles.EGLSurfaceTexture;
import com.baidu.cyberplayer.sdk.gles.PlaceholderSurface;
import com.baidu.cyberplayer.sdk.mediainfo.DuMediaInfo;
import com.baidu.newbridge.PlayerInfoDispatcher;
import com.baidu.newbridge.PlayerPreparedDispatcher;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.khronos.egl.EGLContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 播放会话，该类提供播放功能的核心接口。
 *
 */
@Keep
public class DuPlaySession implements IPlaySession, MediaInstanceManagerProvider.OnClientInstanceHandler {
    public static final String TAG = "DuPlaySession";
    /**
     * Static interceptor consulted at the top of most methods. When it is set and returns a
     * non-null result, that result replaces the method's own body. The static initializer may
     * assign it.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Context mContext;
    /**
     * Current player. It is null before the first setDataSource and after stopPlayback,
     * releaseLastPlayer, onSwitchToDuPlayer, or reset in the error state, so most methods check it
     * before use.
     */
    public DuMediaPlayer mPlayer;
    /**
     * View created in the constructor from the same config. It supplies the playback surface,
     * filters, snapshots and display mode, and many methods silently do nothing when it is null.
     */
    public DuPlayerView mPlayerView;
    @NonNull
    public DuPlaySessionConfig mSessionConfig;
    /**
     * Rank of a source switch requested before playback state. Integer.MIN_VALUE means none;
     * onPrepared applies the switch and then restores the sentinel.
     */
    public int mSwitchSourceWhenPrepared;
    public DuMediaPlayConstants.DuMediaSourceSwitchMode mMediaSourceSwitchMode;
    /**
     * Options gathered while idle or before a player exists. setDataSource copies them into the
     * option map, and changeProxyDynamic reads the last http_proxy value from here.
     */
    public HashMap<String, String> mOptions;
    /**
     * Last data source, kept so onSwitchToDuPlayer can reopen it on a new player. The surface
     * listener treats a null URI as media projection and hands out no surface.
     */
    public Uri mUri;
    public Map<String, String> mHeaders;
    public Handler mMainHandler;
    /**
     * Shared callback object, rebuilt by each createPlayer and cleared by stopPlayback and
     * destroy. It is also passed to the placeholder surface and the MediaPlayer-reduce helper.
     */
    public ComponentListener mComponentListener;
    public DuMediaPlayStatus.OnPreparedListener mOnPreparedListener;
    public DuMediaPlayStatus.OnCompletionListener mOnCompletionListener;
    public DuMediaPlayStatus.OnVideoSizeChangedListener mOnVideoSizeChangedListener;
    public DuMediaPlayStatus.OnSeekCompleteListener mOnSeekCompleteListener;
    public DuMediaPlayStatus.OnBufferingUpdateListener mOnBufferingUpdateListener;
    public DuMediaPlayStatus.OnErrorListener mOnErrorListener;
    public DuMediaPlayStatus.OnInfoListener mOnInfoListener;
    public DuMediaPlayStatus.OnMediaSourceChangedListener mOnMediaSourceChangedListener;
    /**
     * Listeners waiting for an asynchronous snapshot, guarded by synchronizing on the list itself.
     * Only the first queued listener triggers a capture; later ones join the pending request.
     */
    public ArrayList<IPlaySession.OnSnapShotCompleteListener> mOnSnapShotCompleteListenerList;
    /**
     * Wall-clock start of the last setDataSource, in ms. onFirstFrameDrawed subtracts it from the
     * draw time to report surface_drawed.
     */
    public long mSetDataSourceBeginTime;
    /**
     * Creation and set-source durations in ms. They are reported on info 904 only when positive,
     * and reset to 0 by reset and stopPlayback.
     */
    public long mCreatePlayerCostTime;
    public long mSetDataSourceCostTime;
    /**
     * Set by handlerLastPlay when a previous player was released under render type 1.
     * setDataSource then adds mediacodec-config-need-retry=1 to the options.
     */
    public boolean mIsNeedMediacodecConfigRetry;
    public MediaPlayerReduceHelper mMpReduceHelper;
    /**
     * Clarity string given before a player exists. setDataSource passes it to the new player.
     */
    public String mClarityInfo;
    /**
     * Surface made by the player view in prepareAsync. The surface listener swaps it in and out,
     * and reset and stopPlayback release it.
     */
    public Surface mSurface;
    /**
     * Off-screen surface used in multi-render mode instead of the view surface. Its EGL context
     * lets bound views share decoded frames.
     */
    public PlaceholderSurface mPlaceHolderSurface;
    /**
     * Caller-supplied surface, held weakly. When it is still alive it takes precedence over
     * mSurface in prepareAsync.
     */
    public WeakReference<Surface> mExternalSurface;
    public CyberClientInfoManager mClientInfoManager;
    /**
     * Position in ms to seek to once prepared. -1 means none, and onPrepared seeks only for values
     * above 0, so a stored 0 is ignored.
     */
    public long mSeekWhenPrepared;
    /**
     * Seek mode for the deferred seek. It defaults to 3 and changes only through seekTo(long, int)
     * before preparation.
     */
    public int mSeekMode;
    /**
     * Multi-instance registration id. It is positive only while registered, and most mState
     * accesses are gated on it.
     */
    public int mInstanceID;
    /**
     * Count of server-file-changed retries made by multiInstanceOnError. multiInstanceAfterRelease
     * resets it to 0.
     */
    public int mRemoteFileChangedRetryNum;
    /**
     * Set when onDestroyInstance dropped the provider. handleDestoryedInstance clears it after
     * reactivating the instance.
     */
    public boolean mDestoryed;
    /**
     * Time createPlayer ran. onGetInstanceTimeStamp falls back to it when there is no player
     * state.
     */
    public long mTimestamp;
    /**
     * Views bound for multi-render. The list is copy-on-write, so callback threads iterate over a
     * snapshot while bindPlayerView replaces the contents.
     */
    public CopyOnWriteArrayList<DuPlayerView> mMultiPlayerViews;
    /**
     * Set once the first frame has been drawn. Surface swaps then clear the old surface so a stale
     * image is not shown.
     */
    public boolean mIsFrameDrawed;
    /**
     * Saved settings of a registered instance, used to rebuild the provider. It is null whenever
     * mInstanceID is 0 after release or unregistering.
     */
    public MediaInstanceState mState;
    /**
     * Set by onSwitchToDuPlayer. The next info 904 on the new player reports the switch and clears
     * this flag.
     */
    public boolean mIsSwitchFromMediaPlayer;
    /**
     * Makes client_view_start_t be recorded only on the first start with a player. reset and
     * stopPlayback clear it.
     */
    public boolean mIsFirstStartPlay;
    /**
     * Requested and native player state, shared with each player through setDuPlayerState.
     */
    public DuPlayerState mPlayerState;
    /**
     * Info codes mapped to a 0/1 seen flag, used only when resumeplayer_block_oninfo is 1. An
     * existing key is set to 1 when its code arrives and back to 0 when the player is released.
     */
    public HashMap<Integer, Integer> mBlockOnInfoList;
    /**
     * Receives the player view's surface lifecycle and keeps the player bound to the current
     * mSurface.
     */
    public IDuMediaRenderView.ICyberSurfaceListener mCyberSurfaceListener;
    /**
     * Number of provider rebuilds done by multiInstanceOnError. It is reported with each recovery.
     */
    public int resumeTimes;
    /**
     * Multi-instance switches read from PlayerConfigManager at class load. They are volatile and
     * also read under the class lock by the static getters.
     */
    public static volatile boolean sEnableMultiInstance;
    public static volatile boolean sEnableMultiInstanceStrategyNew;
    public static volatile boolean sEnableSessionManageMultiInstance;

    static {
        // Reads the three switches once, with defaults: multi-instance on, new strategy off,
        // session-managed off. On the interceptor path the reads are skipped only when the result
        // flags have bit 0 set; the post-init hook runs instead.
        ClassClinitInterceptable classClinitInterceptable = ClassClinitInterceptorStorage.$ic;
        InterceptResult invokeClinit = null;
        if (classClinitInterceptable != null) {
            invokeClinit = classClinitInterceptable.invokeClinit(1484110786, "Lcom/baidu/cyberplayer/sdk/DuPlaySession;");
        }
        if (invokeClinit != null) {
            Interceptable interceptable = invokeClinit.interceptor;
            if (interceptable != null) {
                $ic = interceptable;
            }
            if ((invokeClinit.flags & 1) != 0) {
                classClinitInterceptable.invokePostClinit(1484110786, "Lcom/baidu/cyberplayer/sdk/DuPlaySession;");
            } else {
                sEnableMultiInstance = PlayerConfigManager.get("enable_multi_instance", true);
                sEnableMultiInstanceStrategyNew = PlayerConfigManager.get("cybermedia_abtest_exp_enable_multi_instance_manager_new", false);
                sEnableSessionManageMultiInstance = PlayerConfigManager.get("cybermedia_abtest_exp_enable_session_manage_multi_instance", false);
            }
        } else {
            sEnableMultiInstance = PlayerConfigManager.get("enable_multi_instance", true);
            sEnableMultiInstanceStrategyNew = PlayerConfigManager.get("cybermedia_abtest_exp_enable_multi_instance_manager_new", false);
            sEnableSessionManageMultiInstance = PlayerConfigManager.get("cybermedia_abtest_exp_enable_session_manage_multi_instance", false);
        }
    }

    @Override
    public void debugShowOptions(View dialogTargetView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, dialogTargetView) == null) {
            return;
        }
    }

    /**
     * One listener for all player callbacks, the placeholder surface's EGL events and the
     * MediaPlayer-reduce switch. Each handler updates mPlayerState, fans view events out to
     * mPlayerView and bound multi-render views, then calls the caller's listener if one is set.
     * Handlers run on whatever thread the player calls from unless they post explicitly.
     */
    public final class ComponentListener implements DuMediaPlayStatus.OnPreparedListener, DuMediaPlayStatus.OnCompletionListener, DuMediaPlayStatus.OnVideoSizeChangedListener, DuMediaPlayStatus.OnSeekCompleteListener, DuMediaPlayStatus.OnBufferingUpdateListener, DuMediaPlayStatus.OnErrorListener, DuMediaPlayStatus.OnInfoListener, DuMediaPlayStatus.OnStartedListener, DuMediaPlayStatus.OnStoppedListener, DuMediaPlayStatus.OnPausedListener, DuMediaPlayStatus.OnMediaSourceChangedListener, EGLSurfaceTexture.EGLTextureListener, MediaPlayerReduceHelper.OnSwitchToDuPlayerListener {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        /**
         * Inner-class constructor. Its body is empty apart from the interceptor hook.
         */
        private ComponentListener() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{DuPlaySession.this};
                interceptable.invokeUnInit(65536, newInitContext);
                int i = newInitContext.flag;
                if ((i & 1) != 0) {
                    int i2 = i & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                }
            }
        }

        /**
         * Only the main view update is posted through runOnUIThread. The bound multi-render views
         * and the caller's listener are called on the callback thread.
         */
        @Override
        public void onVideoSizeChanged(int width, int height, int sarNum, int sarDen) {
            Interceptable interceptable = $ic;
            if (!(interceptable == null || interceptable.invokeIIII(1048591, this, width, height, sarNum, sarDen) == null)) {
                return;
            }
            CyberLog.d(DuPlaySession.TAG, "onVideoSizeChanged num:" + sarNum + " den:" + sarDen + " width:" + width + " height:" + height);
            if (DuPlaySession.this.mPlayerView != null) {
                DuPlaySession.this.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        DuPlaySession.this.mPlayerView.onVideoSizeChanged(width, height, sarNum, sarDen);
                    }
                });
            }
            if (DuPlaySession.this.mSessionConfig.multiRender && DuPlaySession.this.mMultiPlayerViews != null) {
                Iterator it = DuPlaySession.this.mMultiPlayerViews.iterator();
                while (it.hasNext()) {
                    ((DuPlayerView) it.next()).onVideoSizeChanged(width, height, sarNum, sarDen);
                }
            }
            if (DuPlaySession.this.mOnVideoSizeChangedListener != null) {
                DuPlaySession.this.mOnVideoSizeChangedListener.onVideoSizeChanged(width, height, sarNum, sarDen);
            }
        }

        /**
         * Sets both SDK and native state to 2, then applies queued work in a fixed order: caller
         * onPrepared, pending seek, pending source switch, and finally the start or pause
         * requested before preparation. Seeking before start means playback begins at the stored
         * position. Example: seekTo(5000) while preparing stores 5000; here seekTo(5000,
         * mSeekMode) runs and the field returns to -1.
         */
        @Override
        public void onPrepared(boolean resumePausedPlayer) {
            Interceptable interceptable = $ic;
            if (!(interceptable == null || interceptable.invokeZ(1048586, this, resumePausedPlayer) == null)) {
                return;
            }
            CyberLog.e(DuPlaySession.TAG, "onPrepared resumePausedPlayer: " + resumePausedPlayer);
            DuPlaySession.this.mPlayerState.sdkStateChangeTo(2);
            DuPlaySession.this.mPlayerState.nativeStateChangeTo(2);
            DuPlaySession.this.mPlayerState.print("onPrepared");
            boolean isBlockOnInfo = false;
            // With resumeplayer_block_oninfo equal to 1, a prepare coming from a resumed paused
            // player is not reported to the caller, though queued seeks and switches still run.
            if (PlayerConfigManager.get("resumeplayer_block_oninfo", 0) == 1 && resumePausedPlayer) {
                isBlockOnInfo = true;
            }
            if (!isBlockOnInfo && DuPlaySession.this.mOnPreparedListener != null) {
                DuPlaySession.this.mOnPreparedListener.onPrepared();
            }
            if (DuPlaySession.this.mSeekWhenPrepared > 0) {
                DuPlaySession duPlaySession = DuPlaySession.this;
                duPlaySession.seekTo(duPlaySession.mSeekWhenPrepared, DuPlaySession.this.mSeekMode);
            }
            // Cleared even when no seek ran, so a later prepare does not repeat an old position.
            DuPlaySession.this.mSeekWhenPrepared = -1;
            if (DuPlaySession.this.mSwitchSourceWhenPrepared != Integer.MIN_VALUE) {
                DuPlaySession duPlaySession2 = DuPlaySession.this;
                duPlaySession2.switchMediaSource(duPlaySession2.mSwitchSourceWhenPrepared, DuPlaySession.this.mMediaSourceSwitchMode);
                DuPlaySession.this.mSwitchSourceWhenPrepared = Integer.MIN_VALUE;
            }
            // The requested state decides the action: a start requested earlier starts now, and
            // otherwise a requested pause pauses.
            if (DuPlaySession.this.mPlayerState.startWhenPrepared()) {
                DuPlaySession.this.start();
            } else if (DuPlaySession.this.mPlayerState.pauseWhenPrepared()) {
                DuPlaySession.this.pause();
            }
            // Records the prepare time under statistics type 20513 for this player.
            DuPlaySession.this.setStatisticInfoInternal(20513, "on_prepared_msg_t", "" + System.currentTimeMillis());
        }

        /**
         * Sets both SDK and native state to 5 before telling the caller, so isPlaying and the
         * state getters already reflect completion inside the caller's listener.
         */
        @Override
        public void onCompletion() {
            Interceptable interceptable = $ic;
            if (!(interceptable == null || interceptable.invokeV(1048577, this) == null)) {
                return;
            }
            DuPlaySession.this.mPlayerState.allStateChangeTo(5);
            if (DuPlaySession.this.mOnCompletionListener != null) {
                DuPlaySession.this.mOnCompletionListener.onCompletion();
            }
        }

        /**
         * Passes the buffering percentage through unchanged. The event is dropped when no caller
         * listener is set.
         */
        @Override
        public void onBufferingUpdate(int percent) {
            Interceptable interceptable = $ic;
            if (!(interceptable == null || interceptable.invokeI(1048576, this, percent) == null) || DuPlaySession.this.mOnBufferingUpdateListener == null) {
                return;
            }
            DuPlaySession.this.mOnBufferingUpdateListener.onBufferingUpdate(percent);
        }

        /**
         * Passes seek completion straight to the caller. The event is dropped when no listener is
         * set.
         */
        @Override
        public void onSeekComplete() {
            Interceptable interceptable = $ic;
            if (!(interceptable == null || interceptable.invokeV(1048587, this) == null) || DuPlaySession.this.mOnSeekCompleteListener == null) {
                return;
            }
            DuPlaySession.this.mOnSeekCompleteListener.onSeekComplete();
        }

        /**
         * Sets all states to -1, then lets multiInstanceOnError try to rebuild the provider before
         * the caller hears of the error. Returns the caller's answer, or true when no listener is
         * set, so the error counts as handled either way.
         */
        @Override
        public boolean onError(int what, int extra, Object object) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeIIL = interceptable.invokeIIL(1048579, this, what, extra, object);
                if (invokeIIL != null) {
                    return invokeIIL.booleanValue;
                }
            }
            CyberLog.e(DuPlaySession.TAG, "onError: (" + what + ", " + extra + ")");
            DuPlaySession.this.mPlayerState.allStateChangeTo(-1);
            DuPlaySession.this.multiInstanceOnError(what, extra);
            if (DuPlaySession.this.mOnErrorListener != null) {
                return DuPlaySession.this.mOnErrorListener.onError(what, extra, object);
            }
            return true;
        }

        /**
         * Handles a few codes before forwarding. 10001 from a player whose decode mode is not 4
         * passes the extra as raw frame rotation to every view. 11011 goes to onHDRInfo, whose
         * result is returned directly and skips the blocking step. 904 records first-display
         * statistics. Code 910 is only left out of the log.
         */
        @Override
        public boolean onInfo(boolean resumePausedPlayer, int what, int extra, Object object) {
            InterceptResult invokeCommon;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeCommon = interceptable.invokeCommon(1048582, this, new Object[]{Boolean.valueOf(resumePausedPlayer), Integer.valueOf(what), Integer.valueOf(extra), object})) != null) {
                return invokeCommon.booleanValue;
            }
            if (what != 910) {
                CyberLog.d(DuPlaySession.TAG, "onInfo, resumePausedPlayer\uff1a" + resumePausedPlayer + " , what: " + what + ", extra: " + extra);
            }
            // Inverted test: the else branch runs only for code 10001 with a player whose decode
            // mode is not 4. Every other case reaches the 11011 and 904 checks.
            if (what != 10001 || DuPlaySession.this.mPlayer == null || DuPlaySession.this.mPlayer.getDecodeMode() == 4) {
                if (what == 11011) {
                    CyberLog.d(DuPlaySession.TAG, "onInfo(), MEDIA_INFO_HDR_VIDEO mRenderType:" + DuPlaySession.this.mSessionConfig.renderType + " HDR:" + extra);
                    return DuPlaySession.this.onHDRInfo(extra);
                } else if (what == 904) {
                    // Sends first-display time, and the create and set-source durations when
                    // positive, each as its own statistics entry.
                    DuPlaySession.this.setStatisticInfoInternal(20513, "v_first_disp_msg_t", "" + System.currentTimeMillis());
                    if (DuPlaySession.this.mCreatePlayerCostTime > 0) {
                        DuPlaySession.this.setStatisticInfoInternal(20513, "create_player", "" + DuPlaySession.this.mCreatePlayerCostTime);
                    }
                    if (DuPlaySession.this.mSetDataSourceCostTime > 0) {
                        DuPlaySession.this.setStatisticInfoInternal(20513, "set_data_source", "" + DuPlaySession.this.mSetDataSourceCostTime);
                    }
                    // After the system MediaPlayer shows its first frame, the reduce helper is
                    // told. After a switch to the core player, the time the MediaPlayer played is
                    // reported once, and the switch flag is cleared so later 904s do not repeat
                    // it.
                    if (DuPlaySession.this.mMpReduceHelper != null && DuPlaySession.this.mPlayer != null) {
                        if (DuPlaySession.this.mPlayer.isMediaPlayer()) {
                            DuPlaySession.this.mMpReduceHelper.setIsMediaPlayerFirstDisp(true);
                        } else if (DuPlaySession.this.mIsSwitchFromMediaPlayer) {
                            DuPlaySession.this.mIsSwitchFromMediaPlayer = false;
                            Map<String, String> statisticsMap = new HashMap<>();
                            statisticsMap.put("type", "20513");
                            statisticsMap.put("switch_from_media_player", "1");
                            statisticsMap.put("first_display_mp_duration", "" + DuPlaySession.this.mMpReduceHelper.getMediaPlayerPlayDuration());
                            DuPlaySession.this.setExternalInfo("statistics_info", statisticsMap);
                            CyberLog.d(DuPlaySession.TAG, "MpReduce, SESSION_TYPE_FIRST_SCREEN, switch from mp, MediaPlayerPrePlayDuration: " + DuPlaySession.this.mMpReduceHelper.getMediaPlayerPlayDuration());
                        }
                    }
                }
            } else {
                if (DuPlaySession.this.mPlayerView != null) {
                    DuPlaySession.this.mPlayerView.setRawFrameRotation(extra);
                }
                if (DuPlaySession.this.mSessionConfig.multiRender && DuPlaySession.this.mMultiPlayerViews != null) {
                    Iterator it = DuPlaySession.this.mMultiPlayerViews.iterator();
                    while (it.hasNext()) {
                        ((DuPlayerView) it.next()).setRawFrameRotation(extra);
                    }
                }
            }
            // A code already marked 1 is swallowed (returns false) when it comes from a resumed
            // paused player; otherwise a tracked code is marked as seen. Example: a tracked code
            // at 0 arrives normally, is set to 1 and forwarded; the same code later with
            // resumePausedPlayer true is blocked.
            if (PlayerConfigManager.get("resumeplayer_block_oninfo", 0) == 1) {
                if (resumePausedPlayer && DuPlaySession.this.mBlockOnInfoList.containsKey(Integer.valueOf(what)) && ((Integer) DuPlaySession.this.mBlockOnInfoList.get(Integer.valueOf(what))).intValue() > 0) {
                    CyberLog.d(DuPlaySession.TAG, "block onInfo, what: " + what);
                    return false;
                } else if (DuPlaySession.this.mBlockOnInfoList.containsKey(Integer.valueOf(what))) {
                    CyberLog.d(DuPlaySession.TAG, "onInfo add what: " + what);
                    DuPlaySession.this.mBlockOnInfoList.put(Integer.valueOf(what), 1);
                }
            }
            // With no caller listener the info counts as unhandled and false is returned.
            return DuPlaySession.this.mOnInfoListener != null && DuPlaySession.this.mOnInfoListener.onInfo(what, extra, object);
        }

        /**
         * Returns the caller's answer, or false when no listener is set.
         */
        @Override
        public boolean onMediaSourceChanged(int what, int extra, Object object) {
            InterceptResult invokeIIL;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeIIL = interceptable.invokeIIL(1048583, this, what, extra, object)) != null) {
                return invokeIIL.booleanValue;
            }
            if (DuPlaySession.this.mOnMediaSourceChangedListener == null || !DuPlaySession.this.mOnMediaSourceChangedListener.onMediaSourceChanged(what, extra, object)) {
                return false;
            }
            return true;
        }

        /**
         * The native-state callbacks record 6 on start, 8 on stop and 7 on pause. The SDK-side
         * state is set by start() and pause() themselves.
         */
        @Override
        public void onStarted() {
            Interceptable interceptable = $ic;
            if (!(interceptable == null || interceptable.invokeV(1048588, this) == null)) {
                return;
            }
            DuPlaySession.this.mPlayerState.nativeStateChangeTo(6);
        }

        @Override
        public void onStopped() {
            Interceptable interceptable = $ic;
            if (!(interceptable == null || interceptable.invokeV(1048589, this) == null)) {
                return;
            }
            DuPlaySession.this.mPlayerState.nativeStateChangeTo(8);
        }

        @Override
        public void onPaused() {
            Interceptable interceptable = $ic;
            if (!(interceptable == null || interceptable.invokeV(1048584, this) == null)) {
                return;
            }
            DuPlaySession.this.mPlayerState.nativeStateChangeTo(7);
        }

        /**
         * Fired by the placeholder surface created in createPlayer. With multi-render, each view
         * bound so far gets a render view sharing this EGL context, built on the UI thread. Views
         * bound later get the context in bindPlayerView instead.
         */
        @Override
        public void onEGLContextCreated(EGLContext eglContext) {
            Interceptable interceptable = $ic;
            if (!(interceptable == null || interceptable.invokeL(1048578, this, eglContext) == null)) {
                return;
            }
            CyberLog.d(DuPlaySession.TAG, "onEGLContextCreated eglContext:" + eglContext);
            if (DuPlaySession.this.mSessionConfig.multiRender) {
                DuPlaySession.this.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (DuPlaySession.this.mMultiPlayerViews != null) {
                            Iterator it = DuPlaySession.this.mMultiPlayerViews.iterator();
                            while (it.hasNext()) {
                                ((DuPlayerView) it.next()).createRenderViewForMulti(eglContext);
                            }
                        }
                    }
                });
            }
        }

        /**
         * Hands each new frame's shared texture to every bound multi-render view on the callback
         * thread. Without multi-render the frame is ignored here.
         */
        @Override
        public void onFrameAvailable(int textureId, SurfaceTexture surfaceTexture) {
            Interceptable interceptable = $ic;
            if (!(interceptable == null || interceptable.invokeIL(1048580, this, textureId, surfaceTexture) == null)) {
                return;
            }
            if (DuPlaySession.this.mSessionConfig.multiRender && DuPlaySession.this.mMultiPlayerViews != null) {
                Iterator it = DuPlaySession.this.mMultiPlayerViews.iterator();
                while (it.hasNext()) {
                    ((DuPlayerView) it.next()).onSharedTextureFrameReady(textureId, surfaceTexture);
                }
            }
        }

        /**
         * Runs only while the current player is the system MediaPlayer. It stops and releases that
         * player and reopens the same URI and headers through setDataSource, which builds a core
         * player because mPlayer is now null. It then prepares and starts again if the requested
         * state was start.
         */
        @Override
        public void onSwitchToDuPlayer() {
            Interceptable interceptable = $ic;
            if ((interceptable != null && interceptable.invokeV(1048590, this) != null) || DuPlaySession.this.mPlayer == null || !DuPlaySession.this.mPlayer.isMediaPlayer()) {
                return;
            }
            CyberLog.d(DuPlaySession.TAG, "MpReduce, onInstallSuccess, 1. Stop MediaPlayer.");
            if (DuPlaySession.this.mPlayer != null) {
                DuPlaySession.this.mPlayer.stop();
                DuPlaySession.this.mPlayer.release();
                DuPlaySession.this.resetBlockOnInfoList();
                DuPlaySession.this.multiInstanceAfterRelease();
                DuPlaySession.this.mPlayer = null;
            }
            // Dropped without release. prepareAsync below stores a new surface from the player
            // view.
            DuPlaySession.this.mSurface = null;
            CyberLog.d(DuPlaySession.TAG, "MpReduce, onInstallSuccess, 2. Start CyberPlayer.");
            DuPlaySession.this.mIsSwitchFromMediaPlayer = true;
            DuPlaySession duPlaySession = DuPlaySession.this;
            duPlaySession.setDataSource(duPlaySession.mUri, DuPlaySession.this.mHeaders);
            DuPlaySession.this.prepareAsync();
            if (DuPlaySession.this.mPlayerState.isSdkTargetStart()) {
                DuPlaySession.this.start();
            }
        }

        /**
         * This three-argument overload goes to PlayerInfoDispatcher with this listener. The
         * four-argument overload above holds the session's own handling.
         */
        @Override
        public boolean onInfo(int what, int extra, Object object) {
            return PlayerInfoDispatcher.dispatchInfo(this, what, extra, object);
        }

        /**
         * No-argument overload delegating to PlayerPreparedDispatcher. The overload taking
         * resumePausedPlayer carries the session logic.
         */
        @Override
        public void onPrepared() {
            PlayerPreparedDispatcher.dispatchPrepared(this);
        }
    }

    /**
     * True only with a player whose shared state counts as ready. The position and duration
     * getters use it to decide between live values and values saved in mState.
     */
    private boolean isPlayerReady() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65591, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        if (this.mPlayer == null || !this.mPlayerState.isPlayerReady()) {
            return false;
        }
        return true;
    }

    /**
     * Requires both a player and a playback state. start, pause, seek and source switches use it
     * to choose between acting now and deferring to onPrepared.
     */
    private boolean isInPlaybackState() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65589, this)) != null) {
            return invokeV.booleanValue;
        }
        if (this.mPlayer == null || !this.mPlayerState.isInPlaybackState()) {
            return false;
        }
        return true;
    }

    /**
     * Multi-instance needs both the global switch and the session-managed switch. createPlayer
     * also requires a remote config and a manager instance.
     */
    private boolean canUseMutliInstance() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65579, this)) != null) {
            return invokeV.booleanValue;
        }
        if (!isEnableMultiInstance() || !isEnableSessionManageMultiInstance()) {
            return false;
        }
        return true;
    }

    /**
     * For a registered instance whose state needs activation, asks the manager to activate it. If
     * onDestroyInstance removed the provider, it is rebuilt through onResumeInstance. This must
     * precede mPlayer.start() so start reaches a live provider. The instance state becomes 1 even
     * when no manager exists, and the playing status is set for any registered instance.
     */
    private void multiInstanceBeforeStart() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65594, this) == null) {
            if (this.mInstanceID > 0) {
                if (this.mState.needActiveInstance()) {
                    CyberLog.i(TAG, "[MultiInstanceManager] start active instance: " + this.mInstanceID);
                    if (MultiInstanceManager.getInstance() != null) {
                        MultiInstanceManager.getInstance().activeInstance(this.mInstanceID);
                        if (this.mPlayer.getProvider() == null) {
                            onResumeInstance();
                        }
                    } else {
                        CyberLog.e(TAG, "[MultiInstanceManager]resume instance: " + this.mInstanceID + " failed");
                    }
                    this.mState.updateInstanceState(1);
                }
                this.mState.updatePlayingStatus(true);
            }
        }
    }

    /**
     * Saves position and duration when paused, so a provider rebuilt later resumes from here. It
     * also refreshes the manager timestamp for this instance.
     */
    private void multiInstanceAfterPause() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65592, this) == null) {
            if (this.mInstanceID > 0) {
                this.mState.updatePlayingStatus(false);
                this.mState.updateSeekPos(getCurrentPosition2(), getDuration2());
                if (MultiInstanceManager.getInstance() != null) {
                    MultiInstanceManager.getInstance().updateInstanceTimestamp(this.mInstanceID, System.currentTimeMillis());
                }
            }
        }
    }

    /**
     * Unregisters from the manager and sets the id to 0, which stops later code from touching
     * mState, then releases and drops the state. The file-changed retry count is also reset.
     * Unregistered sessions are untouched.
     */
    private void multiInstanceAfterRelease() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65593, this) == null) {
            if (this.mInstanceID > 0) {
                if (MultiInstanceManager.getInstance() != null) {
                    MultiInstanceManager.getInstance().unRegisterInstance(this.mInstanceID);
                }
                CyberLog.i(TAG, "[MultiInstanceManager] unRegister instance:" + this.mInstanceID);
                this.mInstanceID = 0;
                MediaInstanceState mediaInstanceState = this.mState;
                if (mediaInstanceState != null) {
                    mediaInstanceState.release();
                }
                this.mState = null;
                this.mRemoteFileChangedRetryNum = 0;
            }
        }
    }

    /**
     * Decides whether an error can be recovered by rebuilding the provider. If recovery applies to
     * a registered instance and the new provider exists, status is restored, a resume count is
     * reported, and the method returns with the instance still registered. In every other case a
     * registered instance is unregistered and its state released.
     */
    private void multiInstanceOnError(int what, int extra) {
        boolean enableResume;
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeII(65595, this, what, extra) == null) {
            boolean enableFileChangedRetry = true;
            int enableServerFileChangedRetry = PlayerConfigManager.get("enable_server_file_changed_retry", 3);
            // File-changed retry needs a config limit N above 0 (default 3), a retry count not
            // above N, an extra of -33011, -1180058704 or -8024, and the main process. With N=3
            // retries are allowed at counts 0 through 3, so four in all.
            if (enableServerFileChangedRetry <= 0 || this.mRemoteFileChangedRetryNum > enableServerFileChangedRetry || ((extra != -33011 && extra != -1180058704 && extra != -8024) || !Utils.isMainProcess())) {
                enableFileChangedRetry = false;
            }
            // Remote resume needs error code -30000 or -30001 and remote_resume_forbidden left
            // off.
            if (PlayerConfigManager.getFast("remote_resume_forbidden", false) || !(what == -30000 || what == -30001)) {
                enableResume = false;
            } else {
                enableResume = true;
            }
            CyberLog.i(TAG, "onError enableFileChangedRetry:" + enableServerFileChangedRetry + " mRemoteFileChangedRetryNum:" + this.mRemoteFileChangedRetryNum);
            CyberLog.i(TAG, "onError doFileChangeResumePlay:" + enableFileChangedRetry + " doRemoteErrorRetry:" + enableResume);
            CyberLog.i(TAG, "[MultiInstanceManager] onError:" + this.mInstanceID + " what:" + what + " extra:" + extra + " mainProcess:" + Utils.isMainProcess());
            CyberLog.y(TAG, "[MultiInstanceManager] onError:" + this.mInstanceID + " what:" + what + " extra:" + extra + " mainProcess:" + Utils.isMainProcess());
            // Saves the position before the rebuild so resumeInstance can pass it as
            // seek_at_start.
            if (this.mInstanceID > 0 && this.mState != null) {
                this.mState.updateSeekPos(getCurrentPosition2(), getDuration2());
            }
            if (enableResume || enableFileChangedRetry) {
                if (this.mInstanceID > 0) {
                    if (this.mState != null) {
                        resumeInstance(true);
                        this.resumeTimes++;
                        if (enableFileChangedRetry) {
                            this.mRemoteFileChangedRetryNum++;
                        }
                        // Restores the saved playing status: start again through the activation
                        // step, or pause and save the position again.
                        if (this.mState.getPlayingStatus()) {
                            multiInstanceBeforeStart();
                            this.mPlayer.start();
                        } else {
                            this.mPlayer.pause();
                            multiInstanceAfterPause();
                        }
                    }
                    // The statistic key names which path triggered the rebuild, and its value is
                    // the running rebuild count. Example: a second recovery caused by a file
                    // change sends server_file_changed_resume=2.
                    if (this.mPlayer.getProvider() != null) {
                        JSONObject json = new JSONObject();
                        try {
                            if (enableFileChangedRetry) {
                                json.put("server_file_changed_resume", String.valueOf(this.resumeTimes));
                            } else {
                                json.put("multi_instance_resume_process", String.valueOf(this.resumeTimes));
                            }
                            this.mPlayer.sendCommand(1003, 24322, 0, json.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                }
                // Reached when recovery applied but no provider came back, or the session is not
                // registered. Remote errors are then passed to CyberErrorMapper unless
                // java_error_code_mapping is turned off.
                if (enableResume && PlayerConfigManager.getFast("java_error_code_mapping", true)) {
                    CyberErrorMapper.getInstance().mapErrNo(what);
                }
            }
            // Unregisters a failed or unrecoverable instance. Unlike multiInstanceAfterRelease,
            // this leaves the retry count as it is.
            if (this.mInstanceID > 0) {
                if (MultiInstanceManager.getInstance() != null) {
                    MultiInstanceManager.getInstance().unRegisterInstance(this.mInstanceID);
                }
                CyberLog.i(TAG, "[MultiInstanceManager] unRegister instance:" + this.mInstanceID);
                this.mInstanceID = 0;
                MediaInstanceState mediaInstanceState = this.mState;
                if (mediaInstanceState != null) {
                    mediaInstanceState.release();
                }
                this.mState = null;
            }
        }
    }

    /**
     * Rebuilds the player's provider from the saved state. It creates a new asynchronous provider
     * with the saved decoder mode and DNS and wires its listeners. It then reapplies options,
     * volume, mute, looping, UA flag, data source, clarity, source switch and surface, prepares,
     * and sets seek_at_start to the saved position. Without mState, the current provider is put
     * back unchanged and nothing else runs.
     */
    private void resumeInstance(boolean remote) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(65603, this, remote) == null) {
            CyberLog.y(TAG, "[MultiInstanceManager] resumeInstance, mode: " + remote);
            PlayerProvider providerPlayer2 = this.mPlayer.getProvider();
            MediaInstanceState mediaInstanceState = this.mState;
            if (mediaInstanceState != null) {
                // The session's looper comes from the current config, while decoder mode and DNS
                // come from the saved state.
                providerPlayer2 = DumediaPlayerAsync2.create(mediaInstanceState.getDecoderMode(), this.mState.dns(), remote, this.mSessionConfig.looper);
            }
            this.mPlayer.setProvider(providerPlayer2);
            if (providerPlayer2 != null && this.mState != null) {
                // For a remote rebuild, the prepared callback is wired only while this config
                // switch, default true, is on; a local rebuild always wires it.
                boolean isEnablePrepareNullFix = PlayerConfigManager.get("exp_enable_fix_resume_prepare_null", true);
                if (!remote || isEnablePrepareNullFix) {
                    providerPlayer2.setOnPreparedListener(this.mComponentListener);
                }
                providerPlayer2.setOnCompletionListener(this.mComponentListener);
                providerPlayer2.setOnBufferingUpdateListener(this.mComponentListener);
                providerPlayer2.setOnSeekCompleteListener(this.mComponentListener);
                providerPlayer2.setOnVideoSizeChangedListener(this.mComponentListener);
                // Error and info callbacks go to mPlayer, which implements those listener types,
                // rather than straight to ComponentListener.
                providerPlayer2.setOnErrorListener(this.mPlayer);
                providerPlayer2.setOnInfoListener(this.mPlayer);
                providerPlayer2.setOnMediaSourceChangedListener(this.mComponentListener);
                if (MultiInstanceManager.getInstance() != null) {
                    // Option replay depends on the strategy: the new one reads options from
                    // mState, the old one reads the manager's status bundle of type 0. Each option
                    // is recorded again through multiInstanceSetOption.
                    if (isEnableMultiInstanceStrategyNew()) {
                        Map<String, String> optionsArray = this.mState.getOption();
                        if (optionsArray != null) {
                            for (String key : optionsArray.keySet()) {
                                String value = optionsArray.get(key);
                                CyberLog.i(TAG, "[MultiInstanceManager2] resumeInstance, set option: " + key + ", value: " + value);
                                if (this.mPlayer != null) {
                                    this.mPlayer.setOption(key, value);
                                    multiInstanceSetOption(key, value);
                                }
                            }
                        }
                    } else {
                        Bundle bundle = MultiInstanceManager.getInstance().getInstanceStatusByType(this.mInstanceID, 0);
                        if (bundle != null) {
                            for (String key2 : bundle.keySet()) {
                                CyberLog.i(TAG, "[MultiInstanceManager] resumeInstance, set option: " + key2 + ", value: " + bundle.getString(key2));
                                if (this.mPlayer != null) {
                                    this.mPlayer.setOption(key2, bundle.getString(key2));
                                    multiInstanceSetOption(key2, bundle.getString(key2));
                                }
                            }
                        }
                    }
                }
                // A negative saved volume means none was saved, and the player's volume is left as
                // it is.
                float lrVolume = this.mState.getLRVolume();
                if (lrVolume >= 0.0f) {
                    setVolume(lrVolume, lrVolume);
                }
                // Play-state type 0 is mute and type 1 is looping, matching what muteOrUnmuteAudio
                // and setLooping record.
                providerPlayer2.muteOrUnmuteAudio(this.mState.getPlayStateByType(0));
                providerPlayer2.setLooping(this.mState.getPlayStateByType(1));
                DuMediaPlayer duMediaPlayer = this.mPlayer;
                if (duMediaPlayer != null) {
                    providerPlayer2.setEnableDumediaUA(duMediaPlayer.enableDumediaUA());
                }
                // With no saved context, the URI is reopened as a string; otherwise the saved
                // context is used. The source is then recorded again with a null context.
                if (this.mState.getInstanceContext() == null) {
                    if (this.mState.getInstanceUri() != null) {
                        if (this.mPlayer != null) {
                            this.mPlayer.setDataSource(this.mState.getInstanceUri().toString(), this.mState.getInstanceHeader());
                        }
                        if (this.mInstanceID > 0) {
                            MediaInstanceState mediaInstanceState2 = this.mState;
                            mediaInstanceState2.updateDataSource(null, Uri.parse(mediaInstanceState2.getInstanceUri().toString()), this.mState.getInstanceHeader());
                        }
                    } else {
                        CyberLog.i(TAG, "[MultiInstanceManager] resumeInstance failed, source is null");
                    }
                } else {
                    if (this.mPlayer != null) {
                        this.mPlayer.setDataSource(this.mContext, this.mState.getInstanceUri(), this.mState.getInstanceHeader());
                    }
                    if (this.mInstanceID > 0) {
                        MediaInstanceState mediaInstanceState3 = this.mState;
                        mediaInstanceState3.updateDataSource(null, mediaInstanceState3.getInstanceUri(), this.mState.getInstanceHeader());
                    }
                }
                if (this.mState.getClarityInfo() != null) {
                    setClarityInfo(this.mState.getClarityInfo());
                }
                // Integer.MIN_VALUE means no source switch was saved.
                int mediaSourceRank = this.mState.getMediaSourceSwitchRank();
                if (mediaSourceRank != Integer.MIN_VALUE) {
                    switchMediaSource(mediaSourceRank, this.mState.getMediaSourceSwitchMode());
                }
                providerPlayer2.setSurface(this.mState.getInstanceSurface());
                // The new strategy also rewires the start, pause and stop callbacks and restores
                // screen-on, display size and each saved filter enable and config.
                if (isEnableMultiInstanceStrategyNew()) {
                    providerPlayer2.setOnPausedListener(this.mComponentListener);
                    providerPlayer2.setOnStartedListener(this.mComponentListener);
                    providerPlayer2.setOnStoppedListener(this.mComponentListener);
                    if (this.mState.getScreenOnWhilePlaying()) {
                        providerPlayer2.setScreenOnWhilePlaying(this.mState.getScreenOnWhilePlaying());
                    }
                    if (this.mState.getDisplayWidth() > 0 && this.mState.getDisplayHeight() > 0) {
                        providerPlayer2.updateDisplaySize(this.mState.getDisplayWidth(), this.mState.getDisplayHeight());
                    }
                    Map<String, Boolean> filterEnable = this.mState.getFilterEnable();
                    if (filterEnable != null) {
                        for (String key3 : filterEnable.keySet()) {
                            providerPlayer2.setFilterEnable(key3, Boolean.TRUE.equals(filterEnable.get(key3)));
                        }
                    }
                    Map<String, String> filterConfig = this.mState.getFilterConfig();
                    if (filterConfig != null) {
                        for (String key4 : filterConfig.keySet()) {
                            providerPlayer2.updateFilterConfig(key4, filterConfig.get(key4));
                        }
                    }
                }
                // The saved position goes to both the player and the instance record as
                // seek_at_start, so a later rebuild repeats it. A position of 0 adds no option.
                providerPlayer2.prepareAsync();
                if (this.mState.getCurrentPosition() > 0) {
                    CyberLog.i(TAG, "[MultiInstanceManager] resume mState.getCurrentPosition():" + this.mState.getCurrentPosition());
                    CyberLog.y(TAG, "[MultiInstanceManager] resume mState.getCurrentPosition():" + this.mState.getCurrentPosition());
                    if (this.mPlayer != null) {
                        this.mPlayer.setOption("seek_at_start", this.mState.getCurrentPosition());
                    }
                    multiInstanceSetOption("seek_at_start", Long.toString(this.mState.getCurrentPosition()));
                }
                CyberLog.i(TAG, "[MultiInstanceManager] resume mState.getPlaySpeed():" + this.mState.getPlaySpeed());
                // Speed is reapplied only if it differs from 1.0 by more than 1e-5. Example: 1.25
                // is set again, while 1.0 is left at the player's default.
                if (Math.abs(this.mState.getPlaySpeed() - 1.0f) > 1.0E-5f) {
                    setSpeed(this.mState.getPlaySpeed());
                }
            }
        }
    }

    /**
     * Stored in the config only. It takes effect when the next setDataSource creates a player.
     */
    public void setHttpDns(DuMediaNet.HttpDNS httpDNS) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048631, this, httpDNS) == null) {
            this.mSessionConfig.setHttpDNS(httpDNS);
        }
    }

    /**
     * Stored in the config only. getDecodeMode returns it only when no player or saved instance
     * answers.
     */
    @Override
    public void setDecodeMode(int mode) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048624, this, mode) == null) {
            this.mSessionConfig.setDecodeMode(mode);
        }
    }

    /**
     * Stored in the config. Each new player and each rebuilt provider is created with this looper.
     */
    public void setHandlerLooper(Looper looper) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048630, this, looper) == null) {
            this.mSessionConfig.setHandlerLooper(looper);
        }
    }

    /**
     * Accepted only for render type 1. Passing the current surface again does nothing, and without
     * a player the surface is only remembered for prepareAsync.
     */
    @Override
    public void setExternalSurface(Surface surface) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048627, this, surface) == null) {
            CyberLog.d(TAG, "setExternalSurface: " + surface);
            if (this.mSessionConfig.renderType != 1) {
                CyberLog.w(TAG, "ExternalSurface not support RenderType: " + this.mSessionConfig.renderType);
                return;
            }
            try {
                Surface boundSurface = null;
                if (this.mExternalSurface == null) {
                    // Starts from an empty reference so the identity check below also works on the
                    // first call.
                    this.mExternalSurface = new WeakReference<>(null);
                }
                if (this.mExternalSurface.get() != surface) {
                    this.mExternalSurface = new WeakReference<>(surface);
                    if (this.mPlayer == null) {
                        return;
                    }
                    // The player is detached before the new surface is attached. The external
                    // surface is cleared only once a frame has been drawn, while the view's own
                    // surface is cleared on every fallback. Example: passing null after an
                    // external surface returns playback to mSurface.
                    if (this.mExternalSurface.get() != null) {
                        CyberLog.d(TAG, "setExternalSurface use external surface: " + this.mExternalSurface.get() + " isValid:" + this.mExternalSurface.get().isValid());
                        this.mPlayer.setSurface(null);
                        if (this.mIsFrameDrawed) {
                            Utils.clearSurface(this.mExternalSurface.get());
                        }
                        this.mPlayer.setSurface(this.mExternalSurface.get());
                        boundSurface = this.mExternalSurface.get();
                    } else if (this.mSurface != null) {
                        CyberLog.d(TAG, "setExternalSurface use videoview surface: " + this.mSurface + " isValid:" + this.mSurface.isValid());
                        this.mPlayer.setSurface(null);
                        Utils.clearSurface(this.mSurface);
                        this.mPlayer.setSurface(this.mSurface);
                        boundSurface = this.mSurface;
                    } else {
                        CyberLog.d(TAG, "setExternalSurface no valid surface");
                        this.mPlayer.setSurface(null);
                    }
                    // Records the surface actually bound, or null, so a rebuilt provider renders
                    // to the same target.
                    if (this.mInstanceID > 0) {
                        this.mState.updateSurface(boundSurface);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Works only with multi-render and a non-null array. Previously bound views are released,
     * removed and replaced. New views get a render view now if the placeholder's EGL context
     * exists, otherwise later in onEGLContextCreated. While paused, the placeholder surface is set
     * on the player again from the UI thread.
     */
    public void bindPlayerView(DuPlayerView... playerViews) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, playerViews) == null) {
            if (this.mSessionConfig.multiRender && playerViews != null) {
                if (this.mMultiPlayerViews == null) {
                    this.mMultiPlayerViews = new CopyOnWriteArrayList<>();
                }
                cleanMultiPlayerViews(this.mMultiPlayerViews);
                if (!(this.mPlaceHolderSurface == null || this.mPlaceHolderSurface.getEGLContext() == null)) {
                    for (DuPlayerView dumediaPlayerView : playerViews) {
                        dumediaPlayerView.createRenderViewForMulti(this.mPlaceHolderSurface.getEGLContext());
                    }
                }
                for (DuPlayerView dumediaPlayerView2 : playerViews) {
                    this.mMultiPlayerViews.add(dumediaPlayerView2);
                }
                if (this.mPlayer != null && this.mPlayerState.isSdkCurrentPause() && this.mPlaceHolderSurface != null) {
                    runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if (DuPlaySession.this.mPlayer != null) {
                                DuPlaySession.this.mPlayer.setSurface(DuPlaySession.this.mPlaceHolderSurface);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Replaces the config and takes its context, falling back to the application context when the
     * config has none.
     */
    public void setPlaySessionConfig(DuPlaySessionConfig sessionConfig) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048642, this, sessionConfig) == null) {
            this.mSessionConfig = sessionConfig;
            this.mContext = sessionConfig.context;
            if (this.mContext == null) {
                this.mContext = InstallBase.getApplicationContext();
            }
        }
    }

    /**
     * The caller-listener setters only store the reference. ComponentListener reads these fields
     * on every callback, so listeners can be swapped or cleared at any time, including
     * mid-playback.
     */
    @Override
    public void setOnPreparedListener(DuMediaPlayStatus.OnPreparedListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048638, this, listener) == null) {
            this.mOnPreparedListener = listener;
        }
    }

    @Override
    public void setOnCompletionListener(DuMediaPlayStatus.OnCompletionListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048634, this, listener) == null) {
            this.mOnCompletionListener = listener;
        }
    }

    @Override
    public void setOnBufferingUpdateListener(DuMediaPlayStatus.OnBufferingUpdateListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048633, this, listener) == null) {
            this.mOnBufferingUpdateListener = listener;
        }
    }

    @Override
    public void setOnSeekCompleteListener(DuMediaPlayStatus.OnSeekCompleteListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048639, this, listener) == null) {
            this.mOnSeekCompleteListener = listener;
        }
    }

    @Override
    public void setOnVideoSizeChangedListener(DuMediaPlayStatus.OnVideoSizeChangedListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048640, this, listener) == null) {
            this.mOnVideoSizeChangedListener = listener;
        }
    }

    @Override
    public void setOnErrorListener(DuMediaPlayStatus.OnErrorListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048635, this, listener) == null) {
            this.mOnErrorListener = listener;
        }
    }

    @Override
    public void setOnInfoListener(DuMediaPlayStatus.OnInfoListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048636, this, listener) == null) {
            this.mOnInfoListener = listener;
        }
    }

    @Override
    public void setOnMediaSourceChangedListener(DuMediaPlayStatus.OnMediaSourceChangedListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048637, this, listener) == null) {
            this.mOnMediaSourceChangedListener = listener;
        }
    }

    /**
     * In playback state it activates a registered instance, starts the player and sets the SDK
     * state to 3. Otherwise, with a player, it sends command (1000, 1), and onPrepared starts
     * playback later because of the requested state. The requested state becomes 3 in every case.
     */
    @Override
    public void start() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048652, this) == null) {
            CyberLog.i(TAG, "start mPlayer:" + this.mPlayer);
            if (this.mPlayerState.isInPlaybackState()) {
                multiInstanceBeforeStart();
                this.mPlayer.start();
                this.mPlayerState.sdkStateChangeTo(3);
            } else if (this.mPlayer != null) {
                this.mPlayer.sendCommand(1000, 1, 0, null);
            }
            // client_view_start_t is recorded on the first start after a player exists; later
            // starts skip it until reset or stopPlayback.
            if (this.mPlayer != null && !this.mIsFirstStartPlay) {
                this.mIsFirstStartPlay = true;
                setStatisticInfoInternal(20513, "client_view_start_t", "" + System.currentTimeMillis());
            }
            this.mPlayerState.setTargetState(3);
            this.mPlayerState.print("start");
        }
    }

    /**
     * Mirror of start: in playback state it pauses, saves the instance position and sets the SDK
     * state to 4. Otherwise it sends command (1000, 0) to an existing player. The requested state
     * becomes 4 either way so a pending prepare does not start playback.
     */
    @Override
    public void pause() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048608, this) == null) {
            if (this.mPlayerState.isInPlaybackState()) {
                if (this.mPlayer != null) {
                    this.mPlayer.pause();
                    multiInstanceAfterPause();
                }
                this.mPlayerState.sdkStateChangeTo(4);
            } else if (this.mPlayer != null) {
                this.mPlayer.sendCommand(1000, 0, 0, null);
            }
            this.mPlayerState.setTargetState(4);
            this.mPlayerState.print("pause");
        }
    }

    /**
     * Releases the player only when the SDK state is error; otherwise the player is kept. Source,
     * pending switch, clarity, surfaces, timings, options, client info and placeholder are
     * cleared, the state is reset, and initDuPlayerSession supplies a fresh client-info manager
     * and snapshot list.
     */
    @Override
    public void reset() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048611, this) == null) {
            CyberLog.d(TAG, "reset()");
            if (!(this.mPlayer == null || !this.mPlayerState.isSdkCurrentError() || this.mPlayer == null)) {
                this.mPlayer.release();
                resetBlockOnInfoList();
                multiInstanceAfterRelease();
                this.mPlayer = null;
            }
            this.mUri = null;
            this.mHeaders = null;
            this.mSwitchSourceWhenPrepared = Integer.MIN_VALUE;
            this.mClarityInfo = null;
            // The view surface is released and the external reference dropped, so the next
            // prepareAsync asks the view for a new surface.
            if (this.mSurface != null) {
                this.mSurface.release();
                this.mSurface = null;
            }
            this.mExternalSurface = null;
            this.mIsFirstStartPlay = false;
            this.mIsFrameDrawed = false;
            this.mCreatePlayerCostTime = 0;
            this.mSetDataSourceCostTime = 0;
            DuPlayerView dumediaPlayerView = this.mPlayerView;
            if (dumediaPlayerView != null) {
                dumediaPlayerView.reset();
            }
            HashMap<String, String> hashMap = this.mOptions;
            if (hashMap != null) {
                hashMap.clear();
            }
            Map<String, String> map = this.mHeaders;
            if (map != null) {
                map.clear();
            }
            CyberClientInfoManager cyberClientInfoManager = this.mClientInfoManager;
            if (cyberClientInfoManager != null) {
                cyberClientInfoManager.clear();
            }
            if (this.mPlaceHolderSurface != null) {
                this.mPlaceHolderSurface.release();
                this.mPlaceHolderSurface = null;
            }
            this.mPlayerState.reset();
            initDuPlayerSession();
        }
    }

    /**
     * Narrowed from the long position. Values above Integer.MAX_VALUE ms, about 24.8 days, do not
     * fit in the int result.
     */
    @Override
    @Deprecated
    public int getCurrentPosition() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048582, this)) != null) {
            return invokeV.intValue;
        }
        return (int) getCurrentPosition2();
    }

    /**
     * Returns the live position when ready. Otherwise a registered instance returns its saved
     * position, for example after onDestroyInstance removed the provider. With neither, the result
     * is 0.
     */
    @Override
    public long getCurrentPosition2() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048583, this)) != null) {
            return invokeV.longValue;
        }
        if (isPlayerReady()) {
            return this.mPlayer.getCurrentPosition2();
        }
        if (this.mInstanceID > 0) {
            return this.mState.getCurrentPosition();
        }
        return 0;
    }

    /**
     * int form of the synchronous position, narrowed like getCurrentPosition.
     */
    @Deprecated
    public int getCurrentPositionSync() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048584, this)) != null) {
            return invokeV.intValue;
        }
        return (int) getCurrentPositionSync2();
    }

    /**
     * Same fallbacks as getCurrentPosition2, but reads the player's synchronous position.
     */
    public long getCurrentPositionSync2() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048585, this)) != null) {
            return invokeV.longValue;
        }
        if (isPlayerReady()) {
            return this.mPlayer.getCurrentPositionSync2();
        }
        if (this.mInstanceID > 0) {
            return this.mState.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Null without a player. The player's state is not checked here.
     */
    @Override
    public DuMediaInfo getMediaInfo() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048592, this)) != null) {
            return (DuMediaInfo) invokeV.objValue;
        }
        if (this.mPlayer == null) {
            return null;
        }
        return this.mPlayer.getMediaInfo();
    }

    /**
     * Played time from a ready player, or -1 meaning unknown. No saved instance value is used
     * here.
     */
    @Override
    public long getPlayedTime() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048595, this)) != null) {
            return invokeV.longValue;
        }
        if (isPlayerReady()) {
            return this.mPlayer.getPlayedTime();
        }
        return -1;
    }

    /**
     * Live speed once the SDK state has left idle. With the new strategy a registered instance
     * falls back to the speed saved by onDestroyInstance, and otherwise the result is -1.
     */
    public long getDownloadSpeed() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048587, this)) != null) {
            return invokeV.longValue;
        }
        DuMediaPlayer duMediaPlayer = this.mPlayer;
        if (duMediaPlayer != null && !this.mPlayerState.isSdkCurrentIdle()) {
            return duMediaPlayer.getDownloadSpeed();
        }
        if (isEnableMultiInstanceStrategyNew() && this.mInstanceID > 0) {
            MediaInstanceState mediaInstanceState = this.mState;
            if (mediaInstanceState != null) {
                return mediaInstanceState.getDownLoadSpeed();
            }
        }
        return -1;
    }

    /**
     * Tries the view first. If the view refuses, the player's result is returned and nothing is
     * recorded for the instance. If the view accepts, a registered instance records the filter and
     * returns that result; otherwise true.
     */
    @Override
    public boolean setFilterEnable(DuMediaPlayConstants.DuMediaEffectFilter filter, boolean enable) {
        InterceptResult invokeLZ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLZ = interceptable.invokeLZ(1048628, this, filter, enable)) != null) {
            return invokeLZ.booleanValue;
        }
        DuPlayerView dumediaPlayerView = this.mPlayerView;
        boolean isSuccess = false;
        if (dumediaPlayerView != null) {
            isSuccess = dumediaPlayerView.setFilterEnable(filter, enable);
        }
        if (!isSuccess) {
            if (this.mPlayer != null) {
                return this.mPlayer.setFilterEnable(filter.toString(), enable);
            }
            return false;
        }
        if (this.mInstanceID > 0) {
            return this.mState.setFilterEnable(filter.toString(), enable);
        }
        return isSuccess;
    }

    /**
     * Needs a view and a configured filter type above 0. The region is given as ratios of the
     * frame, passed along with that filter type.
     */
    @Override
    public boolean setFilterRegion(float xRatio, float yRatio, float widthRatio, float heightRatio) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(1048629, this, new Object[]{Float.valueOf(xRatio), Float.valueOf(yRatio), Float.valueOf(widthRatio), Float.valueOf(heightRatio)})) != null) {
            return invokeCommon.booleanValue;
        }
        DuPlayerView dumediaPlayerView = this.mPlayerView;
        if (dumediaPlayerView == null || this.mSessionConfig.filterType <= 0) {
            return false;
        }
        return dumediaPlayerView.setFilterRegion(this.mSessionConfig.filterType, xRatio, yRatio, widthRatio, heightRatio);
    }

    /**
     * The flag is kept in the config so prepareAsync mutes the next player. A live player is
     * updated at once and the instance records it as play-state type 0.
     */
    @Override
    public void muteOrUnmuteAudio(boolean flag) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048603, this, flag) == null) {
            this.mSessionConfig.setMute(flag);
            CyberLog.i(TAG, "muteOrUnmuteAudio flag:" + flag);
            if (this.mPlayer != null) {
                CyberLog.y(TAG, this.mPlayer + ", muteOrUnmuteAudio flag:" + flag);
                this.mPlayer.muteOrUnmuteAudio(flag);
                if (this.mInstanceID > 0 && this.mState != null) {
                    this.mState.updatePlayStateByType(0, flag);
                }
            } else {
                CyberLog.i(TAG, "muteOrUnmuteAudio must call after setVideoPath or setVideoURI");
            }
        }
    }

    /**
     * Returns false without a listener or a view. If the view needs asynchronous capture, only the
     * first queued listener starts a capture, and each listener is appended under the list lock.
     * Otherwise the image is taken and delivered on the calling thread. True means the request was
     * accepted, not that an image exists.
     */
    @Override
    public boolean takeSnapshotAsync(IPlaySession.OnSnapShotCompleteListener listener, float scaleRatio, int cropWidth, int cropHeight) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(1048658, this, new Object[]{listener, Float.valueOf(scaleRatio), Integer.valueOf(cropWidth), Integer.valueOf(cropHeight)})) != null) {
            return invokeCommon.booleanValue;
        }
        if (listener == null) {
            return false;
        }
        CyberLog.d(TAG, "takeSnapshotAsync called");
        DuPlayerView dumediaPlayerView = this.mPlayerView;
        if (dumediaPlayerView == null) {
            return false;
        }
        if (dumediaPlayerView.isNeedTakeSnapShotAsync()) {
            synchronized (this.mOnSnapShotCompleteListenerList) {
                if (this.mOnSnapShotCompleteListenerList.isEmpty()) {
                    this.mPlayerView.takeSnapshot(scaleRatio, cropWidth, cropHeight);
                }
                this.mOnSnapShotCompleteListenerList.add(listener);
            }
        } else {
            listener.onSnapShotComplete(this.mPlayerView.takeSnapshot(scaleRatio, cropWidth, cropHeight));
        }
        return true;
    }

    /**
     * Defaults to scale 1.0 and crop sizes of 0.
     */
    @Override
    public boolean takeSnapshotAsync(IPlaySession.OnSnapShotCompleteListener listener) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048657, this, listener)) != null) {
            return invokeL.booleanValue;
        }
        return takeSnapshotAsync(listener, 1.0f, 0, 0);
    }

    /**
     * Stored in the config so prepareAsync applies it to the next player. The live player and the
     * instance record, play-state type 1, are updated too.
     */
    @Override
    public void setLooping(boolean isLooping) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048632, this, isLooping) == null) {
            this.mSessionConfig.setIsLooping(isLooping);
            if (this.mPlayer != null) {
                this.mPlayer.setLooping(isLooping);
            }
            if (this.mInstanceID > 0) {
                this.mState.updatePlayStateByType(1, isLooping);
            }
        }
    }

    /**
     * Reads the shared player state rather than asking the player, and is false while no player
     * exists.
     */
    @Override
    public boolean isPlaying() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048602, this)) != null) {
            return invokeV.booleanValue;
        }
        if (this.mPlayer != null) {
            return this.mPlayerState.isPlaying();
        }
        return false;
    }

    /**
     * int view of getDuration2, narrowed the same way as getCurrentPosition.
     */
    @Override
    @Deprecated
    public int getDuration() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048589, this)) != null) {
            return invokeV.intValue;
        }
        return (int) getDuration2();
    }

    /**
     * Live duration when ready. Otherwise a saved duration is used only under the new strategy for
     * a registered instance, and -1 in other cases.
     */
    @Override
    public long getDuration2() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048590, this)) != null) {
            return invokeV.longValue;
        }
        if (isPlayerReady()) {
            return this.mPlayer.getDuration2();
        }
        if (!isEnableMultiInstanceStrategyNew() || this.mInstanceID <= 0) {
            return -1;
        }
        MediaInstanceState mediaInstanceState = this.mState;
        if (mediaInstanceState != null) {
            return mediaInstanceState.getDuration();
        }
        return -1;
    }

    /**
     * Tries the live player, then the saved decoder mode of a registered instance under the new
     * strategy, and finally the configured mode.
     */
    @Override
    public int getDecodeMode() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048586, this)) != null) {
            return invokeV.intValue;
        }
        DuMediaPlayer duMediaPlayer = this.mPlayer;
        if (duMediaPlayer != null) {
            return duMediaPlayer.getDecodeMode();
        }
        if (isEnableMultiInstanceStrategyNew() && this.mInstanceID > 0) {
            MediaInstanceState mediaInstanceState = this.mState;
            if (mediaInstanceState != null) {
                return mediaInstanceState.getDecoderMode();
            }
        }
        return this.mSessionConfig.decodeMode;
    }

    /**
     * May return null before setDataSource or after the player is released.
     */
    @Override
    public DuMediaPlayer getDuMediaPlayer() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048588, this)) != null) {
            return (DuMediaPlayer) invokeV.objValue;
        }
        return this.mPlayer;
    }

    /**
     * Dropped without a player, and the listener is not called.
     */
    @Override
    public void getMediaRuntimeInfo(int type, DuMediaPlayStatus.OnMediaRuntimeInfoListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048593, this, type, listener) == null) {
            if (this.mPlayer != null) {
                this.mPlayer.getMediaRuntimeInfo(type, listener);
            }
        }
    }

    /**
     * Uses runtime-info type 100.
     */
    @Override
    public void getMediaRuntimeInfo(DuMediaPlayStatus.OnMediaRuntimeInfoListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048594, this, listener) == null) {
            getMediaRuntimeInfo(100, listener);
        }
    }

    /**
     * Empty strings are logged and ignored. With no player the value waits in mClarityInfo for
     * setDataSource; otherwise it goes to the player and the instance record.
     */
    @Override
    public void setClarityInfo(String clarityInfo) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048618, this, clarityInfo) == null) {
            if (!TextUtils.isEmpty(clarityInfo)) {
                if (this.mPlayer != null) {
                    this.mPlayer.setClarityInfo(clarityInfo);
                    if (this.mInstanceID > 0) {
                        this.mState.setClarityInfo(clarityInfo);
                    }
                } else {
                    this.mClarityInfo = clarityInfo;
                }
            } else {
                CyberLog.w(TAG, "setClarityInfo is null");
            }
        }
    }

    /**
     * Stored in the config. It decides whether the next player is remote and whether it can
     * register for multi-instance.
     */
    @Override
    public void setRemote(boolean remote) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048643, this, remote) == null) {
            this.mSessionConfig.setRemote(remote);
        }
    }

    /**
     * Rank -1 selects ABR mode and any other rank forced mode. In playback the switch happens now
     * and is recorded for a registered instance; otherwise it is stored for onPrepared. Example:
     * rank 2 before preparation is stored with forced mode.
     */
    @Override
    public void switchMediaSource(int rank) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048655, this, rank) == null) {
            if (isInPlaybackState()) {
                this.mPlayer.switchMediaSource(rank);
                if (this.mInstanceID > 0) {
                    DuMediaPlayConstants.DuMediaSourceSwitchMode duMediaSourceSwitchMode = DuMediaPlayConstants.DuMediaSourceSwitchMode.MEDIASOURCE_SWITCH_FORCE_MODE;
                    if (rank == -1) {
                        duMediaSourceSwitchMode = DuMediaPlayConstants.DuMediaSourceSwitchMode.MEDIASOURCE_SWITCH_ABR_MODE;
                    }
                    this.mState.setMediaSourceSwitchInfo(rank, duMediaSourceSwitchMode);
                }
            } else {
                this.mSwitchSourceWhenPrepared = rank;
                this.mMediaSourceSwitchMode = DuMediaPlayConstants.DuMediaSourceSwitchMode.MEDIASOURCE_SWITCH_FORCE_MODE;
                if (rank == -1) {
                    this.mMediaSourceSwitchMode = DuMediaPlayConstants.DuMediaSourceSwitchMode.MEDIASOURCE_SWITCH_ABR_MODE;
                }
            }
        }
    }

    /**
     * Same deferral as the rank-only overload but with the caller's mode. A null mode is not
     * recorded for the instance.
     */
    @Override
    public void switchMediaSource(int rank, DuMediaPlayConstants.DuMediaSourceSwitchMode mode) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048656, this, rank, mode) == null) {
            if (isInPlaybackState()) {
                this.mPlayer.switchMediaSource(rank, mode);
                if (this.mInstanceID > 0 && mode != null) {
                    this.mState.setMediaSourceSwitchInfo(rank, mode);
                }
            } else {
                this.mSwitchSourceWhenPrepared = rank;
                this.mMediaSourceSwitchMode = mode;
            }
        }
    }

    /**
     * Applied to a live player and saved for a new-strategy instance. It is not stored in the
     * config, and prepareAsync turns screen-on for every new player anyway.
     */
    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048644, this, screenOn) == null) {
            if (this.mPlayer != null) {
                this.mPlayer.setScreenOnWhilePlaying(screenOn);
            }
            if (isEnableMultiInstanceStrategyNew() && this.mInstanceID > 0) {
                MediaInstanceState mediaInstanceState = this.mState;
                if (mediaInstanceState == null) {
                    return;
                }
                mediaInstanceState.setScreenOnWhilePlaying(screenOn);
            }
        }
    }

    /**
     * Runs the task at once when already on the main thread, so that path is synchronous;
     * otherwise it is posted to a main-thread handler created lazily. Null tasks are ignored.
     */
    final void runOnUIThread(Runnable run) {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeL(65604, this, run) == null) && run != null) {
            if (this.mMainHandler == null) {
                this.mMainHandler = new Handler(Looper.getMainLooper());
            }
            if (Looper.myLooper() != Looper.getMainLooper()) {
                this.mMainHandler.post(run);
            } else {
                run.run();
            }
        }
    }

    /**
     * Instance-handler callback that frees a registered instance's provider while keeping the
     * session. Position, duration, played time, speed and decoder mode are saved first, while the
     * provider can still answer. The provider is then stopped, released and detached, the state
     * marked 0 and mDestoryed set so the next prepareAsync or stepToNextFrame reactivates it.
     * Returns false when there is nothing to destroy.
     */
    @Override
    public boolean onDestroyInstance() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048604, this)) != null) {
            return invokeV.booleanValue;
        }
        CyberLog.i(TAG, "[MultiInstanceManager] onDestroyInstance:" + this.mInstanceID);
        CyberLog.y(TAG, "[MultiInstanceManager] onDestroyInstance:" + this.mInstanceID);
        if (this.mPlayer == null || this.mPlayer.getProvider() == null || this.mInstanceID <= 0 || this.mState == null) {
            return false;
        }
        this.mState.updateSeekPos(getCurrentPosition2(), getDuration2());
        this.mState.updatePlayedTime(getPlayedTime());
        this.mState.updateDownLoadSpeed(getDownloadSpeed());
        this.mState.updateDecoderMode(getDecodeMode());
        JSONObject json = new JSONObject();
        try {
            json.put("multi_instance_destroy", this.mState.getInstanceStaticsCount(true));
            this.mPlayer.sendCommand(1003, 24322, 0, json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.mPlayer.getProvider().stop();
        this.mPlayer.getProvider().release();
        this.mPlayer.setProvider(null);
        this.mState.updateInstanceState(0);
        this.mDestoryed = true;
        return true;
    }

    /**
     * Rebuilds only for a registered instance whose provider is gone, using the remote flag saved
     * in mState. It then reports the resume count.
     */
    @Override
    public boolean onResumeInstance() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048607, this)) != null) {
            return invokeV.booleanValue;
        }
        CyberLog.i(TAG, "[MultiInstanceManager] onResumeInstance:" + this.mInstanceID);
        CyberLog.y(TAG, "[MultiInstanceManager] onResumeInstance:" + this.mInstanceID);
        if (this.mInstanceID <= 0 || this.mPlayer.getProvider() != null) {
            return false;
        }
        resumeInstance(this.mState.isRemote());
        JSONObject json = new JSONObject();
        try {
            json.put("multi_instance_resume", this.mState.getInstanceStaticsCount(false));
            this.mPlayer.sendCommand(1003, 24322, 0, json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Returns the shared player state, or 0 when there is none.
     */
    @Override
    public int onGetInstanceState() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048605, this)) != null) {
            return invokeV.intValue;
        }
        CyberLog.i(TAG, "[MultiInstanceManager] onGetInstanceState:" + this.mInstanceID);
        if (this.mPlayerState == null) {
            return 0;
        }
        return this.mPlayerState.getState();
    }

    /**
     * Prefers the timestamp kept by the player state and falls back to the time createPlayer ran.
     */
    @Override
    public long onGetInstanceTimeStamp() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048606, this)) != null) {
            return invokeV.longValue;
        }
        CyberLog.i(TAG, "[MultiInstanceManager] onGetInstanceTimeStamp:" + this.mTimestamp);
        if (this.mPlayerState == null) {
            return this.mTimestamp;
        }
        return this.mPlayerState.getTimestamp();
    }

    /**
     * Only stored. setDataSource turns it into the opt-use-filters option and prepareAsync enables
     * the listed filters.
     */
    public void initFilterConfigItem(DuMediaFilterConfigItem filterItem) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048600, this, filterItem) == null) {
            CyberLog.d(TAG, "initFilterConfigItem, filterItem: " + filterItem);
            this.mSessionConfig.filterConfigItem = filterItem;
        }
    }

    public DuMediaFilterConfigItem getFilterConfigItem() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048591, this)) != null) {
            return (DuMediaFilterConfigItem) invokeV.objValue;
        }
        return this.mSessionConfig.filterConfigItem;
    }

    /**
     * Edits the stored filter list only. A running player keeps filters already sent.
     */
    public void removeFilterConfig(DuMediaPlayConstants.DuMediaEffectFilter filter) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048610, this, filter) == null) {
            if (this.mSessionConfig != null) {
                if (this.mSessionConfig.filterConfigItem != null) {
                    this.mSessionConfig.filterConfigItem.removeFilterConfig(filter);
                }
            }
        }
    }

    /**
     * Builds a new player from the config and shares mPlayerState with it. It creates a fresh
     * ComponentListener, plus a fresh placeholder surface for multi-render after releasing any old
     * one, and registers that listener for every callback. It registers with MultiInstanceManager
     * only when remote, both flags are on and a manager exists. A positive id gets a new
     * MediaInstanceState seeded with state 0, DNS, decoder mode, remote flag and whether the
     * player is the system MediaPlayer.
     */
    private DuMediaPlayer createPlayer() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65582, this)) != null) {
            return (DuMediaPlayer) invokeV.objValue;
        }
        this.mTimestamp = System.currentTimeMillis();
        this.mPlayer = new DuMediaPlayer(this.mSessionConfig.decodeMode, this.mSessionConfig.httpDNS, this.mSessionConfig.remote, this.mSessionConfig.looper);
        this.mPlayer.setDuPlayerState(this.mPlayerState);
        this.mPlayer.setContext(this.mContext);
        this.mComponentListener = new ComponentListener();
        if (this.mSessionConfig.multiRender) {
            if (this.mPlaceHolderSurface != null) {
                this.mPlaceHolderSurface.release();
            }
            this.mPlaceHolderSurface = PlaceholderSurface.newInstance(this.mComponentListener);
        }
        this.mPlayer.setOnPreparedListener(this.mComponentListener);
        this.mPlayer.setOnCompletionListener(this.mComponentListener);
        this.mPlayer.setOnVideoSizeChangedListener(this.mComponentListener);
        this.mPlayer.setOnSeekCompleteListener(this.mComponentListener);
        this.mPlayer.setOnBufferingUpdateListener(this.mComponentListener);
        this.mPlayer.setOnErrorListener(this.mComponentListener);
        this.mPlayer.setOnInfoListener(this.mComponentListener);
        this.mPlayer.setOnMediaSourceChangedListener(this.mComponentListener);
        this.mPlayer.setOnPausedListener(this.mComponentListener);
        this.mPlayer.setOnStartedListener(this.mComponentListener);
        this.mPlayer.setOnStoppedListener(this.mComponentListener);
        if (this.mSessionConfig.remote && canUseMutliInstance() && MultiInstanceManager.getInstance() != null) {
            this.mInstanceID = MultiInstanceManager.getInstance().registerInstance(this);
            CyberLog.i(TAG, "[MultiInstanceManager] register instance: " + this.mInstanceID);
            if (this.mInstanceID > 0) {
                this.mState = new MediaInstanceState();
                this.mState.updateInstanceState(0);
                this.mState.updateDns(this.mSessionConfig.httpDNS);
                this.mState.updateDecoderMode(this.mSessionConfig.decodeMode);
                this.mState.updateRemote(this.mSessionConfig.remote);
                this.mState.setIsMediaPlayer(this.mPlayer.isMediaPlayer());
            }
        }
        // Reports both strategy switches to the player as one JSON command.
        JSONObject json = new JSONObject();
        try {
            json.put("multi_instance_manager_new", isEnableMultiInstanceStrategyNew());
            json.put("session_manage_multi_instance", isEnableSessionManageMultiInstance());
            this.mPlayer.sendCommand(1003, 24322, 0, json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.mPlayer;
    }

    /**
     * Final teardown. It releases the player and reduce helper, drops options, headers, client
     * info, snapshot listeners, caller listeners and ComponentListener, and destroys the view.
     * mOptions, mHeaders and mClientInfoManager are left null afterwards.
     */
    @Override
    public void destroy() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048581, this) == null) {
            CyberLog.i(TAG, "destory called");
            releaseLastPlayer();
            if (this.mMpReduceHelper != null) {
                this.mMpReduceHelper.release();
                this.mMpReduceHelper = null;
            }
            if (this.mOptions != null) {
                this.mOptions.clear();
                this.mOptions = null;
            }
            if (this.mHeaders != null) {
                this.mHeaders.clear();
                this.mHeaders = null;
            }
            if (this.mClientInfoManager != null) {
                this.mClientInfoManager.clear();
                this.mClientInfoManager = null;
            }
            synchronized (this.mOnSnapShotCompleteListenerList) {
                if (this.mOnSnapShotCompleteListenerList != null) {
                    this.mOnSnapShotCompleteListenerList.clear();
                }
            }
            this.mOnPreparedListener = null;
            this.mOnVideoSizeChangedListener = null;
            this.mOnCompletionListener = null;
            this.mOnSeekCompleteListener = null;
            this.mOnBufferingUpdateListener = null;
            this.mOnErrorListener = null;
            this.mOnInfoListener = null;
            this.mOnMediaSourceChangedListener = null;
            this.mComponentListener = null;
            if (this.mPlayerView != null) {
                this.mPlayerView.removeAllViews();
                this.mPlayerView.destory();
            }
        }
    }

    /**
     * Decode mode 4 is reset before release. The shared state is reset first so callbacks arriving
     * during release see a clean state. The instance is unregistered and blocked-info flags
     * cleared so the next player starts fresh.
     */
    private void releaseLastPlayer() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65600, this) == null) {
            if (this.mPlayer != null) {
                if (this.mPlayer.getDecodeMode() == 4) {
                    this.mPlayer.reset();
                }
                this.mPlayerState.reset();
                this.mPlayer.release();
                multiInstanceAfterRelease();
                this.mPlayer = null;
                resetBlockOnInfoList();
            }
        }
    }

    /**
     * Under the new strategy, a registered instance destroyed by the manager is activated again
     * and its provider rebuilt if missing. The flag is cleared so this happens once per
     * destruction.
     */
    private void handleDestoryedInstance() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65583, this) == null) {
            if (this.mDestoryed && isEnableMultiInstanceStrategyNew() && this.mInstanceID > 0 && MultiInstanceManager.getInstance() != null) {
                MultiInstanceManager.getInstance().activeInstance(this.mInstanceID);
                CyberLog.i(TAG, "handleOnDestoryedInstance, active instance: " + this.mInstanceID);
                if (this.mPlayer.getProvider() == null) {
                    onResumeInstance();
                }
                this.mDestoryed = false;
            }
        }
    }

    /**
     * Run at each setDataSource. It releases any previous player, the view's surface and the
     * reduce helper. Because the player is always released here, setDataSource always builds a new
     * one. Replacing a player under render type 1 sets the decoder retry flag.
     */
    private void handlerLastPlay() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65584, this) == null) {
            this.mIsNeedMediacodecConfigRetry = false;
            if (this.mPlayer != null) {
                releaseLastPlayer();
                CyberLog.i(TAG, "handlerLastPlay called release last player");
                if (this.mSessionConfig.renderType == 1) {
                    this.mIsNeedMediacodecConfigRetry = true;
                }
            }
            releaseLastSurface();
            if (this.mMpReduceHelper != null) {
                this.mMpReduceHelper.release();
                this.mMpReduceHelper = null;
            }
        }
    }

    /**
     * Asks the view to release its rendering resources; no-op without a view.
     */
    private void releaseLastSurface() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65601, this) == null) {
            if (this.mPlayerView != null) {
                this.mPlayerView.release();
            }
        }
    }

    /**
     * True for decode mode 4 or 1, or when the config is remote but the player is not remote.
     * False for null or any other case.
     */
    private boolean isPlayerNeedRelease(DuMediaPlayer player) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65590, this, player)) != null) {
            return invokeL.booleanValue;
        }
        if (player != null) {
            int decodeMode = player.getDecodeMode();
            if (decodeMode == 4) {
                CyberLog.i(TAG, "handlerLastPlay isPlayerNeedRelease DECODE_MODE_SYS!");
                return true;
            } else if (decodeMode == 1) {
                CyberLog.i(TAG, "handlerLastPlay isPlayerNeedRelease DECODE_MODE_SW!");
                return true;
            } else if (this.mSessionConfig.remote && !player.isRemotePlayer()) {
                CyberLog.i(TAG, "handlerLastPlay isPlayerNeedRelease mainprocess !");
                return true;
            }
        }
        return false;
    }

    /**
     * Passes the surface to a live player and records it for a registered instance so a rebuild
     * uses it.
     */
    @Override
    public void setSurface(Surface surface) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048646, this, surface) == null) {
            CyberLog.i(TAG, "setSurface surface:" + surface + ", mPlayer: " + this.mPlayer);
            if (this.mPlayer != null) {
                this.mPlayer.setSurface(surface);
            }
            if (this.mInstanceID > 0) {
                this.mState.updateSurface(surface);
            }
        }
    }

    /**
     * msg is the draw time in ms. On SDK level 16 or lower with decode mode 4 it is forwarded as
     * command 1002. surface_drawed is the time since setDataSource began, e.g. begin 1000 and msg
     * 1450 give 450. Setting mIsFrameDrawed makes later surface swaps clear the previous image.
     */
    final void onFirstFrameDrawed(long msg) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeJ(65598, this, msg) == null) {
            if (Build.VERSION.SDK_INT <= 16 && this.mPlayer != null && this.mPlayer.getDecodeMode() == 4) {
                this.mPlayer.sendCommand(1002, 0, msg, null);
            }
            if (!(this.mPlayer == null || this.mSetDataSourceBeginTime <= 0)) {
                setStatisticInfoInternal(20513, "surface_drawed", "" + (msg - this.mSetDataSourceBeginTime));
            }
            if (this.mSessionConfig.filterType > 0) {
                setStatisticInfoInternal(20488, "filter", "" + this.mSessionConfig.filterType);
            }
            this.mIsFrameDrawed = true;
        }
    }

    /**
     * Seeks now in playback state; otherwise stores the target for onPrepared, which then uses the
     * existing mode (default 3). Without a player the call is dropped. Under the new strategy the
     * saved position is updated, narrowed to int and paired with 2147483647 as duration.
     */
    @Override
    public void seekTo(long msec) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeJ(1048614, this, msec) == null) {
            CyberLog.d(TAG, "seekTo(), msec = " + msec);
            if (this.mPlayer != null) {
                if (this.mPlayerState.isInPlaybackState()) {
                    this.mPlayer.seekTo(msec);
                } else {
                    this.mSeekWhenPrepared = msec;
                }
                if (isEnableMultiInstanceStrategyNew()) {
                    MediaInstanceState mediaInstanceState = this.mState;
                    if (mediaInstanceState == null) {
                        return;
                    }
                    mediaInstanceState.updateSeekPos((int) msec, 2147483647L);
                }
            }
        }
    }

    /**
     * Widens to long and uses the long overload.
     */
    @Override
    @Deprecated
    public void seekTo(int msec) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048612, this, msec) == null) {
            seekTo((long) msec);
        }
    }

    /**
     * Like seekTo(long) but also stores the mode for the deferred seek.
     */
    @Override
    public void seekTo(long msec, int mode) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048615, this, new Object[]{Long.valueOf(msec), Integer.valueOf(mode)}) == null) {
            CyberLog.d(TAG, "seekTo(), msec = " + msec + ", mode = " + mode);
            if (this.mPlayer != null) {
                if (this.mPlayerState.isInPlaybackState()) {
                    this.mPlayer.seekTo(msec, mode);
                } else {
                    this.mSeekMode = mode;
                    this.mSeekWhenPrepared = msec;
                }
                if (isEnableMultiInstanceStrategyNew()) {
                    MediaInstanceState mediaInstanceState = this.mState;
                    if (mediaInstanceState == null) {
                        return;
                    }
                    mediaInstanceState.updateSeekPos((int) msec, 2147483647L);
                }
            }
        }
    }

    /**
     * Widens to long and uses the (long, int) overload.
     */
    @Override
    @Deprecated
    public void seekTo(int msec, int mode) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeII(1048613, this, msec, mode) == null) {
            seekTo((long) msec, mode);
        }
    }

    /**
     * Forwarded only when a player exists.
     */
    @Override
    public void cleanFilecacheAsyn() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            if (this.mPlayer != null) {
                this.mPlayer.cleanFilecacheAsyn();
            }
        }
    }

    /**
     * Needs context, player and view. The layer is shown on the session's own view.
     */
    @Override
    public void showDebugModeLayer(View dialogTargetView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048651, this, dialogTargetView) == null) {
            if (this.mContext != null && this.mPlayer != null && this.mPlayerView != null) {
                DuMediaDebugConfigManager.showDebugModeLayer(this.mPlayerView, this.mContext, this);
            }
        }
    }

    /**
     * While idle or before a player exists, options go to mOptions for the next setDataSource and,
     * with a player, straight to it. The exception is http_proxy, which is only kept in mOptions
     * when a system HTTP proxy is set. Past idle, only buffer_config_json and
     * enable-filecache-reserve-url are accepted, and only in playback state; others are logged and
     * dropped.
     */
    @Override
    public void setOption(String key, String value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048641, this, key, value) == null) {
            if (this.mPlayer == null || this.mPlayerState.isSdkCurrentIdle()) {
                if (this.mOptions != null) {
                    this.mOptions.put(key, value);
                }
                if (this.mPlayer != null) {
                    if (key == null || !key.equals("http_proxy") || TextUtils.isEmpty(Utils.getSystemHttpProxy())) {
                        this.mPlayer.setOption(key, value);
                        multiInstanceSetOption(key, value);
                        return;
                    }
                    return;
                }
                return;
            }
            CyberLog.i(TAG, "Do not set option when the video player playing");
            if (key != null && (key.equals("buffer_config_json") || key.equals("enable-filecache-reserve-url"))) {
                if (!isInPlaybackState()) {
                    return;
                }
                if (this.mPlayer != null) {
                    this.mPlayer.setOption(key, value);
                    multiInstanceSetOption(key, value);
                }
            }
        }
    }

    /**
     * Sends one key as statistics of the given type. Nothing happens without a player.
     */
    private void setStatisticInfoInternal(int type, String key, String value) {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeILL(65606, this, type, key, value) == null) && this.mPlayer != null) {
            Map<String, String> statisticsMap = new HashMap<>();
            statisticsMap.put("type", "" + type);
            statisticsMap.put(key, value);
            this.mPlayer.setExternalInfo("statistics_info", statisticsMap);
        }
    }

    /**
     * Empty types are ignored. Without a player the info is kept in the client-info manager, and
     * prepareAsync replays it through updateExternalInfoToPlayer.
     */
    @Override
    public void setExternalInfo(String infoType, Object infoData) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048626, this, infoType, infoData) == null) {
            if (!TextUtils.isEmpty(infoType)) {
                if (this.mPlayer != null) {
                    this.mPlayer.setExternalInfo(infoType, infoData);
                } else {
                    this.mClientInfoManager.setExternalInfo(infoType, infoData);
                }
            }
        }
    }

    /**
     * View-only setting, ignored when there is no view.
     */
    @Override
    public void setVideoScalingMode(int mode) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048648, this, mode) == null) {
            if (this.mPlayerView != null) {
                this.mPlayerView.setDisplayMode(mode);
            }
        }
    }

    /**
     * Rotation is applied by the view on top of the player's reported frame rotation.
     */
    @Override
    public void setVideoRotation(int rotation) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048647, this, rotation) == null) {
            if (this.mPlayerView != null) {
                this.mPlayerView.setClientRotation(rotation);
            }
        }
    }

    /**
     * Tags the statistics as coming from this session interface. It runs on each setDataSource
     * after the player exists.
     */
    private void setSdkInterface() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65605, this) == null) {
            Map<String, String> statisticsMap = new HashMap<>();
            statisticsMap.put("type", "20484");
            statisticsMap.put("sdk_interface", "duplaysession");
            setExternalInfo("statistics_info", statisticsMap);
        }
    }

    /**
     * Needs a config with non-empty JSON and a player. It is not stored, so a later player does
     * not get it.
     */
    @Override
    public void setAudioEffect(AudioEffectConfig config) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048617, this, config) == null) {
            if (config != null) {
                String jsonStr = config.getJson();
                if (jsonStr != null && !jsonStr.isEmpty() && this.mPlayer != null) {
                    this.mPlayer.setAudioEffect(jsonStr);
                }
            }
        }
    }

    /**
     * The same view the constructor created, whether or not a player exists.
     */
    @Override
    public View getPlayerView() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048596, this)) != null) {
            return (View) invokeV.objValue;
        }
        return this.mPlayerView;
    }

    /**
     * Reads through mPlayerView, so it requires the view to exist.
     */
    public IDuMediaRenderView getRenderView() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048597, this)) != null) {
            return (IDuMediaRenderView) invokeV.objValue;
        }
        return this.mPlayerView.getRenderView();
    }

    /**
     * Empty paths are ignored. Others are parsed to a Uri and follow the URI path.
     */
    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048623, this, path, headers) == null) {
            if (!TextUtils.isEmpty(path)) {
                setDataSource(Uri.parse(path), headers);
            }
        }
    }

    /**
     * Releases and detaches each view before emptying the list. A null list is ignored.
     */
    private void cleanMultiPlayerViews(List<DuPlayerView> playerViews) {
        Interceptable interceptable = $ic;
        if (!(interceptable == null || interceptable.invokeL(65580, this, playerViews) == null)) {
            return;
        }
        if (playerViews != null) {
            for (DuPlayerView playerView : playerViews) {
                playerView.release();
                playerView.removeAllViews();
            }
            playerViews.clear();
        }
    }

    /**
     * Copies each non-empty pair to the manager and, under the new strategy, to mState. Only
     * registered sessions with a manager and a non-empty map take part.
     */
    private void multiInstanceSetOptions(Map<String, String> options) {
        Interceptable interceptable = $ic;
        if (!(interceptable == null || interceptable.invokeL(65597, this, options) == null)) {
            return;
        }
        if (this.mInstanceID > 0 && MultiInstanceManager.getInstance() != null && options != null && !options.isEmpty()) {
            Map<String, String> map = new HashMap<>();
            for (Map.Entry<String, String> entry : options.entrySet()) {
                if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                    map.put(entry.getKey(), entry.getValue());
                    MultiInstanceManager.getInstance().updateStringOption(this.mInstanceID, entry.getKey(), entry.getValue());
                    if (isEnableMultiInstanceStrategyNew() && this.mState != null) {
                        this.mState.setOption(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
    }

    /**
     * The manager receives every pair for a registered instance. mState stores only non-empty
     * pairs under the new strategy.
     */
    private void multiInstanceSetOption(String key, String value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65596, this, key, value) == null) {
            if (this.mInstanceID > 0 && MultiInstanceManager.getInstance() != null) {
                MultiInstanceManager.getInstance().updateStringOption(this.mInstanceID, key, value);
            }
            if (isEnableMultiInstanceStrategyNew() && this.mState != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                this.mState.setOption(key, value);
            }
        }
    }

    /**
     * Turns configured filters into the opt-use-filters option. If ALPHA_VIDEO is present, only it
     * is listed. Otherwise each filter's toString is appended with ";", except HIAI_SR, which sets
     * hiai-switch and mc_offsurface_all to 1 instead. Example: blur plus HIAI_SR gives the blur
     * name with ";" and both HIAI flags.
     */
    private void updateFiltersToOptions(Map<String, String> options) {
        Interceptable interceptable = $ic;
        if (!(interceptable == null || interceptable.invokeL(65608, this, options) == null)) {
            return;
        }
        CyberLog.d(TAG, "updateFiltersToOptions begin.");
        if (options == null) {
            return;
        }
        // Used as a found flag, set to 1 once ALPHA_VIDEO is found.
        int i = 0;
        // Native frame scaling is switched off first and turned back on only when
        // VIDEO_GAUSS_BG_BLUR is configured.
        if (this.mPlayerView != null) {
            this.mPlayerView.setNativeScaleFrame(false);
        }
        if (this.mSessionConfig.filterConfigItem != null) {
            StringBuilder sb = new StringBuilder();
            Iterator<FilterConfig> it = this.mSessionConfig.filterConfigItem.getFilterConfigs().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                FilterConfig filterConfig = it.next();
                if (filterConfig.type() == DuMediaPlayConstants.DuMediaEffectFilter.ALPHA_VIDEO) {
                    sb.append(filterConfig.type().toString());
                    sb.append(";");
                    i = 1;
                    break;
                }
            }
            if (i != 0) {
                options.put("opt-use-filters", sb.toString());
            } else {
                for (FilterConfig filterConfig2 : this.mSessionConfig.filterConfigItem.getFilterConfigs()) {
                    if (filterConfig2.type() == DuMediaPlayConstants.DuMediaEffectFilter.HIAI_SR) {
                        options.put("hiai-switch", "1");
                        options.put("mc_offsurface_all", "1");
                    } else {
                        sb.append(filterConfig2.type().toString());
                        sb.append(";");
                    }
                    if (filterConfig2.type() == DuMediaPlayConstants.DuMediaEffectFilter.VIDEO_GAUSS_BG_BLUR && this.mPlayerView != null) {
                        this.mPlayerView.setNativeScaleFrame(true);
                    }
                }
                options.put("opt-use-filters", sb.toString());
            }
            CyberLog.d(TAG, "updateFiltersToOptions filters: " + sb);
        }
    }

    /**
     * Replays buffered client info to the player in list order, skipping null items and null keys.
     */
    private void updateExternalInfoToPlayer() {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeV(65607, this) == null) && this.mPlayer != null) {
            ArrayList<CyberClientInfoManager.VideoClientInfoItem> clientInfoList = this.mClientInfoManager.getItemsList();
            if (clientInfoList != null) {
                int size = clientInfoList.size();
                for (int i = 0; i < size; i++) {
                    CyberClientInfoManager.VideoClientInfoItem item = clientInfoList.get(i);
                    if (!(item == null || item.getKey() == null)) {
                        this.mPlayer.setExternalInfo(item.getKey(), item.getData());
                    }
                }
            }
        }
    }

    /**
     * Creates a new client-info manager and snapshot list; used by the constructor and reset.
     */
    private void initDuPlayerSession() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65585, this) == null) {
            this.mClientInfoManager = new CyberClientInfoManager();
            this.mOnSnapShotCompleteListenerList = new ArrayList<>();
        }
    }

    /**
     * Passes the holder to a live player and records its surface for a registered instance. A null
     * holder records nothing.
     */
    @Override
    public void setDisplay(SurfaceHolder sh) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048625, this, sh) == null) {
            if (this.mPlayer != null) {
                this.mPlayer.setDisplay(sh);
            }
            if (this.mInstanceID > 0 && sh != null) {
                this.mState.updateSurface(sh.getSurface());
            }
        }
    }

    /**
     * Empty URLs are ignored. Others are parsed and opened without headers.
     */
    @Override
    public void setDataSource(String url) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048622, this, url) == null) {
            if (!TextUtils.isEmpty(url)) {
                setDataSource(Uri.parse(url), null);
            }
        }
    }

    /**
     * Opens the URI without headers or extra options.
     */
    @Override
    public void setDataSource(Uri uri) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048619, this, uri) == null) {
            setDataSource(uri, null);
        }
    }

    /**
     * Opens without extra options.
     */
    @Override
    public void setDataSource(Uri uri, Map<String, String> headers) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048620, this, uri, headers) == null) {
            setDataSource(uri, headers, null);
        }
    }

    /**
     * View-only. False without a view.
     */
    @Override
    public boolean setAllFilterEnable(boolean enable) {
        InterceptResult invokeZ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeZ = interceptable.invokeZ(1048616, this, enable)) != null) {
            return invokeZ.booleanValue;
        }
        if (this.mPlayerView != null) {
            return this.mPlayerView.setAllFilterEnable(enable);
        }
        return false;
    }

    /**
     * Tries the view first. Otherwise each config goes to the player and the results are ANDed, so
     * any failure or a missing player gives false, while an empty list gives true. Registered
     * instances record each config for rebuilds.
     */
    @Override
    public boolean updateFilterConfig(List<FilterConfig> configs) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048659, this, configs)) != null) {
            return invokeL.booleanValue;
        }
        boolean isSucess = false;
        if (this.mPlayerView != null) {
            isSucess = this.mPlayerView.updateFilterConfig(configs);
        }
        if (!isSucess) {
            isSucess = true;
            for (FilterConfig filterConfig : configs) {
                boolean isSucess2 = false;
                if (this.mPlayer != null) {
                    isSucess2 = this.mPlayer.updateFilterConfig(filterConfig.type().toString(), filterConfig.extraData());
                }
                isSucess &= isSucess2;
                if (this.mInstanceID > 0) {
                    this.mState.updateFilterConfig(filterConfig.type().toString(), filterConfig.extraData());
                }
            }
        }
        return isSucess;
    }

    /**
     * Passed to the view; ignored without one.
     */
    public void setZOrderMediaOverlay(boolean isOnTop) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048650, this, isOnTop) == null) {
            if (this.mPlayerView != null) {
                this.mPlayerView.setZOrderMediaOverlay(isOnTop);
            }
        }
    }

    /**
     * Ignored without a player or when a system proxy is set. Against the proxy stored in
     * mOptions: a new non-empty URL switches to it, an empty URL clears a stored one, and the same
     * URL or nothing stored does nothing. After a change it seeks 500 ms back, e.g. from 10000 to
     * 9500, and stores the new value.
     */
    @Override
    public void changeProxyDynamic(String proxyUrl) {
        String systemProxy;
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeL(1048577, this, proxyUrl) == null) && this.mPlayer != null) {
            if (!TextUtils.isEmpty(Utils.getSystemHttpProxy())) {
                return;
            }
            if (this.mOptions == null) {
                systemProxy = null;
            } else {
                systemProxy = this.mOptions.get("http_proxy");
            }
            if (!TextUtils.isEmpty(proxyUrl)) {
                if (!proxyUrl.equals(systemProxy)) {
                    this.mPlayer.changeProxyDynamic(proxyUrl, true);
                } else {
                    return;
                }
            } else if (!TextUtils.isEmpty(systemProxy)) {
                this.mPlayer.changeProxyDynamic(null, false);
            } else {
                return;
            }
            this.mPlayer.seekTo(getCurrentPosition2() - 500);
            if (this.mOptions != null) {
                this.mOptions.put("http_proxy", proxyUrl);
            }
        }
    }

    /**
     * Passes straight to the player without touching mOptions or seeking.
     */
    @Override
    public void changeProxyDynamic(String proxyUrl, boolean isSwitchBack) {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeLZ(1048578, this, proxyUrl, isSwitchBack) == null) && this.mPlayer != null) {
            this.mPlayer.changeProxyDynamic(proxyUrl, isSwitchBack);
        }
    }

    /**
     * Does the setup that needs a created player: reactivate a destroyed instance, prepare, set
     * SDK state 1, enable configured filters, pick the output surface, and apply screen-on, mute,
     * speed, looping and buffered external info. Finally the elapsed time is recorded. Calls
     * without a player do nothing.
     */
    @Override
    public void prepareAsync() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048609, this) == null) {
            CyberLog.d(TAG, "prepareAsync begin.");
            if (this.mPlayer != null) {
                // Must run before prepareAsync so the player has a live provider to prepare.
                handleDestoryedInstance();
                long start = System.currentTimeMillis();
                this.mPlayer.prepareAsync();
                this.mPlayerState.sdkStateChangeTo(1);
                if (this.mSessionConfig.filterConfigItem != null) {
                    for (FilterConfig filterConfig : this.mSessionConfig.filterConfigItem.getFilterConfigs()) {
                        if (filterConfig.isEnable()) {
                            setFilterEnable(filterConfig.type(), true);
                        }
                        // ALPHA_VIDEO needs the view's alpha support, so this line uses
                        // mPlayerView without a null check.
                        if (filterConfig.type() == DuMediaPlayConstants.DuMediaEffectFilter.ALPHA_VIDEO) {
                            this.mPlayerView.setAlphaEnable();
                        }
                    }
                    updateFilterConfig(this.mSessionConfig.filterConfigItem.getFilterConfigs());
                }
                Surface surface = null;
                // Multi-render uses the placeholder. Otherwise the caller's external surface wins
                // over a fresh view surface, which is still created and stored in mSurface for
                // later swaps.
                if (!this.mSessionConfig.multiRender || this.mPlaceHolderSurface == null) {
                    if (this.mPlayerView != null) {
                        Surface newSurface = this.mPlayerView.createNewSurface();
                        this.mSurface = newSurface;
                        CyberLog.d(TAG, "prepareAsync, s:" + newSurface + " mCyberPlayer:" + this.mPlayer);
                        if (this.mExternalSurface != null && this.mExternalSurface.get() != null) {
                            CyberLog.d(TAG, "prepareAsync, ExternalSurface:" + this.mExternalSurface.get() + " isValid:" + this.mExternalSurface.get().isValid());
                            this.mPlayer.setSurface(this.mExternalSurface.get());
                            surface = this.mExternalSurface.get();
                        } else if (newSurface != null) {
                            this.mPlayer.setSurface(newSurface);
                            surface = newSurface;
                        }
                    }
                } else {
                    this.mPlayer.setSurface(this.mPlaceHolderSurface);
                    surface = this.mPlaceHolderSurface;
                }
                if (this.mInstanceID > 0) {
                    this.mState.updateSurface(surface);
                }
                this.mPlayer.setScreenOnWhilePlaying(true);
                if (isEnableMultiInstanceStrategyNew() && this.mInstanceID > 0) {
                    MediaInstanceState mediaInstanceState = this.mState;
                    if (mediaInstanceState != null) {
                        mediaInstanceState.setScreenOnWhilePlaying(true);
                    }
                }
                if (this.mSessionConfig.mute) {
                    this.mPlayer.muteOrUnmuteAudio(true);
                }
                // Exact comparison: only a configured speed other than exactly 1.0 is sent.
                if (this.mSessionConfig.speed != 1.0f) {
                    this.mPlayer.setSpeed(this.mSessionConfig.speed);
                }
                if (this.mSessionConfig.isLooping) {
                    this.mPlayer.setLooping(true);
                }
                updateExternalInfoToPlayer();
                long cost = System.currentTimeMillis() - start;
                CyberLog.i(TAG, "prepareAsync end Thread:" + Thread.currentThread().getName() + " cost:" + cost);
                setStatisticInfoInternal(20513, "prepare_async", "" + cost);
            }
        }
    }

    /**
     * Central source setup. It stores the source and merges options, replaces the previous player
     * with a new one, and attaches the reduce helper when MediaPlayer reduction is enabled and the
     * core is not loaded. It applies pending clarity, builds and pushes the option map, then sets
     * the source. Options are pushed before the source so the player has them when opening it.
     */
    @Override
    public void setDataSource(Uri uri, Map<String, String> headers, Map<String, String> options) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048621, this, uri, headers, options) == null) {
            CyberLog.d(TAG, "setDataSource() begin.");
            this.mUri = uri;
            this.mHeaders = headers;
            long timestamp = System.currentTimeMillis();
            this.mSetDataSourceBeginTime = timestamp;
            // Merged into the persistent mOptions, so these options also apply to later sources
            // until reset, stopPlayback or destroy clears them.
            if (options != null) {
                this.mOptions.putAll(options);
            }
            PlayerConfigManager.startRequestPlayerServerCfg();
            handlerLastPlay();
            if (this.mPlayer == null) {
                this.mPlayer = createPlayer();
                this.mCreatePlayerCostTime = System.currentTimeMillis() - this.mSetDataSourceBeginTime;
                // Restarted after creation, so client-set-url-time reflects the time the new
                // player exists.
                timestamp = System.currentTimeMillis();
                CyberLog.i(TAG, "setDataSource createPlayer end costTime:" + this.mCreatePlayerCostTime);
            }
            setSdkInterface();
            // Created after createPlayer so the helper gets the new player's ComponentListener.
            if (this.mMpReduceHelper == null && MediaPlayerReduceHelper.isMpReduceEnable() && !DuMediaInstall.isCoreLoaded()) {
                Utils.isAppInDebugMode();
                this.mMpReduceHelper = new MediaPlayerReduceHelper(this.mComponentListener, System.currentTimeMillis());
            }
            if (this.mClarityInfo != null) {
                this.mPlayer.setClarityInfo(this.mClarityInfo);
                if (this.mInstanceID > 0) {
                    this.mState.setClarityInfo(this.mClarityInfo);
                }
            }
            // Built fresh so the per-call keys below do not end up in mOptions.
            Map allOptions = new HashMap();
            if (this.mOptions != null) {
                for (String key : this.mOptions.keySet()) {
                    allOptions.put(key, this.mOptions.get(key));
                }
            }
            allOptions.put("client-set-url-time", "" + timestamp);
            if (this.mIsNeedMediacodecConfigRetry) {
                allOptions.put("mediacodec-config-need-retry", String.valueOf(1));
            }
            // Render types 2 and 3 get MediaCodec surface-update and auto-rotate set to 1. The
            // same types are the ones onHDRInfo treats as able to show HDR.
            if (this.mSessionConfig.renderType == 2 || this.mSessionConfig.renderType == 3) {
                allOptions.put("mediacodec-surface-update", String.valueOf(1));
                allOptions.put("mediacodec-auto-rotate", String.valueOf(1));
            }
            updateFiltersToOptions(allOptions);
            this.mPlayer.setOptions(allOptions);
            multiInstanceSetOptions(allOptions);
            CyberLog.i(TAG, "setDataSource setOptions costTime:" + (System.currentTimeMillis() - timestamp));
            long msecSetDataSource = System.currentTimeMillis();
            // Registered instances record the same source so a rebuild reopens it.
            this.mPlayer.setDataSource(this.mContext, this.mUri, headers);
            this.mSetDataSourceCostTime = System.currentTimeMillis() - msecSetDataSource;
            CyberLog.i(TAG, "setDataSource costTime:" + this.mSetDataSourceCostTime);
            if (this.mInstanceID > 0) {
                this.mState.updateDataSource(this.mContext, this.mUri, headers);
            }
        }
    }

    /**
     * A started player is paused first, so the step shows one frame and stays paused.
     */
    @Override
    public void stepToNextFrame() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048653, this) == null) {
            if (this.mPlayer != null) {
                handleDestoryedInstance();
                this.mPlayerState.print("stepToNextFrame");
                if (this.mPlayerState.isSdkCurrentStart()) {
                    pause();
                }
                this.mPlayer.stepToNextFrame();
            }
        }
    }

    /**
     * Stops playback but keeps the session reusable. It releases the player and drops filter
     * config, state, surfaces, multi-render views, options, headers, client info, clarity, reduce
     * helper, timings and flags. Caller listeners and the view survive, so a new setDataSource can
     * follow.
     */
    @Override
    public void stopPlayback() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048654, this) == null) {
            CyberLog.i(TAG, "stopPlayback mPlayer:" + this.mPlayer);
            if (this.mPlayer != null) {
                this.mPlayer.stop();
                this.mPlayer.release();
                resetBlockOnInfoList();
                multiInstanceAfterRelease();
                this.mPlayer = null;
            }
            this.mSessionConfig.filterConfigItem = null;
            this.mPlayerState.reset();
            this.mPlayerState.print("stopPlayback");
            if (this.mPlayerView != null) {
                this.mPlayerView.setNativeScaleFrame(false);
                // A DuMediaGlSurfaceView is only released, not reset; other render views get both.
                if (!(this.mPlayerView.getRenderView() instanceof DuMediaGlSurfaceView)) {
                    this.mPlayerView.reset();
                }
                this.mPlayerView.release();
            }
            this.mComponentListener = null;
            cleanMultiPlayerViews(this.mMultiPlayerViews);
            if (this.mPlaceHolderSurface != null) {
                this.mPlaceHolderSurface.release();
                this.mPlaceHolderSurface = null;
            }
            this.mCreatePlayerCostTime = 0;
            this.mSetDataSourceCostTime = 0;
            if (this.mOptions != null) {
                this.mOptions.clear();
            }
            if (this.mHeaders != null) {
                this.mHeaders.clear();
            }
            if (this.mClientInfoManager != null) {
                this.mClientInfoManager.clear();
            }
            this.mClarityInfo = null;
            if (this.mSurface != null) {
                this.mSurface.release();
                this.mSurface = null;
            }
            this.mExternalSurface = null;
            if (this.mMpReduceHelper != null) {
                this.mMpReduceHelper.release();
                this.mMpReduceHelper = null;
            }
            this.mIsSwitchFromMediaPlayer = false;
            this.mIsFirstStartPlay = false;
            this.mIsFrameDrawed = false;
            this.mSeekWhenPrepared = -1;
        }
    }

    /**
     * Kept in the config so the next player gets it in prepareAsync. A live player and a
     * registered instance are updated too.
     */
    @Override
    public void setSpeed(float speed) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeF(1048645, this, speed) == null) {
            CyberLog.i(TAG, "setSpeed()");
            this.mSessionConfig.speed = speed;
            if (this.mPlayer != null) {
                this.mPlayer.setSpeed(speed);
            } else {
                CyberLog.i(TAG, "setSpeed must call after setVideoPath or setVideoURI");
            }
            if (this.mInstanceID > 0 && this.mState != null) {
                this.mState.updatePlaySpeed(speed);
            }
        }
    }

    /**
     * Applied only to a live player and not stored in the config or the instance record.
     */
    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        Interceptable interceptable = $ic;
        if (!(interceptable == null || interceptable.invokeCommon(1048649, this, new Object[]{Float.valueOf(leftVolume), Float.valueOf(rightVolume)}) == null) || this.mPlayer == null) {
            return;
        }
        this.mPlayer.setVolume(leftVolume, rightVolume);
    }

    /**
     * 0 until a player exists. Width follows the same rule.
     */
    @Override
    public int getVideoHeight() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048598, this)) != null) {
            return invokeV.intValue;
        }
        if (this.mPlayer != null) {
            return this.mPlayer.getVideoHeight();
        }
        return 0;
    }

    @Override
    public int getVideoWidth() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048599, this)) != null) {
            return invokeV.intValue;
        }
        if (this.mPlayer != null) {
            return this.mPlayer.getVideoWidth();
        }
        return 0;
    }

    /**
     * Handles info 11011. For a positive value, render types other than 2 and 3 warn 11016, types
     * 2 and 3 warn 11014 when the device check returns 0 or less, and the caller's reply to 11011
     * is returned. For 0 or less, types 2 and 3 warn 11013 and true is returned. Warnings go to
     * statistics type 20488 and to the caller. Without a caller listener, false is returned.
     */
    private boolean onHDRInfo(int info) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(65599, this, info)) != null) {
            return invokeI.booleanValue;
        }
        int warnningType = 0;
        Integer infoObject = 0;
        int videoWidth = 0;
        int videoHeight = 0;
        if (this.mPlayer != null) {
            videoWidth = this.mPlayer.getVideoWidth();
            videoHeight = this.mPlayer.getVideoHeight();
        }
        if (this.mOnInfoListener == null) {
            return false;
        }
        int renderType = this.mSessionConfig.renderType;
        boolean ignoreInfo = true;
        if (info > 0) {
            if (!(renderType == 2 || renderType == 3)) {
                warnningType = 11016;
            } else if (DuMediaUtils.getDeviceHDRSupported(info, videoWidth, videoHeight) <= 0) {
                warnningType = 11014;
            }
            // The warning below follows this 11011 report. Example: value 1 under render type 1
            // sends 11011, then 11016.
            ignoreInfo = this.mOnInfoListener.onInfo(11011, info, infoObject);
        } else if (renderType == 2 || renderType == 3) {
            warnningType = 11013;
        }
        if (warnningType != 0) {
            Map<String, String> statisticsMap = new HashMap<>();
            statisticsMap.put("type", "20488");
            statisticsMap.put("hdr_warnning_msg", "" + warnningType);
            if (this.mPlayer != null) {
                this.mPlayer.setExternalInfo("statistics_info", statisticsMap);
            }
            this.mOnInfoListener.onInfo(warnningType, info, infoObject);
        }
        return ignoreInfo;
    }

    /**
     * Returns the flag read at class load, under the class lock.
     */
    public static boolean isEnableMultiInstance() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65586, null)) != null) {
            return invokeV.booleanValue;
        }
        synchronized (DuPlaySession.class) {
            if (!sEnableMultiInstance) {
                return false;
            }
            return true;
        }
    }

    /**
     * Gates the newer state-saving paths: options kept in mState, the saved fallbacks for
     * duration, speed and decode mode, and reactivation after destruction.
     */
    public static boolean isEnableMultiInstanceStrategyNew() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65587, null)) != null) {
            return invokeV.booleanValue;
        }
        synchronized (DuPlaySession.class) {
            if (!sEnableMultiInstanceStrategyNew) {
                return false;
            }
            return true;
        }
    }

    /**
     * Together with the global flag, allows sessions to register their players as instances.
     */
    public static boolean isEnableSessionManageMultiInstance() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65588, null)) != null) {
            return invokeV.booleanValue;
        }
        synchronized (DuPlaySession.class) {
            if (!sEnableSessionManageMultiInstance) {
                return false;
            }
            return true;
        }
    }

    /**
     * Zeroes every tracked code so the first occurrence on the next player is forwarded again.
     * Keys are kept.
     */
    private void resetBlockOnInfoList() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65602, this) == null) {
            CyberLog.e(TAG, "resetBlockOnInfoList");
            for (Integer key : this.mBlockOnInfoList.keySet()) {
                this.mBlockOnInfoList.put(key, 0);
            }
        }
    }

    /**
     * Reads the player's value, not the config, so it is false without a player.
     */
    @Override
    public boolean isLooping() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048601, this)) == null) {
            if (this.mPlayer != null) {
                return this.mPlayer.isLooping();
            }
            return false;
        }
        return invokeV.booleanValue;
    }

    /**
     * Returns null for a null config; otherwise builds a session with its view but no player yet.
     */
    public static DuPlaySession create(DuPlaySessionConfig config) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65581, null, config)) != null) {
            return (DuPlaySession) invokeL.objValue;
        }
        if (config == null) {
            return null;
        }
        return new DuPlaySession(config);
    }

    /**
     * Sets the sentinels: no pending switch, seek -1, mode 3, no instance. It builds the surface
     * listener and a reset DuPlayerState, applies the config and context, and creates the buffers
     * and the view. The player waits for setDataSource. On the interceptor path the body is
     * skipped when the result flags have bit 0 set.
     */
    private DuPlaySession(DuPlaySessionConfig duMediaPlaySessionConfig) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{duMediaPlaySessionConfig};
            interceptable.invokeUnInit(65537, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
        this.mSwitchSourceWhenPrepared = Integer.MIN_VALUE;
        this.mOptions = new HashMap<>();
        this.mSetDataSourceBeginTime = 0;
        this.mCreatePlayerCostTime = 0;
        this.mSetDataSourceCostTime = 0;
        this.mIsNeedMediacodecConfigRetry = false;
        this.mClarityInfo = null;
        this.mSurface = null;
        this.mExternalSurface = null;
        this.mIsFirstStartPlay = false;
        this.mIsFrameDrawed = false;
        this.mIsSwitchFromMediaPlayer = false;
        this.mSeekWhenPrepared = -1;
        this.mSeekMode = 3;
        this.mInstanceID = 0;
        this.resumeTimes = 0;
        this.mRemoteFileChangedRetryNum = 0;
        this.mDestoryed = false;
        this.mTimestamp = 0;
        this.mBlockOnInfoList = new HashMap<>();
        // Keeps the player on the view's current surface as it is created, changed and destroyed.
        // Registered instances record each change for rebuilds.
        this.mCyberSurfaceListener = new IDuMediaRenderView.ICyberSurfaceListener() {
            @Override
            public Object getSurface() {
                // Multi-render hands out the placeholder. Otherwise there is no surface while no
                // URI is set, or when mSurface is null or no longer valid.
                if (DuPlaySession.this.mSessionConfig.multiRender && DuPlaySession.this.mPlaceHolderSurface != null) {
                    return DuPlaySession.this.mPlaceHolderSurface;
                }
                boolean isMediaProjection = DuPlaySession.this.mUri == null;
                CyberLog.d(DuPlaySession.TAG, "getSurface, isMediaProjection: " + isMediaProjection);
                if (isMediaProjection) {
                    return null;
                }
                if (DuPlaySession.this.mSurface != null && DuPlaySession.this.mSurface.isValid()) {
                    CyberLog.d(DuPlaySession.TAG, "getSurface valid for attachViewToPlayer");
                    return DuPlaySession.this.mSurface;
                }
                return null;
            }

            // Re-sets the stored mSurface on the player; the surface and size passed in are only
            // logged.
            @Override
            public void onSurfaceChanged(Object surface, int width, int height) {
                Surface s = DuPlaySession.this.mSurface;
                CyberLog.d(DuPlaySession.TAG, "bindViewToPlayer onSurfaceChanged w:" + width + " h:" + height + " s:" + s + " mCyberPlayer:" + DuPlaySession.this.mPlayer);
                if (DuPlaySession.this.mPlayer != null) {
                    DuPlaySession.this.mPlayer.setSurface(s);
                }
                if (DuPlaySession.this.mInstanceID > 0) {
                    DuPlaySession.this.mState.updateSurface(s);
                }
            }

            // Clears the stored surface if a frame was already drawn, so the old image is not
            // shown, then attaches it to the player.
            @Override
            public void onSurfaceCreated(Object surface, int width, int height) {
                Surface s = DuPlaySession.this.mSurface;
                CyberLog.d(DuPlaySession.TAG, "bindViewToPlayer onSurfaceCreated s:" + s + " mCyberPlayer:" + DuPlaySession.this.mPlayer + " isFrameDrawed:" + DuPlaySession.this.mIsFrameDrawed + " w:" + width + " h:" + height);
                if (DuPlaySession.this.mPlayer != null) {
                    if (DuPlaySession.this.mIsFrameDrawed && DuPlaySession.this.mSurface != null) {
                        Utils.clearSurface(DuPlaySession.this.mSurface);
                    }
                    DuPlaySession.this.mPlayer.setSurface(s);
                }
                if (DuPlaySession.this.mInstanceID > 0) {
                    DuPlaySession.this.mState.updateSurface(s);
                }
            }

            // Clears the last image, drops mSurface and detaches the player, then seeks the player
            // to its current position. Registered instances record that there is no surface.
            @Override
            public void onSurfaceDestroyed(Object surface) {
                CyberLog.d(DuPlaySession.TAG, "bindViewToPlayer onSurfaceDestroyed, s:" + DuPlaySession.this.mSurface);
                if (DuPlaySession.this.mIsFrameDrawed && DuPlaySession.this.mSurface != null) {
                    Utils.clearSurface(DuPlaySession.this.mSurface);
                }
                DuPlaySession.this.mSurface = null;
                if (DuPlaySession.this.mPlayer != null) {
                    DuPlaySession.this.mPlayer.setSurface(null);
                    DuPlaySession.this.mPlayer.seekTo(DuPlaySession.this.getCurrentPosition2());
                }
                if (DuPlaySession.this.mInstanceID > 0) {
                    DuPlaySession.this.mState.updateSurface(null);
                }
            }
        };
        this.mPlayerState = new DuPlayerState();
        this.mPlayerState.reset();
        setPlaySessionConfig(duMediaPlaySessionConfig);
        initDuPlayerSession();
        this.mPlayerView = DuPlayerView.create(this.mContext, this.mCyberSurfaceListener, duMediaPlaySessionConfig);
        CyberLog.d(TAG, "DuPlaySession(sessionConfig), " + duMediaPlaySessionConfig + ", mPlayerView: " + this.mPlayerView);
    }
}
