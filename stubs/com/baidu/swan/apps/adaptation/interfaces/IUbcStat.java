/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

import android.app.Application;

import java.util.Map;

import org.json.JSONObject;

/**
 * The engine's statistics, provided by the host.
 */
public interface IUbcStat {
    Object beginFlow(String flowId);

    void cancelFlow(Object flow);

    void endFlow(Object flow);

    void flowAddEvent(Object flow, String eventId, String value);

    void flowAddEventWithDate(Object flow, String eventId, String value, long time);

    void flowSetValueWithDuration(Object flow, String value);

    void initUbc(Application application);

    boolean isUbcEnable();

    void recordUbcEvent(String eventId, String value);

    void recordUbcEvent(String eventId, Map<String, String> value);

    void recordUbcEvent(String eventId, JSONObject value);

    void setUbcConfigData(JSONObject config);
}
