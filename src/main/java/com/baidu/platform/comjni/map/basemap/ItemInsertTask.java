/*
 * Inserts an item described by a bundle into the map under the read side of the map's lock,
 * waiting at most 2000 ms. The bundle's itemaddr entry, read with a default of 0 when absent, is
 * checked with shouldSkipItem first. A null bundle bypasses that check, and insertItem is still
 * called with null. isReady is not consulted.
 */
package com.baidu.platform.comjni.map.basemap;

import android.os.Bundle;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.TimeUnit;

/**
 * 在地图读锁下执行 insertItem；bundle 中 itemaddr 对应的条目需跳过时不执行
 */
public class ItemInsertTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Bundle bundle;
    public NABaseMap baseMap;

    public ItemInsertTask(NABaseMap nABaseMap, Bundle bundle) {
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
        if (!(interceptable == null || interceptable.invokeV(1048576, this) == null)) {
            return;
        }
        try {
            locked = NABaseMap.getLock(this.baseMap).readLock().tryLock(2000, TimeUnit.MILLISECONDS);
            if (locked) {
                Bundle bundle = this.bundle;
                // Example: a bundle with no itemaddr key asks shouldSkipItem about address 0. The
                // insert runs only if that returns false, or if the bundle is null.
                if (bundle == null || !NABaseMap.shouldSkipItem(this.baseMap, bundle.getLong("itemaddr", 0))) {
                    NABaseMap nABaseMap = this.baseMap;
                    NABaseMap.insertItem(nABaseMap, NABaseMap.getNativeHandle(nABaseMap), this.bundle);
                }
                if (!locked) {
                    return;
                }
            } else {
                // Lock not granted within the timeout: return without unlocking, as nothing is
                // held.
                return;
            }
        } catch (Exception e) {
            // An InterruptedException from tryLock leaves locked false; the interrupt status is
            // restored before returning.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            e.printStackTrace();
            if (!locked) {
                return;
            }
        } catch (Throwable t) {
            // Only Errors reach this handler; the lock is freed before rethrowing.
            if (locked) {
                NABaseMap.getLock(this.baseMap).readLock().unlock();
            }
            throw t;
        }
        // Releases the lock once after a completed insert or a printed exception raised while
        // locked.
        NABaseMap.getLock(this.baseMap).readLock().unlock();
    }
}
