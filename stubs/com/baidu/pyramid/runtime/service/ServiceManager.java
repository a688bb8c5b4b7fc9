/*
 * Stand-in for the Pyramid service manager / dependency-injection runtime.
 * The registry lists the services of the stand-in SDKs, as the generated registry lists the real ones.
 */
package com.baidu.pyramid.runtime.service;

import android.util.Log;

import com.baidu.ubc.UBCLogManager;
import com.baidu.ubc.UBCManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the service registered under a reference; null when nothing is registered under it or
 * its fetcher fails.
 */
public final class ServiceManager {
    private static final String TAG = "ServiceManager";
    private static final Map<ServiceReference<?>, CachedServiceFetcher<?>> FETCHERS = new HashMap<>();

    static {
        registerService(UBCManager.SERVICE_REFERENCE, new CachedServiceFetcher<UBCManager>() {
            @Override
            public UBCManager createService() {
                return new UBCLogManager();
            }
        });
    }

    private ServiceManager() {
    }

    public static synchronized <T> void registerService(ServiceReference<T> reference, CachedServiceFetcher<T> fetcher) {
        FETCHERS.put(reference, fetcher);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(ServiceReference<T> reference) {
        CachedServiceFetcher<T> fetcher;
        synchronized (ServiceManager.class) {
            fetcher = (CachedServiceFetcher<T>) FETCHERS.get(reference);
        }
        if (fetcher == null) {
            Log.w(TAG, "no service registered for " + reference);
            return null;
        }
        try {
            return fetcher.getService();
        } catch (ServiceNotFoundException e) {
            Log.w(TAG, "service " + reference + " not created", e);
            return null;
        }
    }
}
