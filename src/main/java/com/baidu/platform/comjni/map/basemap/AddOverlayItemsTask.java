/*
 * Adds a batch of overlay items in one native call. When the map is ready, run takes the read side
 * of the map's lock within 2000 ms and passes the native handle, the bundle array and count to
 * nativeAddOverlayItems. Neither the array nor count is checked here, so the caller's pairing of
 * the two goes straight through. A missed lock or a map that is not ready drops the whole batch.
 */
package com.baidu.platform.comjni.map.basemap;

import android.os.Bundle;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.TimeUnit;

/**
 * 在地图读锁下调用 nativeAddOverlayItems
 */
public class AddOverlayItemsTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public NABaseMap baseMap;
    public Bundle[] bundles;
    /**
     * Passed unchanged alongside bundles; nothing here ties it to bundles.length.
     */
    public int count;

    /**
     * If the low bit of the interceptor's init flag is set, the interceptor builds the object, and
     * baseMap, bundles and count are not assigned by this body.
     */
    public AddOverlayItemsTask(NABaseMap nABaseMap, Bundle[] bundleArr, int count) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = {nABaseMap, bundleArr, Integer.valueOf(count)};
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
        this.count = count;
    }

    @Override
    public void run() {
        boolean locked = false;
        Interceptable interceptable = $ic;
        if (!(interceptable == null || interceptable.invokeV(1048576, this) == null)) {
            return;
        }
        if (NABaseMap.isReady(this.baseMap)) {
            try {
                locked = NABaseMap.getLock(this.baseMap).readLock().tryLock(2000, TimeUnit.MILLISECONDS);
                if (locked) {
                    NABaseMap nABaseMap = this.baseMap;
                    nABaseMap.nativeAddOverlayItems(NABaseMap.getNativeHandle(nABaseMap), this.bundles, this.count);
                }
                if (!locked) {
                    return;
                }
            } catch (Exception e) {
                // A timed wait interrupted before the lock is held restores the interrupt flag and
                // returns with nothing to release.
                if (e instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
                e.printStackTrace();
                if (!locked) {
                    return;
                }
            } catch (Throwable t) {
                // Reached only by Errors; the read lock is released first so later lock requests
                // are not held up by it.
                if (locked) {
                    NABaseMap.getLock(this.baseMap).readLock().unlock();
                }
                throw t;
            }
            // Common release for the success path and for a printed exception raised after the
            // lock was taken.
            NABaseMap.getLock(this.baseMap).readLock().unlock();
        }
    }
}
