/*
 * Runs conditionalUpdateItem for a single item address under the read side of the map's lock,
 * waiting at most 2000 ms for it. Only shouldSkipItem gates the call; shouldStop and isReady are
 * not checked. The update therefore proceeds whenever the lock is granted and the item is not
 * skipped.
 */
package com.baidu.platform.comjni.map.basemap;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.TimeUnit;

/**
 * 在地图读锁下执行 conditionalUpdateItem；条目需跳过时不执行
 */
public class ConditionalUpdateTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public NABaseMap baseMap;
    /**
     * Forwarded unchanged to conditionalUpdateItem.
     */
    public boolean force;
    public long itemAddr;

    /**
     * When an interceptor is present and sets the low bit of the init flag, it performs
     * construction and the assignments below are skipped.
     */
    public ConditionalUpdateTask(NABaseMap nABaseMap, long itemAddr, boolean force) {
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
            // A lock not granted in 2000 ms falls through to the check below and returns without
            // any update.
            locked = NABaseMap.getLock(this.baseMap).readLock().tryLock(2000, TimeUnit.MILLISECONDS);
            if (locked && !NABaseMap.shouldSkipItem(this.baseMap, this.itemAddr)) {
                NABaseMap nABaseMap = this.baseMap;
                NABaseMap.conditionalUpdateItem(nABaseMap, NABaseMap.getNativeHandle(nABaseMap), this.itemAddr, this.force);
            }
            if (!locked) {
                return;
            }
        } catch (Exception e) {
            // An interrupt during the wait is re-asserted on the thread so code further up the
            // stack can still see it.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            e.printStackTrace();
            if (!locked) {
                return;
            }
        } catch (Throwable t) {
            if (locked) {
                NABaseMap.getLock(this.baseMap).readLock().unlock();
            }
            throw t;
        }
        // Single release point for normal completion and for exceptions caught after locking.
        NABaseMap.getLock(this.baseMap).readLock().unlock();
    }
}
