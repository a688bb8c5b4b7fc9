/*
 * Background task that applies the storage quota for a new disk-usage level. It maps the level to
 * a byte quota with DuMediaCache.quotaWithLevel, passes that quota to Utils.updateStorageQuota,
 * signals the callback saved by onDiskUsageLevelChangedCallback, and then clears the shared
 * updating flag and callback.
 */
package com.baidu.cyberplayer.sdk;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DuMediaCache$2 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Disk level captured when the task is built; any value outside DuMediaDiskLevel gets the
     * normal quota.
     */
    public int val$theNewState;

    public DuMediaCache$2(int newState) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{newState};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.val$theNewState = newState;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        synchronized (DuMediaCache.UPDATE_QUOTA_LOCK) {
            // For example, level 1 (warning) yields the configured storage_quota_warning, which is
            // 209,715,200 bytes by default.
            Utils.updateStorageQuota(DuMediaCache.quotaWithLevel(val$theNewState));
            if (DuMediaCache.sUpdatingListener != null) {
                DuMediaCache.sUpdatingListener.notifyCompletion();
            }
            // Clearing the flag lets the next level change schedule a real update instead of only
            // being called back.
            DuMediaCache.sUpdatingDiskQuota = false;
            DuMediaCache.sUpdatingListener = null;
        }
    }
}
