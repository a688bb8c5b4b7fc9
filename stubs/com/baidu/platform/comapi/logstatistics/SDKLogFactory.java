/*
 * Stand-in for the map SDK's usage statistics; small working replacement that logs.
 */
package com.baidu.platform.comapi.logstatistics;

import android.util.Log;

import java.util.Map;

/**
 * Hands out the map SDK's statistics loggers; entries are logged.
 */
public final class SDKLogFactory {
    private static final UsrActStatistics USR_ACT = new UsrActStatistics();

    private SDKLogFactory() {
    }

    public static UsrActStatistics getLogUsrActStatistics() {
        return USR_ACT;
    }

    /**
     * Records user actions on the map.
     */
    public static final class UsrActStatistics {
        private UsrActStatistics() {
        }

        public void addLogWithLowLevel(String type, String action, String level, Map<String, Object> values) {
            Log.i("SDKLogFactory", type + "/" + action + "/" + level + " " + values);
        }
    }
}
