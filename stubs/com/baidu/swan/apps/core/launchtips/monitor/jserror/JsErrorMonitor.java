/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.launchtips.monitor.jserror;

public class JsErrorMonitor {
    public static JsErrorMonitor instance() {
        return null;
    }

    public JsErrorResult process() {
        return null;
    }

    public void stop() {
    }
}
