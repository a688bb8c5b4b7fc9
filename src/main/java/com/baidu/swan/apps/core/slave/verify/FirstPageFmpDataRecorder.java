/*
 * Holds a first-page flag plus a flow event and an FMP type; the event and type are
 * first-write-wins, so a later set is ignored unless the caller forces the record.
 */
package com.baidu.swan.apps.core.slave.verify;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.performance.UbcFlowEvent;

public class FirstPageFmpDataRecorder {
    public static final String KEY = "fmp_data_record";
    public UbcFlowEvent mEvent;
    public String mFmpType;
    public boolean mIsFirstPage;

    public UbcFlowEvent getEvent() {
        return this.mEvent;
    }

    public boolean isFirstPage() {
        return this.mIsFirstPage;
    }

    public String getFmpType() {
        return this.mFmpType;
    }

    /**
     * Once an event is stored, calls with isForceRecord false leave it in place; true always
     * overwrites it.
     */
    public void setEvent(@NonNull UbcFlowEvent event, boolean isForceRecord) {
        if (this.mEvent == null || isForceRecord) {
            this.mEvent = event;
        }
    }

    public void setFirstPage(boolean isFirstPage) {
        this.mIsFirstPage = isFirstPage;
    }

    /**
     * Same first-write-wins rule as setEvent: a stored type changes only when isForceRecord is
     * true.
     */
    public void setFmpType(@NonNull String fmpType, boolean isForceRecord) {
        if (this.mFmpType == null || isForceRecord) {
            this.mFmpType = fmpType;
        }
    }
}
