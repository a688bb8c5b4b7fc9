/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.performance;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The engine's launch performance flow: the events recorded on the way to the first screen,
 * with their extra fields, values and temporary parameters. Nothing is reported here.
 */
public class HybridUbcFlow {
    private final Map<String, UbcFlowEvent> mEvents = new HashMap<>();
    private final Map<String, String> mExt = new HashMap<>();
    private final Map<String, Object> mTemporaryParams = new HashMap<>();
    private final JSONObject mValue = new JSONObject();
    private boolean mH5FlowDone;

    /**
     * Adds up the time the app spends in the background.
     */
    public static class BackgroundTimeRecord {
        private long mBackgroundSince = -1;
        private long mBackgroundTime;

        public synchronized void record(boolean inBackground) {
            long now = System.currentTimeMillis();
            if (inBackground) {
                mBackgroundSince = now;
            } else if (mBackgroundSince >= 0) {
                mBackgroundTime += now - mBackgroundSince;
                mBackgroundSince = -1;
            }
        }

        public synchronized long getBackgroundTime() {
            return mBackgroundTime;
        }
    }

    public BackgroundTimeRecord mBackGroundTimeRecord = new BackgroundTimeRecord();

    public synchronized void putExt(String key, String value) {
        mExt.put(key, value);
    }

    public synchronized String getExt(String key) {
        return mExt.get(key);
    }

    public synchronized void putValue(String key, String value) {
        try {
            mValue.put(key, value);
        } catch (JSONException e) {
            // the key is non-null: put does not fail here
        }
    }

    /**
     * The flow's values.
     */
    public JSONObject getValue() {
        return mValue;
    }

    public synchronized void addTemporaryParams(String key, Object value) {
        mTemporaryParams.put(key, value);
    }

    public synchronized Object getTemporaryParams(String key) {
        return mTemporaryParams.get(key);
    }

    /**
     * The web part of the flow is complete.
     */
    public synchronized void h5FlowDone() {
        mH5FlowDone = true;
    }

    /**
     * Whether the flow was sent to statistics; nothing is sent here.
     */
    public boolean isReported() {
        return false;
    }

    public synchronized UbcFlowEvent getEvent(String id) {
        return mEvents.get(id);
    }

    public synchronized boolean isWebPaintFlowDone() {
        return mH5FlowDone;
    }

    public boolean isNaPaintFlowDone() {
        return false;
    }

    public synchronized void record(UbcFlowEvent event) {
        mEvents.put(event.id, event);
    }

    /**
     * Takes over the events and extra fields of another flow.
     */
    public synchronized void merge(HybridUbcFlow other) {
        synchronized (other) {
            mEvents.putAll(other.mEvents);
            mExt.putAll(other.mExt);
        }
    }
}
