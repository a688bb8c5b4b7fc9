/*
 * Stand-in for the app.base business modules, which no registry serves.
 */
package app.base.business.util.stats;

import android.util.Log;

/**
 * Page statistics; written to the log (tag Statistics).
 */
public final class StatisticsUtils {
    private static final String TAG = "Statistics";

    private StatisticsUtils() {
    }

    public static void onEvent(String page, String name, String type, String value) {
        Log.i(TAG, page + " " + name + " " + type + " " + value);
    }
}
