/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.setting.opendata;

public class OpenData {
    public static void cleanSessions() {
    }
}
