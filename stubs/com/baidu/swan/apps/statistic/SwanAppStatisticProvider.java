/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.statistic;

import android.util.Log;

/**
 * Hands statistics data to the main process' statistics; written to the log here.
 */
public class SwanAppStatisticProvider {
    private static final SwanAppStatisticProvider INSTANCE = new SwanAppStatisticProvider();

    public static SwanAppStatisticProvider getInstance() {
        return INSTANCE;
    }

    public void sendStatisticData(String data) {
        Log.i("SwanAppStatistic", data);
    }
}
