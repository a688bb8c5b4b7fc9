/*
 * Stand-in for the UBC analytics SDK (events and flows); this stand-in logs them.
 * It writes each event and each ended flow to the log (tag UBC) instead of uploading it.
 */
package com.baidu.ubc;

import android.util.Log;

import org.json.JSONObject;

/**
 * The UBC service of this stand-in: an event is logged when it is sent, a flow when it ends, with
 * the value set on it and its duration.
 */
public class UBCLogManager implements UBCManager {
    static final String TAG = "UBC";

    private DefaultConfig defaultConfig;

    @Override
    public void onEvent(String eventId, JSONObject content) {
        Log.i(TAG, "event " + eventId + " " + content);
    }

    @Override
    public Flow beginFlow(String flowId) {
        return new Flow(flowId, System.currentTimeMillis());
    }

    @Override
    public void flowSetValueWithDuration(Flow flow, String value) {
        if (flow != null) {
            flow.value = value;
        }
    }

    @Override
    public void flowEnd(Flow flow) {
        if (flow == null || flow.ended) {
            return;
        }
        flow.ended = true;
        long duration = System.currentTimeMillis() - flow.startTime;
        Log.i(TAG, "flow " + flow.id + " " + flow.value + " duration=" + duration);
    }

    @Override
    public void setDefaultConfig(DefaultConfig config) {
        defaultConfig = config;
        Log.i(TAG, "default config real=" + config.isReal + " send=" + config.isSend
                + " uploadPeriod=" + config.uploadPeriod);
    }

    @Override
    public void registerConfig(OriginalConfigData data) {
        for (ConfigItemData item : data.items) {
            Log.i(TAG, "config " + item.id + " switch=" + item.isSwitch + " real=" + item.isReal);
        }
    }
}
