/*
 * Stand-in for the CPU booster SDK's exception-report manager: no host implementation is injected, so
 * reports go to the Android log.
 */
package com.baidu.cpu.booster.stats;

import android.util.Log;

public class ExceptionManager {
    private static final IExceptionApi LOG = (desc, t) -> Log.w("CpuBooster", desc, t);

    public static IExceptionApi getApi() {
        return LOG;
    }
}
