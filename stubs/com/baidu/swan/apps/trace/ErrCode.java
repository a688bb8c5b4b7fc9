/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.trace;

/**
 * Stand-in for the mini-program engine's error code: here only the detail text the project's
 * code sets, in builder style.
 */
public class ErrCode {
    private String mDetail;

    public ErrCode detail(String detail) {
        mDetail = detail;
        return this;
    }

    @Override
    public String toString() {
        return "ErrCode{detail=" + mDetail + "}";
    }
}
