/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.trace;

public class Tracer {
    public static Tracer get() {
        return null;
    }

    public void record(ErrCode errCode) {
    }

    public void flush() {
    }
}
