/*
 * Static entry points for the player's video file cache. They report its size and whether a URL is
 * cached, delete it, trim it, and adjust its storage quota when the app reports a new disk-usage
 * level; they also forward filecache settings to the player core as global commands. Deletion,
 * quota updates and auto-cleaning each run as a task on CyberTaskExecutor, guarded by a static
 * busy flag that the public method sets and the task clears. The delete and quota tasks read their
 * listener from a static field and finish while holding one of the two lock objects. Every method
 * first offers the call to the interceptor $ic and returns its result when one is given.
 */
package com.baidu.cyberplayer.sdk;

import androidx.annotation.NonNull;

import com.baidu.cyberplayer.sdk.config.CyberCfgManager;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

@Keep
public final class DuMediaCache {
    public static final String TAG = "DuMediaCache";
    /**
     * Listener of the delete in progress; deleteVideoCache sets it and the delete task clears it
     * when it finishes.
     */
    public static OnDeleteListener sDeleteListener;
    public static OnUpdateDiskQuotaComplete sUpdatingListener;
    /**
     * True from when a delete is scheduled until its task ends; while it is set, later delete
     * calls receive DeleteStatus.DELETING.
     */
    public static boolean sDeleting;
    /**
     * Busy flag for quota updates; while it is set, a new level change only triggers its callback
     * and schedules nothing.
     */
    public static boolean sUpdatingDiskQuota;
    /**
     * Busy flag for auto-cleaning; while it is set, doDiskAutoClean ignores new requests.
     */
    public static boolean sIsAutoDeleting;
    /**
     * Monitor held by the delete task while it sends, cleans, reports and resets;
     * UPDATE_QUOTA_LOCK plays the same role for the quota task.
     */
    public static Object DELETE_LOCK;
    public static Object UPDATE_QUOTA_LOCK;
    // Titan 热修复拦截入口
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        clinit:
        {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(-649524012,
                        "Lcom/baidu/cyberplayer/sdk/DuMediaCache;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // When bit 1 of the result flags is set, the intercepted initializer replaces
                    // this one, and the lock objects below are not created here.
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-649524012, "Lcom/baidu/cyberplayer/sdk/DuMediaCache;");
                        break clinit;
                    }
                }
            }
            DELETE_LOCK = new Object();
            UPDATE_QUOTA_LOCK = new Object();
        }
    }

    public DuMediaCache() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    @Keep
    public interface OnUpdateDiskQuotaComplete {
        void notifyCompletion();
    }

    @Keep
    public static final class DeleteStatus {
        public static Interceptable $ic;
        /**
         * Codes given to OnDeleteListener. DELETING answers a call made during a running delete,
         * and SUCCESS comes with the number of bytes freed.
         */
        public static final int DELETING = -2;
        public static final int SUCCESS = 0;
        public static final int DIR_NOT_EXIST = -1;
        public transient FieldHolder $fh;

        public DeleteStatus() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    @Keep
    public static final class DuMediaDiskLevel {
        public static Interceptable $ic;
        public static final int DISK_LEVEL_NORMAL = 0;
        /**
         * Disk-usage levels, from ample space to least; quotaWithLevel and the auto-clean task
         * branch on these values.
         */
        public static final int DISK_LEVEL_WARNING = 1;
        public static final int DISK_LEVEL_CRITICAL = 2;
        public transient FieldHolder $fh;

        public DuMediaDiskLevel() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    @Keep
    public interface OnDeleteListener {
        /**
         *
         * @param errorCode 错误码
         * @param doneSize 字节数 errorCode 为0时生效
         */
        void onDeleteComplete(int errorCode, long doneSize);
    }

    /**
     * 删除视频缓存，结果通过回调返回
     */
    public static void deleteVideoCache(@NonNull final OnDeleteListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65548, null, listener) != null) {
            return;
        }
        // 同一时间只能支持一次删除，多次调用回调都是deleting
        if (!sDeleting) {
            sDeleting = true;
            sDeleteListener = listener;
            CyberTaskExecutor.getInstance().executeSingleThread(new DuMediaCache$1());
        } else if (listener != null) {
            listener.onDeleteComplete(DeleteStatus.DELETING, 0);
        }
    }

    // 启动自清理策略
    public static void doDiskAutoClean(int oldState, final int newState) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeII(65549, null, oldState, newState) != null) {
            return;
        }
        // A request made while a clean is pending is dropped rather than queued.
        if (!sIsAutoDeleting) {
            sIsAutoDeleting = true;
            CyberTaskExecutor.getInstance().executeSingleThread(new DuMediaCache$3(newState));
        }
    }

    /**
     * 获取缓存大小
     */
    public static long getVideoCacheSize() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65550, null);
            if (result != null) {
                return result.longValue;
            }
        }
        // Without an interceptor result, the size comes straight from MediaCache.
        return MediaCache.getVideoCacheSize();
    }

    /**
     * 获取可清除缓存大小
     */
    public static long getVideoCacheSizeCanBeCleared() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65551, null);
            if (result != null) {
                return result.longValue;
            }
        }
        return MediaCache.getVideoCacheSizeCanBeCleared();
    }

    /**
     * 根据url判断对应的文件是否有缓存
     */
    public static boolean hasCacheFile(String url) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65552, null, url);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return CyberPlayerCoreInvoker.hasCacheFile(url);
    }

    /**
     * Auto-clean runs only when the config value disk_auto_clean_enable is 1 (its default), and at
     * most once per Utils.getCacheInterval(), compared against the millisecond gap since the
     * stored time of the last run.
     */
    public static void onAppDiskCacheChanged(int oldState, final int newState) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeII(65553, null, oldState, newState) != null) {
            return;
        }
        if (PlayerConfigManager.get(
                "disk_auto_clean_enable", 1) == 1) {
            long lastCacheTime = CyberCfgManager.getInstance().getPrefLong(
                    "cyber_last_disk_auto_clean_time", 0);
            final long currentTime = System.currentTimeMillis();
            if (lastCacheTime > 0) {
                if (currentTime - lastCacheTime > Utils.getCacheInterval()) {
                    doDiskAutoClean(oldState, newState);
                    // The time is saved even when doDiskAutoClean drops the request because a
                    // clean is still running, so the interval restarts anyway.
                    CyberCfgManager.getInstance().setPrefLong("cyber_last_disk_auto_clean_time", currentTime);
                }
            } else {
                doDiskAutoClean(oldState, newState);
                CyberCfgManager.getInstance().setPrefLong("cyber_last_disk_auto_clean_time", currentTime);
            }
        }
    }

    public static void onDiskUsageLevelChangedCallback(int oldState, final int newState,
                                                       @NonNull final OnUpdateDiskQuotaComplete cb) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeIIL(65554, null, oldState, newState, cb) != null) {
            return;
        }
        // Only one quota update runs at a time. A call made during one has its callback invoked at
        // once on the caller's thread, and its new level is not applied.
        if (!sUpdatingDiskQuota) {
            sUpdatingDiskQuota = true;
            sUpdatingListener = cb;
            CyberTaskExecutor.getInstance().executeSingleThread(new DuMediaCache$2(newState));
        } else if (cb != null) {
            cb.notifyCompletion();
        }
    }

    /**
     * Maps a disk level to a byte quota from player config. The defaults are 100 MiB (104,857,600
     * bytes) for critical, 200 MiB for warning and 300 MiB for normal; the normal default also
     * covers any unknown level, such as 5.
     */
    public static long quotaWithLevel(int level) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(65555, null, level);
            if (result != null) {
                return result.longValue;
            }
        }
        switch (level) {
            case DuMediaDiskLevel.DISK_LEVEL_CRITICAL:
                return PlayerConfigManager.get(
                        "storage_quota_critical", 100L * 1024 * 1024);
            case DuMediaDiskLevel.DISK_LEVEL_WARNING:
                return PlayerConfigManager.get(
                        "storage_quota_warning", 200L * 1024 * 1024);
            case DuMediaDiskLevel.DISK_LEVEL_NORMAL:
            default:
                return PlayerConfigManager.get(
                        "storage_quota_normal", 300L * 1024 * 1024);
        }
    }

    /**
     * 通知播放内核的filecache模块移除预约URL
     */
    public static void removeVideoReserveUrl(String url, boolean reserve) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLZ(65556, null, url, reserve) != null) {
            return;
        }
        // reserve becomes the int argument, 1 or 0, and the URL travels as the string argument.
        CyberMediaCommand.sendGlobalCommandToRemote("removeFilecacheReserveUrl",
                reserve ? 1 : 0, 0, url, null);
    }

    /***
     * 使播放内核的filecache模块配置生效
     */
    public static void saveFileCacheConfig() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65557, null) != null) {
            return;
        }
        CyberMediaCommand.sendGlobalCommandToRemote("saveFilecacheConfig",
                0, 0, null, null);
    }
}
