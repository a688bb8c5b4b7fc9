/*
 * Registers the "forward" service of the "ubc" module through the ServiceProvider annotation. The
 * fetcher base class calls createService, which builds a new UbcForwardStoreImpl.
 */
package com.baidu.ubc.yalog;

import com.baidu.pyramid.annotation.ServiceProvider;
import com.baidu.pyramid.runtime.service.CachedServiceFetcher;
import com.baidu.pyramid.runtime.service.ServiceNotFoundException;
import com.baidu.ubc.IUbcForwardStore;

@ServiceProvider(module = "ubc", name = "forward")
public class UbcForwardFetcher extends CachedServiceFetcher<IUbcForwardStore> {
    @Override
    public IUbcForwardStore createService() throws ServiceNotFoundException {
        return new UbcForwardStoreImpl();
    }
}
