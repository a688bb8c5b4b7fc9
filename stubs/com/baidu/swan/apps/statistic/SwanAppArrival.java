/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.statistic;

public class SwanAppArrival {
    public static void doArrivalReport() {
    }

    public static void resetArrivalRecorded() {
    }

    public static boolean isArrivalReported() {
        return false;
    }

    public static void setCancelRecord(boolean flag) {
    }

    public static void setUnSuccessRecord(boolean flag) {
    }

    public static void setFailRecord(boolean flag) {
    }

    public static void setFmpSuccessRecord(boolean flag) {
    }

    /**
     * Reports the app's arrival (first paint and first meaningful paint); logged here.
     */
    public static void handleArrivalReport(com.baidu.swan.apps.launch.model.SwanAppLaunchInfo<?> launchInfo, long fcpTime,
            String valueType, long fmpTime, String fmpType, boolean isFar) {
        android.util.Log.i("SwanAppArrival", "fcp " + fcpTime + " fmp " + fmpTime + " " + fmpType);
    }
}
