/*
 * Adds one overlay item to the map when the task runs. If the map reports ready, run waits up to
 * 2000 ms for the read side of the map's lock, passes the native handle and the stored bundle to
 * nativeAddOneOverlayItem, then unlocks. If the map is not ready or the lock is not granted in
 * time, the item is not added and nothing is reported.
 */
package com.baidu.platform.comjni.map.basemap;

import android.os.Bundle;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.TimeUnit;

/**
 * 在地图读锁下调用 nativeAddOneOverlayItem
 */
public class AddOverlayItemTask implements Runnable {
    /**
     * Static interceptor shared by all instances; while it is null, the constructor and run
     * execute their own bodies.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Bundle bundle;
    public NABaseMap baseMap;

    /**
     * With an interceptor set and the low bit of the init flag on, the interceptor runs the
     * constructor body, and baseMap and bundle are not assigned here.
     */
    public AddOverlayItemTask(NABaseMap nABaseMap, Bundle bundle) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = {nABaseMap, bundle};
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
    }

    @Override
    public void run() {
        boolean locked = false;
        Interceptable interceptable = $ic;
        // A non-null result from the interceptor replaces the whole run, so nothing below
        // executes.
        if (!(interceptable == null || interceptable.invokeV(1048576, this) == null)) {
            return;
        }
        if (NABaseMap.isReady(this.baseMap)) {
            try {
                locked = NABaseMap.getLock(this.baseMap).readLock().tryLock(2000, TimeUnit.MILLISECONDS);
                if (locked) {
                    NABaseMap nABaseMap = this.baseMap;
                    nABaseMap.nativeAddOneOverlayItem(NABaseMap.getNativeHandle(nABaseMap), this.bundle);
                }
                if (!locked) {
                    return;
                }
            } catch (Exception e) {
                // An interrupted wait lands here with locked still false: the interrupt flag is
                // restored and the task returns without unlocking.
                if (e instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
                e.printStackTrace();
                if (!locked) {
                    return;
                }
            } catch (Throwable t) {
                // Only Errors get here, since Exception is caught above; the lock is freed before
                // rethrowing.
                if (locked) {
                    NABaseMap.getLock(this.baseMap).readLock().unlock();
                }
                throw t;
            }
            NABaseMap.getLock(this.baseMap).readLock().unlock();
        }
    }
}
