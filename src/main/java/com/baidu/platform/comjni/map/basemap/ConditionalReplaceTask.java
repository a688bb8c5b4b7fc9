/*
 * Runs conditionalReplaceItem for one item address while the read side of the map's lock is held.
 * It does not consult isReady. After taking the lock within 2000 ms, it checks shouldSkipItem for
 * the address and shouldStop for the map. If either returns true, the item is left untouched and
 * the lock is still released normally.
 */
package com.baidu.platform.comjni.map.basemap;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.TimeUnit;

/**
 * 在地图读锁下执行 conditionalReplaceItem；条目需跳过或需停止时不执行
 */
public class ConditionalReplaceTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public NABaseMap baseMap;
    /**
     * Forwarded as-is to conditionalReplaceItem; this class does not read it otherwise.
     */
    public boolean force;
    public long itemAddr;

    /**
     * A set interceptor with the low bit of its init flag on takes over construction, so the
     * fields keep their defaults.
     */
    public ConditionalReplaceTask(NABaseMap nABaseMap, long itemAddr, boolean force) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = {nABaseMap, Long.valueOf(itemAddr), Boolean.valueOf(force)};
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
        this.itemAddr = itemAddr;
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
            locked = NABaseMap.getLock(this.baseMap).readLock().tryLock(2000, TimeUnit.MILLISECONDS);
            // The checks run only after the lock is taken, skip first and then stop; the replace
            // runs only when both are false.
            if (locked && !NABaseMap.shouldSkipItem(this.baseMap, this.itemAddr) && !NABaseMap.shouldStop(this.baseMap)) {
                NABaseMap nABaseMap = this.baseMap;
                NABaseMap.conditionalReplaceItem(nABaseMap, NABaseMap.getNativeHandle(nABaseMap), this.itemAddr, this.force);
            }
            if (!locked) {
                return;
            }
        } catch (Exception e) {
            // Interrupted while waiting: the flag is restored, and since locked is false the task
            // returns without unlocking.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            e.printStackTrace();
            if (!locked) {
                return;
            }
        } catch (Throwable t) {
            // Only Errors are caught here; the lock is released before the error propagates.
            if (locked) {
                NABaseMap.getLock(this.baseMap).readLock().unlock();
            }
            throw t;
        }
        NABaseMap.getLock(this.baseMap).readLock().unlock();
    }
}
