/*
 * Background task that empties the video cache. It first asks the player core to drop its cache
 * through a global remote command, then clears the local file cache. It reports the outcome to the
 * listener that DuMediaCache.deleteVideoCache stored, and finally resets the shared deleting flag
 * and listener so that a later delete can start.
 */
package com.baidu.cyberplayer.sdk;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DuMediaCache$1 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DuMediaCache$1() {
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

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        // A non-null result from the interceptor stands in for the whole body, and nothing below
        // runs.
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        synchronized (DuMediaCache.DELETE_LOCK) {
            // 先通知播放内核删除缓存，再清理本地文件缓存
            CyberMediaCommand.sendGlobalCommandToRemote(
                    "deleteVideoCache", 0, 0, null, null, true);
            long size = Utils.cleanFilecache(true);
            if (DuMediaCache.sDeleteListener != null) {
                // A negative size is treated as a failure code: it is passed on as errorCode with
                // doneSize 0. For example, -1 equals DeleteStatus.DIR_NOT_EXIST.
                if (size < 0) {
                    DuMediaCache.sDeleteListener.onDeleteComplete((int) size, 0);
                } else {
                    DuMediaCache.sDeleteListener.onDeleteComplete(DuMediaCache.DeleteStatus.SUCCESS, size);
                }
            }
            // These resets come last, so the next deleteVideoCache call starts a fresh run instead
            // of being answered with DELETING.
            DuMediaCache.sDeleting = false;
            DuMediaCache.sDeleteListener = null;
        }
    }
}
