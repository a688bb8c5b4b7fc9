/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.setting.oauth.record;

public class SwanAppAuthRecordManager {
    public static final SwanAppAuthRecordManager INSTANCE = new SwanAppAuthRecordManager();

    public static void uploadAuthRecordsInIoThread() {
    }

    public static void record(String text) {
    }
}
