/*
 * Times decodes from a start time the caller supplies and keeps a running count and total in
 * static fields. The average therefore covers every call on any instance since the last reset.
 * Callers take the start from currentTime and pass it to logDecodeTime when the decode ends. The
 * counters are updated under a lock on the class.
 */
package com.baidu.newbridge;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.text.DecimalFormat;

public class DecodeTimer {
    public static Interceptable $ic;
    public static DecimalFormat averageFormat;
    public static volatile long count;
    public static volatile long totalElapsed;
    public transient FieldHolder $fh;

    public DecodeTimer() {
    }

    /**
     * Uses the same millisecond clock as logDecodeTime, so start times taken here give correct
     * elapsed values.
     */
    public long currentTime() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return invokeV.longValue;
        }
        return System.currentTimeMillis();
    }

    public void logDecodeTime(long startTime, @NonNull String module, String extra) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048576, this, new Object[]{Long.valueOf(startTime), module, extra}) == null) {
            // Locking on the class keeps count and totalElapsed in step; volatile alone would not
            // make the pair of updates atomic.
            synchronized (DecodeTimer.class) {
                long elapsed = System.currentTimeMillis() - startTime;
                // Restart the statistics before the counters would overflow
                if (Long.MAX_VALUE - count >= 1 && Long.MAX_VALUE - totalElapsed >= elapsed) {
                    count++;
                    totalElapsed += elapsed;
                } else {
                    count = 1L;
                    totalElapsed = elapsed;
                }
                // Created on first use inside the lock, since the shared DecimalFormat is not
                // thread-safe.
                if (averageFormat == null) {
                    averageFormat = new DecimalFormat("#.##");
                }
                // count is at least 1 here, so the division is safe. Three samples totalling 10 ms
                // give an average of 3.33.
                me.panpf.sketch.a_2.c(module, "decode use time %dms, average %sms. %s", Long.valueOf(elapsed), averageFormat.format((double) totalElapsed / count), extra);
            }
        }
    }
}
