/*
 * Supplies the CPU booster service to the cached service fetcher by returning the
 * CpuBoosterManager singleton whenever a service instance is requested.
 */
package com.baidu.cpu.booster.service;

import com.baidu.cpu.booster.CpuBooster;
import com.baidu.pyramid.annotation.ServiceProvider;
import com.baidu.pyramid.runtime.service.CachedServiceFetcher;
import com.baidu.pyramid.runtime.service.ServiceNotFoundException;

@ServiceProvider(module = "cpu_booster", name = "CPU_BOOSTER")
public class CpuBoosterFetcher extends CachedServiceFetcher<CpuBooster> {
    @Override
    public CpuBooster createService() throws ServiceNotFoundException {
        // getInstance builds the manager lazily on first use, so repeated calls hand back the same
        // object.
        CpuBoosterManager manager = CpuBoosterManager.getInstance();
        return manager;
    }
}
