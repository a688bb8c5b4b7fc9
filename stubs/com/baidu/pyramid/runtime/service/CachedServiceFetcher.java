/*
 * Stand-in for the Pyramid service manager / dependency-injection runtime.
 */
package com.baidu.pyramid.runtime.service;

/**
 * Creates its service on the first request and hands the same instance out afterwards.
 */
public abstract class CachedServiceFetcher<T> {
    private T service;

    public abstract T createService() throws ServiceNotFoundException;

    public final synchronized T getService() throws ServiceNotFoundException {
        if (service == null) {
            service = createService();
        }
        return service;
    }
}
