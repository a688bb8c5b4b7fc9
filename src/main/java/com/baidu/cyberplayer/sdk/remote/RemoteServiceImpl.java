/*
 * Serves as the binder-side factory and command endpoint of a remote player process. Every
 * incoming call first consults the static hook $ic, and runs its own body only when that hook is
 * absent or returns null. Creation calls check that the kernel is loaded, then return new binder
 * objects built around the shared host service. Config, cache, prefetch and install calls are
 * forwarded to static core helpers or to the host service. The object also registers itself as the
 * core's prefetch and downloader-info listener, and fans those events out to the cross-process
 * listeners held in two callback lists.
 */
package com.baidu.cyberplayer.sdk.remote;

import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.baidu.cyberplayer.sdk.AbstractDuMediaRemotePlayerService;
import com.baidu.cyberplayer.sdk.CyberLog;
import com.baidu.cyberplayer.sdk.CyberPlayerCoreInvoker;
import com.baidu.cyberplayer.sdk.DuMediaPrefetchBase;
import com.baidu.cyberplayer.sdk.MediaCache;
import com.baidu.cyberplayer.sdk.MediaPrefetch;
import com.baidu.cyberplayer.sdk.PlayerConfigManager;
import com.baidu.cyberplayer.sdk.Utils;
import com.baidu.cyberplayer.sdk.downloadcore.DuMediaDownloaderInfoBase;
import com.baidu.cyberplayer.sdk.extractor.RemoteExtractor;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.LinkedHashMap;

/**
 * Acts both as the binder stub clients call into and as the in-process listener the core calls
 * back. This lets one object relay core events to every registered remote client.
 */
