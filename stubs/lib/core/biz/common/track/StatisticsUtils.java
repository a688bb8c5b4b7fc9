/*
 * Stand-in for the lib.core business modules, which no registry serves.
 */
package lib.core.biz.common.track;

import android.util.Log;

/**
 * Page statistics; written to the log (tag Statistics).
 */
public final class StatisticsUtils {
    private static final String TAG = "Statistics";

    private StatisticsUtils() {
    }

    public static void trackEvent(String page, String event) {
        Log.i(TAG, page + " " + event);
    }

    public static void trackEventWithParam(String page, String event, String key, String value) {
        Log.i(TAG, page + " " + event + " " + key + "=" + value);
    }
}
