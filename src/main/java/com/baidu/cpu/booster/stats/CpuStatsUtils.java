/*
 * Static forwarders that look up the stats or exception API on each call and invoke it only when
 * it is non-null, so callers need no null checks. The four stats methods go through
 * CpuStatsManager.getApi, and exceptionHandler goes through ExceptionManager.getApi.
 */
package com.baidu.cpu.booster.stats;

public class CpuStatsUtils {

    public static void init(String business, int timeOutInMilliSeconds) {
        // Fetched on every call rather than cached, so whatever getApi returns at that moment is
        // used.
        ICpuStatsApi cpuStatsApi = CpuStatsManager.getApi();
        if (cpuStatsApi != null) {
            cpuStatsApi.init(business, timeOutInMilliSeconds);
        }
    }

    public static void notify(int result) {
        ICpuStatsApi cpuStatsApi = CpuStatsManager.getApi();
        if (cpuStatsApi != null) {
            cpuStatsApi.notify(result);
        }
    }

    public static void beforeStartBooster() {
        ICpuStatsApi cpuStatsApi = CpuStatsManager.getApi();
        if (cpuStatsApi != null) {
            cpuStatsApi.beforeStartBooster();
        }
    }

    public static void afterStartBooster() {
        ICpuStatsApi cpuStatsApi = CpuStatsManager.getApi();
        if (cpuStatsApi != null) {
            cpuStatsApi.afterStartBooster();
        }
    }

    /**
     * CpuBoosterManager calls this with a description naming the failed call and its parameters,
     * together with the caught Throwable.
     */
    public static void exceptionHandler(String desc, Throwable t) {
        IExceptionApi iExceptionApi = ExceptionManager.getApi();
        if (iExceptionApi != null) {
            iExceptionApi.doExceptionHandler(desc, t);
        }
    }
}
