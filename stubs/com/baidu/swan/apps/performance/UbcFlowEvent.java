/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.performance;

/**
 * A named moment of a performance flow, with the time it happened.
 */
public class UbcFlowEvent {
    /**
     * How a recorded event treats an earlier one with the same name.
     */
    public enum RecordType {
        KEEP,
        UPDATE
    }

    public final String id;
    private long mTime = System.currentTimeMillis();

    public UbcFlowEvent(String id) {
        this.id = id;
    }

    public long time() {
        return mTime;
    }

    public UbcFlowEvent time(long time) {
        mTime = time;
        return this;
    }
}
