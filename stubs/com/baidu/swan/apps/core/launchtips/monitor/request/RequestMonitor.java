/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.launchtips.monitor.request;

public class RequestMonitor {
    public static RequestMonitor instance() {
        return null;
    }

    public RequestResult process() {
        return null;
    }

    public void stop() {
    }
}
