/*
 * Replaces a map item described by a bundle, passing force through to replaceItem, all under the
 * read side of the map's lock. run gives up silently if the lock is not granted within 2000 ms. It
 * skips the call when shouldSkipItem is true for the bundle's itemaddr. For a null bundle it calls
 * replaceItem with null without asking about skipping.
 */
package com.baidu.platform.comjni.map.basemap;

import android.os.Bundle;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.TimeUnit;

/**
 * 在地图读锁下执行 replaceItem；bundle 中 itemaddr 对应的条目需跳过时不执行
 */
public class ItemReplaceTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Bundle bundle;
    public NABaseMap baseMap;
    /**
     * Passed straight to replaceItem; this class does not branch on it.
     */
    public boolean force;

    /**
     * With an interceptor present and the low bit of its init flag set, this returns after the
     * interceptor runs, leaving the three fields unassigned.
     */
    public ItemReplaceTask(NABaseMap nABaseMap, Bundle bundle, boolean force) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = {nABaseMap, bundle, Boolean.valueOf(force)};
            newInitContext.initArgs = args;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int maskedFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.baseMap = nABaseMap;
        this.bundle = bundle;
        this.force = force;
    }

    @Override
    public void run() {
        boolean locked = false;
        Interceptable interceptable = $ic;
        if (!(interceptable == null || interceptable.invokeV(1048576, this) == null)) {
            return;
        }
        try {
            // 最多等待 2 秒获取读锁
            locked = NABaseMap.getLock(this.baseMap).readLock().tryLock(2000, TimeUnit.MILLISECONDS);
            if (locked) {
                Bundle bundle = this.bundle;
                // A missing itemaddr key reads as 0, so address 0 is what gets checked for
                // skipping.
                if (bundle == null || !NABaseMap.shouldSkipItem(this.baseMap, bundle.getLong("itemaddr", 0))) {
                    NABaseMap nABaseMap = this.baseMap;
                    NABaseMap.replaceItem(nABaseMap, NABaseMap.getNativeHandle(nABaseMap), this.bundle, this.force);
                }
                if (!locked) {
                    return;
                }
            } else {
                return;
            }
        } catch (Exception e) {
            // If the wait was interrupted, the thread's interrupt flag is set again; with locked
            // false, the task then returns.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            e.printStackTrace();
            if (!locked) {
                return;
            }
        } catch (Throwable t) {
            // Errors only: unlock first so the lock is not left held, then rethrow.
            if (locked) {
                NABaseMap.getLock(this.baseMap).readLock().unlock();
            }
            throw t;
        }
        NABaseMap.getLock(this.baseMap).readLock().unlock();
    }
}
