/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.prefetch.resource.task;

public enum ResType {
    NONE;

    public static ResType typeOf(String text) {
        return null;
    }
}
