/*
 * Stand-in for the map SDK's native base map (map engine: nothing is drawn). A map is never ready, so
 * the overlay tasks of the tree skip their native calls; the calls themselves do nothing.
 */
package com.baidu.platform.comjni.map.basemap;

import android.os.Bundle;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class NABaseMap {
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private long nativeHandle;
    private boolean disposed;

    public static boolean isReady(NABaseMap map) {
        return map != null && map.nativeHandle != 0 && !map.disposed;
    }

    public static ReadWriteLock getLock(NABaseMap map) {
        return map.lock;
    }

    public static long getNativeHandle(NABaseMap map) {
        return map.nativeHandle;
    }

    public static boolean shouldStop(NABaseMap map) {
        return map.disposed;
    }

    public static boolean shouldSkipItem(NABaseMap map, long itemAddr) {
        return map.disposed || itemAddr == 0;
    }

    public static void insertItem(NABaseMap map, long handle, Bundle bundle) {
    }

    public static void removeItem(NABaseMap map, long handle, long itemAddr) {
    }

    public static void replaceItem(NABaseMap map, long handle, Bundle bundle, boolean force) {
    }

    public static void conditionalReplaceItem(NABaseMap map, long handle, long itemAddr, boolean force) {
    }

    public static void conditionalUpdateItem(NABaseMap map, long handle, long itemAddr, boolean force) {
    }

    public boolean nativeAddOneOverlayItem(long handle, Bundle bundle) {
        return false;
    }

    public boolean nativeAddOverlayItems(long handle, Bundle[] bundles, int count) {
        return false;
    }

    public boolean nativeRemoveOneOverlayItem(long handle, Bundle bundle) {
        return false;
    }

    public boolean nativeUpdateOneOverlayItem(long handle, Bundle bundle) {
        return false;
    }

    public void dispose() {
        disposed = true;
    }
}
