/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.statistic;

import org.json.JSONObject;

public class PMSStatistic {
    public static void addStatistic(Object value, String text, Object value2, int value3, JSONObject jSONObject) {
    }
}
