/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.launchtips.monitor.jserror;

public class JsErrorResult {
    public Object getErrorDesc() {
        return null;
    }
}
