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

    private long mFeature;
    private long mError;

    public ErrCode feature(long feature) {
        mFeature = feature;
        return this;
    }

    public ErrCode error(long error) {
        mError = error;
        return this;
    }

    public long error() {
        return mError;
    }

    /**
     * A tip the server gave for this error; none here.
     */
    public String tip() {
        return null;
    }

    /**
     * The full code: the feature in the thousands, the error below.
     */
    public long code() {
        return mFeature * 1000 + mError;
    }

    private String mDesc;

    public ErrCode desc(String desc) {
        mDesc = desc;
        return this;
    }

    public String desc() {
        return mDesc;
    }

    public StringBuilder details() {
        return new StringBuilder(mDetail == null ? "" : mDetail);
    }
}
