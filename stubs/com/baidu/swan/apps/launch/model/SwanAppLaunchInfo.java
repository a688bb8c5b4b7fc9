/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.launch.model;

/**
 * Stand-in for the mini-program engine's launch info (no mini-program is launched here): the
 * fields the project's code reads, all empty.
 */
public class SwanAppLaunchInfo<SelfT extends SwanAppLaunchInfo<SelfT>> {

    public String getIconUrl() {
        return null;
    }

    public String getRuntimeModel() {
        return null;
    }

    /**
     * An extra launch field by name; none here.
     */
    public String getString(String key) {
        return null;
    }

    /**
     * The concrete launch info a running app holds.
     */
    public static class Impl extends SwanAppLaunchInfo<Impl> {
    }
}
