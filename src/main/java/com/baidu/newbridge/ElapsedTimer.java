/*
 * Measures elapsed milliseconds from a raw clock reading, using nanosecond realtime on API 17 and
 * above and uptime milliseconds before that.
 */
package com.baidu.newbridge;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.SystemClock;

public final class ElapsedTimer {
    // Converts values of currentNanos() to milliseconds.
    public static double unitScale;

    static {
        // Example: on API 17 and above a difference of 2,500,000 ns times 1e-6 gives 2.5 ms, while
        // below it the scale is 1.
        unitScale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? 1.0d / Math.pow(10.0d, 6.0d) : 1.0d;
    }

    public static double elapsedMillis(long startTime) {
        // startTime must come from currentNanos() so both readings share one clock and unit.
        return (currentNanos() - startTime) * unitScale;
    }

    // Nanoseconds on API 17 and above, milliseconds before.
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static long currentNanos() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? SystemClock.elapsedRealtimeNanos() : SystemClock.uptimeMillis();
    }
}
