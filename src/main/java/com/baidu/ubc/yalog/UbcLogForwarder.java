/*
 * Sends UBC events to callbacks registered for their event ids. Callbacks are stored in one
 * process-wide instance, keyed by sets of event ids. Registering a callback fills that map and
 * sets the static isEnable flag. UbcLogStoreImpl checks isEnable before calling forwardEvent.
 * forwardEvent queues each matching callback on a serial executor instead of calling it on the
 * caller's thread.
 */
package com.baidu.ubc.yalog;

import com.baidu.searchbox.elasticthread.ExecutorUtilsExt;
import com.baidu.ubc.IUBCForwardCallback;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class UbcLogForwarder {
    public static final String TASK_NAME = "ubc forward";
    /**
     * Set to true by the first valid registration and never set back to false.
     */
    public static boolean isEnable = false;
    /**
     * Created on the first valid registration, so it stays null, and forwardEvent does nothing,
     * until then.
     */
    public Map<HashSet<String>, IUBCForwardCallback> mCallbackMap;

    /**
     * Holder class: the single instance is created when this class is first loaded, which happens
     * through getInstance.
     */
    public static class UbcLogForwarderSingle {
        public static UbcLogForwarder instance = new UbcLogForwarder();

        private UbcLogForwarderSingle() {
        }
    }

    public static UbcLogForwarder getInstance() {
        return UbcLogForwarderSingle.instance;
    }

    public UbcLogForwarder() {
    }

    public void addForwardCallback(HashSet<String> filterSet, IUBCForwardCallback callback) {
        // A null or empty filter set or a null callback is ignored and does not enable forwarding.
        if (!(filterSet == null || filterSet.isEmpty() || callback == null)) {
            isEnable = true;
            if (this.mCallbackMap == null) {
                this.mCallbackMap = new HashMap<>();
            }
            // The set itself is the key, so registering again with an equal set replaces the
            // earlier callback.
            this.mCallbackMap.put(filterSet, callback);
        }
    }

    public void forwardEvent(final String eventId, final String content) {
        Map<HashSet<String>, IUBCForwardCallback> map = this.mCallbackMap;
        if (map != null) {
            for (final Map.Entry<HashSet<String>, IUBCForwardCallback> entry : map.entrySet()) {
                // Example: a callback registered for {"123","456"} receives event "456" but not
                // "789". If the id is in several sets, each of those callbacks gets its own queued
                // task.
                if (entry.getKey().contains(eventId)) {
                    ExecutorUtilsExt.postOnSerial(new Runnable() {
                        @Override
                        public void run() {
                            entry.getValue().onEvent(eventId, content);
                        }
                    }, TASK_NAME);
                }
            }
        }
    }
}
