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

    private RecordType mRecordType = RecordType.KEEP;

    public void setTime(long time) {
        mTime = time;
    }

    public void setRecordType(RecordType recordType) {
        mRecordType = recordType;
    }

    public RecordType getRecordType() {
        return mRecordType;
    }

    public long time() {
        return mTime;
    }

    public UbcFlowEvent time(long time) {
        mTime = time;
        return this;
    }
}
