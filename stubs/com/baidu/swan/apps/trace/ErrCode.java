package com.baidu.swan.apps.trace;

/**
 * Stand-in for the mini-program engine's ErrCode (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public class ErrCode {
    public void detail(String p0) { }

    public long error() { return 0L; }

    public String tip() { return null; }

    public void code() { }
}