public class RemoteServiceImpl extends IRemotePlayerFactory.Stub implements
        DuMediaPrefetchBase.OnPrefetchListener, DuMediaDownloaderInfoBase.OnDownloaderInfoListener {

    /**
     * Optional static hook. When set and it returns a non-null result for a call, that result
     * replaces the method's own logic.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public static final String TAG = "RemoteServiceImpl";
    /**
     * Host service handed to every created player, downloader and extractor. The constructor
     * accepts null; only the install methods check for it.
     */
    public AbstractDuMediaRemotePlayerService mRemoteService;
    /**
     * Remote prefetch listeners. RemoteCallbackList drops entries whose client process has died,
     * so no manual cleanup is done here.
     */
    public RemoteCallbackList<IPrefetchListener> mListenerList =
            new RemoteCallbackList<IPrefetchListener>();
    /**
     * Remote downloader-info listeners. They are only registered, and only notified, while the app
     * is in debug mode.
     */
    public RemoteCallbackList<IDownloaderInfoListener> mDownloaderInfoListenerList =
            new RemoteCallbackList<IDownloaderInfoListener>();
    /**
     * Stays null unless setDuMediaInstallListener runs while the app is in debug mode.
     */
    public IDuMediaInstallListener mInstallListener = null;

    public RemoteServiceImpl(AbstractDuMediaRemotePlayerService remoteService) {
        this.mRemoteService = remoteService;
    }

    @Override
    public IBinder createPlayer2(IDuMediaPlayerClient client, int handler) {
        // Hook check shared by all value-returning methods. A non-null result short-circuits; a
        // null result falls through to the normal body.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLI(1048579, this, client, handler);
            if (result != null) {
                return (IBinder) result.objValue;
            }
        }
        IBinder iBinder = null;
        // Without a loaded kernel no player is built, and the client receives a null binder.
        if (!CyberPlayerCoreInvoker.isLoaded(1)) {
            CyberLog.w(TAG, "RemotePlayer has not load kernel, create failed!");
            return null;
        }
        RemotePlayer2 remotePlayer = new RemotePlayer2(client, handler, this.mRemoteService);
        // setUp must succeed before the object is exposed. On failure, iBinder stays null, so the
        // client cannot tell this case apart from a missing kernel.
        if (remotePlayer.setUp()) {
            iBinder = remotePlayer;
        } else {
            CyberLog.e(TAG, "RemotePlayer2 setUp failed!");
        }
        return iBinder;
    }

    @Override
    public IBinder createDownloader(int versionCode, String ua,
            DuMediaPrefetchOptions headers) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeILL(1048577, this, versionCode, ua, headers);
            if (result != null) {
                return (IBinder) result.objValue;
            }
        }
        // Same kernel gate as createPlayer2. The downloader needs no setup step, so once the
        // kernel is loaded it is returned directly.
        if (!CyberPlayerCoreInvoker.isLoaded(1)) {
            CyberLog.w(TAG, "RemoteDownloader has not load kernel, create failed!");
            return null;
        }
        return new RemoteDownloader(versionCode, ua, headers, this.mRemoteService);
    }

    @Override
    public IBinder createExtractor() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (IBinder) result.objValue;
            }
        }
        if (!CyberPlayerCoreInvoker.isLoaded(1)) {
            CyberLog.w(TAG, "RemoteExtractor has not load kernel, create failed!");
            return null;
        }
        // Apart from the kernel gate, the extractor only needs the host service.
        return new RemoteExtractor(this.mRemoteService);
    }

    @Override
    public boolean updatePlayerConfig(String playerConfig) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048600, this, playerConfig);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // The result of the config update is not inspected, so this method reports true whenever
        // the hook does not intervene.
        PlayerConfigManager.getInstance().updatePlayerConfig(playerConfig);
        return true;
    }

    @Override
    public void setPrefetchListener(IPrefetchListener listener) {
        Interceptable interceptable = $ic;
        // For void methods, the hook intervenes by returning non-null, in which case the body is
        // skipped.
        if (interceptable == null || interceptable.invokeL(1048599, this, listener) == null) {
            // Registers this object with the core on every call, even when listener is null, so
            // core prefetch events always route through onPrefetchStatusChanged.
            CyberPlayerCoreInvoker.setPrefetchListener(this);
            if (listener != null) {
                this.mListenerList.register(listener);
            }
        }
    }

    @Override
    public void setDownloaderInfoListener(IDownloaderInfoListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048597, this, listener) == null) {
            // Outside debug mode, both the core registration and the client registration are
            // skipped, and the call does nothing.
            if (Utils.isAppInDebugMode()) {
                CyberPlayerCoreInvoker.setDownloaderInfoListener(this);
                if (listener != null) {
                    this.mDownloaderInfoListenerList.register(listener);
                }
            }
        }
    }

    @Override
    public void sendGlobalCommond(String key, int val, long size, String path,
            DuMediaPrefetchOptions optionEx) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048589, this, new Object[] {key,
                Integer.valueOf(val), Long.valueOf(size), path, optionEx}) == null) {
            // Forwards the command and all its arguments unchanged to the core.
            CyberPlayerCoreInvoker.sendGlobalCommond(key, val, size, path, optionEx);
        }
    }

    @Override
    public void sendGlobalCommondAsync(String key, int val, long size, String path,
            DuMediaPrefetchOptions optionEx) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048590, this, new Object[] {key,
                Integer.valueOf(val), Long.valueOf(size), path, optionEx}) == null) {
            // Delegates on the calling thread to the synchronous version. That version passes
            // through its own hook check.
            sendGlobalCommond(key, val, size, path, optionEx);
        }
    }

    @Override
    public long calculateVideoCacheSizeCanBeCleared() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.longValue;
            }
        }
        // Answered directly by the media cache, without a kernel-loaded check.
        return MediaCache.getVideoCacheSizeCanBeCleared();
    }

    @Override
    public void setDuMediaInstallListener(IDuMediaInstallListener installListener) {
        Interceptable interceptable = $ic;
        // Both conditions must hold: the hook did not intervene, and the app is in debug mode.
        // Otherwise the previous listener is kept.
        if ((interceptable == null || interceptable.invokeL(1048598, this, installListener) == null) &&
                Utils.isAppInDebugMode()) {
            this.mInstallListener = installListener;
        }
    }

    @Override
    public void onPrefetchStatusChanged(String prefetchUrl, boolean fromCache, int prefetchState,
            String filePath) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048583, this, new Object[] {prefetchUrl,
                Boolean.valueOf(fromCache), Integer.valueOf(prefetchState), filePath}) == null) {
            // beginBroadcast must not be nested on the same list. Locking the list serialises
            // concurrent core callbacks so each broadcast finishes before the next begins.
            synchronized (this.mListenerList) {
                // The returned count fixes how many listeners this round sees. Registrations made
                // during the loop wait for the next broadcast.
                int i = this.mListenerList.beginBroadcast();
                CyberLog.i(TAG, "[PrefetchCallback]onPrefetchStatus num:" + i);
                for (int j = 0; j < i; j++) {
                    try {
                        this.mListenerList.getBroadcastItem(j).onPrefetchStatusChanged(prefetchUrl,
                                fromCache, prefetchState, filePath);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                // Must follow every beginBroadcast, or later broadcasts on this list fail.
                this.mListenerList.finishBroadcast();
            }
        }
    }

    @Override
    public void onDownloadTaskMessageCallback(int code, String msg) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048582, this, code, msg) == null) {
            // Mirrors the debug gate in setDownloaderInfoListener, so messages arriving in release
            // mode are dropped before any locking.
            if (!Utils.isAppInDebugMode()) {
                return;
            }
            // Same lock-and-broadcast pattern as the prefetch callback, applied to the
            // downloader-info list.
            synchronized (this.mDownloaderInfoListenerList) {
                int n = this.mDownloaderInfoListenerList.beginBroadcast();
                for (int j = 0; j < n; j++) {
                    try {
                        this.mDownloaderInfoListenerList.getBroadcastItem(j)
                                .onMessageCallback(code, msg);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                this.mDownloaderInfoListenerList.finishBroadcast();
            }
        }
    }

    @Override
    public boolean remoteInstallSuccess() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048588, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // With no host service, or if the service throws, the client is told the install did not
        // succeed rather than receiving an exception.
        if (this.mRemoteService == null) {
            return false;
        }
        try {
            return this.mRemoteService.installSuccess();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void remoteInstallNewTypeAsync(int type) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048587, this, type) == null) {
            CyberLog.i(TAG, "remote remoteInstallNewTypeAsync installType:" + type);
            // Runs the synchronous install on the calling thread after logging. Its own hook check
            // still applies.
            remoteInstallNewType(type);
        }
    }

    @Override
    public void remoteInstallNewType(int type) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048586, this, type) == null) {
            CyberLog.i(TAG, "remote remoteInstallNewType installType:" + type);
            // Reads the field once, so the null check and the call both use the same reference.
            AbstractDuMediaRemotePlayerService remoteService = this.mRemoteService;
            if (remoteService == null) {
                return;
            }
            try {
                // Exceptions from the service are printed and swallowed, so the binder call
                // returns normally.
                remoteService.remoteInstallNewType(type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getNetworkRank() throws RemoteException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048580, this);
            if (result != null) {
                return result.intValue;
            }
        }
        // Returned from the core as is; this method adds no kernel-loaded check.
        return CyberPlayerCoreInvoker.getNetworkRank();
    }

    @Override
    public void prefetchAsync(String url, String ua, String headers, int type, int prefetchTime,
            int netSpeed, String sn, int enable, int enableKernelNet, int enableCyberP2P,
            int videoOrAudio, DuMediaPrefetchOptions duMediaPrefetchOptions) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048585, this, new Object[] {url, ua, headers,
                Integer.valueOf(type), Integer.valueOf(prefetchTime), Integer.valueOf(netSpeed),
                sn, Integer.valueOf(enable), Integer.valueOf(enableKernelNet),
                Integer.valueOf(enableCyberP2P), Integer.valueOf(videoOrAudio),
                duMediaPrefetchOptions}) == null) {
            CyberLog.i(TAG, "remote prefetchAsync url:" + url);
            // Delegates to prefetch on the calling thread, with every argument passed through
            // unchanged.
            prefetch(url, ua, headers, type, prefetchTime, netSpeed, sn, enable, enableKernelNet,
                    enableCyberP2P, videoOrAudio, duMediaPrefetchOptions);
        }
    }

    @Override
    public boolean hasCacheFile(String filename) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048581, this, filename);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Answered by the core for the given file name, without checking that the kernel is
        // loaded.
        return CyberPlayerCoreInvoker.hasCacheFile(filename);
    }

    @Override
    public void prefetch(String url, String ua, String headers, int type, int prefetchTime,
            int netSpeed, String sn, int enable, int enableKernelNet, int enableCyberP2P,
            int videoOrAudio, DuMediaPrefetchOptions duMediaPrefetchOptions) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048584, this, new Object[] {url, ua, headers,
                Integer.valueOf(type), Integer.valueOf(prefetchTime), Integer.valueOf(netSpeed),
                sn, Integer.valueOf(enable), Integer.valueOf(enableKernelNet),
                Integer.valueOf(enableCyberP2P), Integer.valueOf(videoOrAudio),
                duMediaPrefetchOptions}) == null) {
            // type selects the action: 1 prefetches, 2 preconnects, and any other value does
            // nothing.
            if (type == 1) {
                CyberLog.i(TAG, "RemotePlayer prefetch");
                // Network initialisation is triggered only on the prefetch path; the preconnect
                // branch does not call it.
                CyberPlayerCoreInvoker.netInit();
                MediaPrefetch.PrefetchConfig config = new MediaPrefetch.PrefetchConfig();
                config.ua = ua;
                config.header = headers;
                // prefetchTime becomes the prefetch offset. The enable flags and videoOrAudio are
                // copied as user overrides.
                config.prefetchOffset = prefetchTime;
                config.stageType = sn;
                config.pcdnEnableByUser = enable;
                config.kernelNetEnableByUser = enableKernelNet;
                config.p2pEnableByUser = enableCyberP2P;
                config.pcdnTypeByUser = videoOrAudio;
                config.options = duMediaPrefetchOptions;
                MediaPrefetch.prefetch(url, netSpeed, config);
            } else if (type == 2) {
                CyberLog.i(TAG, "RemotePlayer preconnect");
                // Preconnect builds the same config minus prefetchOffset and options. For type 2,
                // prefetchTime and duMediaPrefetchOptions are therefore ignored.
                MediaPrefetch.PrefetchConfig config2 = new MediaPrefetch.PrefetchConfig();
                config2.ua = ua;
                config2.header = headers;
                config2.stageType = sn;
                config2.pcdnEnableByUser = enable;
                config2.kernelNetEnableByUser = enableKernelNet;
                config2.p2pEnableByUser = enableCyberP2P;
                config2.pcdnTypeByUser = videoOrAudio;
                MediaPrefetch.preConnect(url, netSpeed, config2);
            }
        }
    }

    @Override
    public void setAppOption(String key, String val) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048593, this, key, val) == null) {
            // Stored in the global player config manager, with no conditions attached.
            PlayerConfigManager.set(key, val);
        }
    }

    @Override
    public void setAppOptionAsync(String key, String val) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048594, this, key, val) == null) {
            // Delegates synchronously to setAppOption after its own hook check.
            setAppOption(key, val);
        }
    }

    @Override
    public void setAppCondition(String key, String val) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048591, this, key, val) == null) {
            // Sets a condition value in the config manager. Options registered with conditions can
            // match against these values.
            PlayerConfigManager.setCondition(key, val);
        }
    }

    @Override
    public void setAppConditionAsync(String key, String val) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048592, this, key, val) == null) {
            setAppCondition(key, val);
        }
    }

    @Override
    public void setAppOptionWithCond(String key, String val, String[] cond) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048595, this, key, val, cond) == null) {
            // cond holds key/value pairs; an odd-length array is ignored
            LinkedHashMap<String, String> conditions = new LinkedHashMap<>();
            // A null or odd-length array leaves the map empty, so the option is still set with no
            // conditions. For example, {"a","1","b","2"} yields a=1, b=2 in insertion order, and a
            // repeated key keeps its later value.
            if (cond != null && cond.length % 2 == 0) {
                for (int i = 0; i < cond.length; i += 2) {
                    conditions.put(cond[i], cond[i + 1]);
                }
            }
            // Always called, even when cond was rejected, passing the possibly empty condition
            // map.
            PlayerConfigManager.set(key, val, conditions);
        }
    }

    @Override
    public void setAppOptionWithCondAsync(String key, String val, String[] cond) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048596, this, key, val, cond) == null) {
            // Delegates synchronously to setAppOptionWithCond, with the same condition array.
            setAppOptionWithCond(key, val, cond);
        }
    }
}
