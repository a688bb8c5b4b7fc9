/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.statistic;

import org.json.JSONObject;

/**
 * Statistics events the JS API reports to UBC and Ceres.
 */
public class UbcAndCeresStatisticEventApi {
    /**
     * Adds the common parameters (app key and version) of the running app to the event's ext.
     */
    public static void addStatisticCommonParamsToExt(JSONObject ext) {
    }
}
