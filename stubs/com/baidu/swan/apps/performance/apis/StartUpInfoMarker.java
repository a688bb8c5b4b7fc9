/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.performance.apis;

import android.view.View;

public class StartUpInfoMarker {
    private static final StartUpInfoMarker INSTANCE = new StartUpInfoMarker();

    public static StartUpInfoMarker get() {
        return INSTANCE;
    }

    /**
     * Marks the start-up info as lit; nothing is shown here.
     */
    public StartUpInfoMarker light() {
        return this;
    }

    public void bindView(View view) {
    }

    /**
     * The marker of API calls made during start-up.
     */
    public ApiMarker api() {
        return new ApiMarker();
    }

    /**
     * Marks an API call of start-up; nothing is shown here.
     */
    public static class ApiMarker {
        public void apiEvent(org.json.JSONObject event) {
        }
    }
}
