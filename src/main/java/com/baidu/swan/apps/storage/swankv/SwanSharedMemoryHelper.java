package com.baidu.swan.apps.storage.swankv;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.baidu.searchbox.process.ipc.util.ProcessUtils;
import com.baidu.storage.swankv.AshmemFileDescriptor;
import com.baidu.storage.swankv.SwanKV;
import com.baidu.swan.apps.SwanAppLibConfig;

import java.util.Map;

/**
 * 共享内存的门户类，用于创建{@link SwanSharedMemory}
 */
public class SwanSharedMemoryHelper {
    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;
    public static final int DEFAULT_SIZE = 4096;
    /**
     * 缓存列表
     */
    public static final Map<String, SwanSharedMemory> sObjectPool = new ArrayMap<String, SwanSharedMemory>();

    /**
     * 创建一个{@link SwanSharedMemory}对象,内容存储在共享内存中
     *
     * @param name 共享内存的名字,确保唯一性，如传入的name为null，则会自动修复成默认值
     * @param size 共享内存的大小,如传入的size不符合要求,则会自动修复成默认值
     * @return 返回共享内存对象，如果null则代表创建失败
     */
    @Nullable
    public static SwanSharedMemory create(@Nullable String name, @IntRange(from = 1) int size) {
        // Every null name becomes "", so all such callers share one pooled instance.
        if (name == null) {
            name = "";
        }
        // A non-positive size falls back, e.g. create(name, 0) requests DEFAULT_SIZE (4096).
        if (size <= 0) {
            size = DEFAULT_SIZE;
        }

        // Holding the pool lock makes the lookup and the insert one step, so concurrent calls with
        // the same name get a single instance.
        synchronized (sObjectPool) {
            // 判断是否有缓存
            if (sObjectPool.containsKey(name)) {
                // A pooled instance is returned whatever size was requested. Size matters only on
                // first creation.
                return sObjectPool.get(name);
            }

            AshmemFileDescriptor ashmemFileDescriptor = getAshFd(name, size);
            if (ashmemFileDescriptor != null) {
                SwanSharedMemory swanPersistentSharedMemory = new SwanSharedMemory(ashmemFileDescriptor);
                sObjectPool.put(name, swanPersistentSharedMemory);
                return swanPersistentSharedMemory;
            }

            // Failures are not pooled, so a later call with the same name tries again.
            return null;
        }
    }

    /**
     * 以给定的key值和size，获取ash文件描述符。
     *
     * @param key  给定的key值
     * @param size 给定的size值
     * @return 返回ash文件描述符，null代表获取失败。
     */
    @Nullable
    public static AshmemFileDescriptor getAshFd(@NonNull String key, int size) {
        try {
            // Processes other than the main one obtain their descriptor from the main process.
            if (!ProcessUtils.isMainProcess()) {
                return GetMainFileDescriptorDelegation.getMainProcessFd(key, size);
            }

            synchronized (sObjectPool) {
                // In the main process, a pooled descriptor is reused so one name maps to one
                // region.
                SwanSharedMemory swanSharedMemory = sObjectPool.get(key);
                if (swanSharedMemory != null
                        && swanSharedMemory.getAshmemFileDescriptor() != null) {
                    return swanSharedMemory.getAshmemFileDescriptor();
                }

                int ashmemFD = SwanKV.getAshmemFD(key, size);
                // A negative value from getAshmemFD means failure and leads to null.
                if (ashmemFD >= 0) {
                    final AshmemFileDescriptor ashmemFileDescriptor = new AshmemFileDescriptor(key, ashmemFD, size);
                    SwanFileDescriptorDelegation.sendBroadcast(ashmemFileDescriptor);

                    return ashmemFileDescriptor;
                }
            }
        } catch (Throwable t) {
            // Any Throwable, native errors included, ends in null. Traces print only when DEBUG is
            // set.
            if (DEBUG) {
                t.printStackTrace();
            }
        }

        return null;
    }

    /**
     * 更新文件描述符，该方法如果在主进程中，则不处理。
     *
     * @param ashmemFileDescriptor 最新的AshmemFileDescriptor
     */
    public static void updateAshFd(@NonNull AshmemFileDescriptor ashmemFileDescriptor) {
        // This locks sObjectPool, the same monitor held by create and getAshFd.
        synchronized (sObjectPool) {
            if (ProcessUtils.isMainProcess()) {
                return;
            }

            SwanSharedMemory sharedMemory = sObjectPool.get(ashmemFileDescriptor.getName());
            // Nothing changes when the name is not pooled, has no descriptor, or already uses this
            // fd number.
            if (sharedMemory == null
                    || sharedMemory.getAshmemFileDescriptor() == null
                    || sharedMemory.getAshmemFileDescriptor().getAshmemFD() == ashmemFileDescriptor.getAshmemFD()) {
                return;
            }

            // The new store is installed before the old one is released, so the volatile field
            // never points at a released store. Holding sharedMemory's monitor, which its get and
            // put methods take, keeps the release from running while one of them is in progress.
            synchronized (sharedMemory) {
                SwanKV existSwanKV = sharedMemory.getSwanKV();
                sharedMemory.setSwanKV(new SwanKV(ashmemFileDescriptor));
                sharedMemory.mAshmemFileDescriptor = ashmemFileDescriptor;
                existSwanKV.release();
            }
        }
    }
}
