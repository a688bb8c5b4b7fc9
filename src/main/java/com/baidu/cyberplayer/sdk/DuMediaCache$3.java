/*
 * Background task that trims the file cache after the disk-usage level changes. For the critical
 * and warning levels it reads a byte threshold from player config. It cleans the local file cache
 * down to that threshold through CyberPlayerCoreInvoker and tells the player core to do the same
 * with a diskAutoClean command. The normal level cleans nothing, and unless the call is
 * intercepted, the task then clears DuMediaCache.sIsAutoDeleting.
 */
package com.baidu.cyberplayer.sdk;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DuMediaCache$3 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Level captured when doDiskAutoClean schedules the task.
     */
    public int val$newLevel;

    public DuMediaCache$3(int newLevel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{newLevel};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.val$newLevel = newLevel;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        if (val$newLevel == DuMediaCache.DuMediaDiskLevel.DISK_LEVEL_CRITICAL) { // 空间严重不足
            // The default threshold is 80 MiB, or 83,886,080 bytes; it goes both to the local
            // cleaner and into the command's long argument.
            long targetCacheSize = PlayerConfigManager.get(
                    "disk_critical_clean_max_size", 80L * 1024 * 1024);
            CyberPlayerCoreInvoker.cleanFileCacheWithThreshold(targetCacheSize);
            CyberMediaCommand.sendGlobalCommandToRemote("diskAutoClean", 0, targetCacheSize, null, null);
        } else if (val$newLevel == DuMediaCache.DuMediaDiskLevel.DISK_LEVEL_WARNING) {// 空间不足
            // The warning level falls back to a smaller default of 60 MiB, or 62,914,560 bytes.
            long targetCacheSize = PlayerConfigManager.get(
                    "disk_critical_clean_max_size", 60L * 1024 * 1024);
            CyberPlayerCoreInvoker.cleanFileCacheWithThreshold(targetCacheSize);
            CyberMediaCommand.sendGlobalCommandToRemote("diskAutoClean", 0, targetCacheSize, null, null);
        }
        // This is reached for every level, including normal, so doDiskAutoClean can schedule again
        // after any run.
        DuMediaCache.sIsAutoDeleting = false;
    }
}
