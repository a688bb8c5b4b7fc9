/*
 * Stand-in for the mini-program (swan) engine's statistics; small working replacement that logs.
 */
package com.baidu.swan.apps.statistic;

import org.json.JSONObject;

import android.util.Log;

import com.baidu.swan.apps.statistic.event.SwanAppUBCBaseEvent;
import com.baidu.swan.apps.statistic.event.SwanAppUBCEvent;
import com.baidu.swan.apps.statistic.event.SwanAppStabilityEvent;

/**
 * Records statistics events. There is no statistics server here, so an event is logged.
 */
public final class SwanAppUBCStatistic {
    private static final String TAG = "SwanAppUBCStatistic";

    private SwanAppUBCStatistic() {
    }

    public static void onEvent(String ubcId, SwanAppUBCBaseEvent event) {
        Log.i(TAG, ubcId + " " + (event == null ? "{}" : event.toJSONObject().toString()));
    }

    /** Starts a timed flow with the given event id. */
    public static StatFlow createFlow(String ubcId) {
        return new StatFlow(ubcId, System.currentTimeMillis());
    }

    /** Ends the flow: logs the event with the time since the flow started. */
    public static void endFlow(StatFlow flow, SwanAppUBCBaseEvent event) {
        if (flow != null) {
            Log.i(TAG, flow.id + " " + (System.currentTimeMillis() - flow.startTime) + "ms "
                    + (event == null ? "{}" : event.toJSONObject().toString()));
        }
    }

    /**
     * The channel-refining token check the engine attaches to launch events; nothing to attach
     * here.
     */
    public static JSONObject verifyTokenForChannelRefining() {
        return null;
    }

    /**
     * The extra log info the engine reads from an app's launch scheme; no app is launched by a
     * scheme here, so there is none.
     */
    public static JSONObject getExtFromLaunchScheme(String launchScheme) {
        return null;
    }

    public static String getUBCFrom(int value) {
        return null;
    }

    public static final Object sThreadWaiter = new Object();

    public static final boolean DEBUG = false;

    public static final boolean ABTEST_SWITCH_PAY_SHOWX_TRACE = false;

    public static void onEvent(SwanAppUBCEvent event) {
        Log.i(TAG, event == null ? "{}" : event.toJSONObject().toString());
    }

    public static Object onStability(SwanAppStabilityEvent swanAppStabilityEvent) {
        return null;
    }
}
