/*
 * Registers the "yalog" service of the "ubc" module through the ServiceProvider annotation. The
 * fetcher base class calls createService, which builds a new UbcLogStoreImpl.
 */
package com.baidu.ubc.yalog;

import com.baidu.pyramid.annotation.ServiceProvider;
import com.baidu.pyramid.runtime.service.CachedServiceFetcher;
import com.baidu.pyramid.runtime.service.ServiceNotFoundException;
import com.baidu.ubc.IUbcLogStore;

@ServiceProvider(module = "ubc", name = "yalog")
public class UbcLogFetcher extends CachedServiceFetcher<IUbcLogStore> {
    @Override
    public IUbcLogStore createService() throws ServiceNotFoundException {
        return new UbcLogStoreImpl();
    }
}
