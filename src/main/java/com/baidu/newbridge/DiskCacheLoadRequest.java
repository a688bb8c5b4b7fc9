/*
 * Request built from a Sketch instance, a URI and download options that can join other work
 * through the RequestQueue before running its own parent step. W() first calls byFreeRide on the
 * queue and returns early on true; otherwise it calls registerFreeRide and continues into
 * super.W(), and Q() calls unregisterFreeRide after its parent step. Requests attached through
 * addFreeRide are kept in a lock-guarded set, and b0 repeats its width and height to them.
 * processDownloadFreeRide completes from a disk-cache entry, or falls back to W() when no entry
 * exists.
 */
package com.baidu.newbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.HashSet;
import java.util.Set;

import me.panpf.sketch.Sketch;
import me.panpf.sketch.request.ImageFrom;

/**
 * Request that can share another request's download and read its result from the disk cache.
 */
public class DiskCacheLoadRequest extends me.panpf.sketch.request.c implements RequestQueue.RequestQueueListener {
    // Titan hot-fix interceptor
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Requests attached through addFreeRide; this is null until the first one is added.
     */
    @Nullable
    public Set<RequestQueue.RequestQueueListener> listeners;

    public DiskCacheLoadRequest(@NonNull Sketch sketch,
                                @NonNull String uriString,
                                @NonNull me.panpf.sketch.uri.j uriModel,
                                @NonNull String requestKey,
                                @NonNull DownloadOptions options,
                                @Nullable DownloadListener listener,
                                @Nullable DownloadProgressListener progressListener) {
        super(sketch, uriString, uriModel, requestKey, options, listener, progressListener);
    }

    @Override
    public void Q() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            super.Q();
            // The same canUseFreeRide() condition guards registration in W() and unregistration
            // here.
            if (canUseFreeRide()) {
                q().i().unregisterFreeRide(this);
            }
        }
    }

    @Override
    public void W() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            if (canUseFreeRide()) {
                RequestQueue queue = q().i();
                // A true answer from byFreeRide ends the call here, so both registerFreeRide and
                // super.W() are skipped for this request.
                if (queue.byFreeRide(this)) {
                    return;
                }
                queue.registerFreeRide(this);
            }
            super.W();
        }
    }

    @Override
    @NonNull
    public String getFreeRideLog() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Joins b.P(this) and u() with '@' into a single log label.
        return String.format("%s@%s", me.panpf.sketch.util.b.P(this), u());
    }

    @Override
    public void b0(int width, int height) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeII(1048579, this, width, height) == null) {
            super.b0(width, height);
            Set<RequestQueue.RequestQueueListener> queueListeners;
            // The set is copied under the lock and iterated outside it, so addFreeRide can add
            // concurrently without disturbing the loop, and no forwarded call runs while this
            // monitor is held.
            synchronized (this) {
                queueListeners = this.listeners != null ? new HashSet<>(this.listeners) : null;
            }
            if (queueListeners != null && !queueListeners.isEmpty()) {
                for (RequestQueue.RequestQueueListener listener : queueListeners) {
                    // Only attached listeners that share this request's base class receive the
                    // forwarded call; all others are skipped.
                    if (listener instanceof me.panpf.sketch.request.c) {
                        ((me.panpf.sketch.request.c) listener).b0(width, height);
                    }
                }
            }
        }
    }

    @Override
    public void addFreeRide(RequestQueue.RequestQueueListener queueListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, queueListener) == null) {
            // Creates the set on first use while holding this object's monitor; because it is a
            // HashSet, a request added twice is kept only once.
            synchronized (this) {
                if (this.listeners == null) {
                    synchronized (this) {
                        if (this.listeners == null) {
                            this.listeners = new HashSet<>();
                        }
                    }
                }
                this.listeners.add(queueListener);
            }
        }
    }

    @Override
    public boolean processDownloadFreeRide() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048581, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        synchronized (this) {
            // The disk-cache lookup and the completion both happen under this object's lock.
            DiskCache.Entry diskCacheEntry = q().e().get(s());
            // With no cached entry, this request runs its own W() path and reports false.
            if (diskCacheEntry == null) {
                W();
                return false;
            }
            if (me.panpf.sketch.a_2.k(65538)) {
                me.panpf.sketch.a_2.c(v(), "from diskCache. processDownloadFreeRide. %s. %s", x(), u());
            }
            // A cached entry becomes this request's result, marked ImageFrom.DISK_CACHE, before
            // Y() is called and true is returned.
            p = new DownloadResult(diskCacheEntry, ImageFrom.DISK_CACHE);
            Y();
        }
        return true;
    }

    @Override
    public boolean canUseFreeRide() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048582, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        DiskCache diskCache = q().e();
        // Sharing is allowed only when the disk cache is open and enabled and a0().c(), I() and
        // q().h().a() are all false; if any of these is true, both registration in W() and
        // unregistration in Q() are turned off.
        return !diskCache.isClosed() && !diskCache.isDisabled() && !a0().c() && !I() && !q().h().a();
    }

    @Override
    @NonNull
    public String getFreeRideKey() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048583, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return y();
    }

    @Override
    @Nullable
    public Set<RequestQueue.RequestQueueListener> getFreeRideSet() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048584, this);
            if (result != null) {
                return (Set) result.objValue;
            }
        }
        // Returns the field itself, which is null when nothing has been attached.
        return this.listeners;
    }
}
