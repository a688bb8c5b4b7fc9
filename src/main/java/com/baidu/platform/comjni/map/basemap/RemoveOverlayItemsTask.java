/*
 * Removes several overlay items one bundle at a time through nativeRemoveOneOverlayItem, all
 * within one hold of the read side of the map's lock. run returns early if the interceptor handles
 * it or the map is not ready, then waits at most 2000 ms for the lock. It checks shouldStop before
 * each bundle, so a stop request part-way leaves the remaining items in place.
 */
package com.baidu.platform.comjni.map.basemap;

import android.os.Bundle;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.TimeUnit;

/**
 * 在地图读锁下对每个 bundle 调用 nativeRemoveOneOverlayItem，需停止时中断
 */
public class RemoveOverlayItemsTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public NABaseMap baseMap;
    public Bundle[] bundles;

    /**
     * When the low bit of the interceptor's init flag is set, construction is delegated and
     * bundles is not stored by this body.
     */
    public RemoveOverlayItemsTask(NABaseMap nABaseMap, Bundle[] bundleArr) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = {nABaseMap, bundleArr};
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
        this.bundles = bundleArr;
    }

    @Override
    public void run() {
        boolean locked = false;
        Interceptable interceptable = $ic;
        // The interceptor check and isReady share one guard, evaluated before any lock is
        // requested.
        if (!(interceptable == null || interceptable.invokeV(1048576, this) == null) || !NABaseMap.isReady(this.baseMap)) {
            return;
        }
        try {
            locked = NABaseMap.getLock(this.baseMap).readLock().tryLock(2000, TimeUnit.MILLISECONDS);
            if (locked) {
                // An empty array just takes and releases the lock. A null array throws inside the
                // try, is caught and printed, and the lock is released.
                for (Bundle bundle : this.bundles) {
                    // Example: with three bundles and shouldStop turning true after the first
                    // removal, only the first item is removed and the loop exits to the unlock.
                    if (NABaseMap.shouldStop(this.baseMap)) {
                        break;
                    }
                    NABaseMap nABaseMap = this.baseMap;
                    nABaseMap.nativeRemoveOneOverlayItem(NABaseMap.getNativeHandle(nABaseMap), bundle);
                }
            }
            if (!locked) {
                return;
            }
        } catch (Exception e) {
            // An interrupted wait restores the interrupt flag; locked is still false, so there is
            // nothing to release.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            e.printStackTrace();
            if (!locked) {
                return;
            }
        } catch (Throwable t) {
            // Errors only; the lock is freed before rethrowing.
            if (locked) {
                NABaseMap.getLock(this.baseMap).readLock().unlock();
            }
            throw t;
        }
        NABaseMap.getLock(this.baseMap).readLock().unlock();
    }
}
