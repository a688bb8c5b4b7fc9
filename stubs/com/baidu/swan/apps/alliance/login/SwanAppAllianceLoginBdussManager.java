/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.alliance.login;

public class SwanAppAllianceLoginBdussManager {
    public static final SwanAppAllianceLoginBdussManager INSTANCE = new SwanAppAllianceLoginBdussManager();

    public static String getBduss() {
        return null;
    }
}
