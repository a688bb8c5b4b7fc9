/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.launchtips.monitor.request;

import com.baidu.swan.apps.core.launchtips.monitor.network.NetworkStatus;

/**
 * What the request monitor saw during a launch: how many requests, how many failed or were slow,
 * and how long they took. Nothing is requested here, so all are zero.
 */
public class RequestResult {
    private int mTotalCount;
    private int mFailedCount;
    private int mSlowCount;
    private long mDuration;

    public int getTotalCount() {
        return mTotalCount;
    }

    public int getFailedCount() {
        return mFailedCount;
    }

    public int getSlowCount() {
        return mSlowCount;
    }

    public long getDuration() {
        return mDuration;
    }

    /**
     * How the requests went: bad when some failed or were slow.
     */
    public NetworkStatus getRequestStatus() {
        if (mTotalCount == 0) {
            return NetworkStatus.NETWORK_UNKNOWN;
        }
        return mFailedCount > 0 || mSlowCount > 0 ? NetworkStatus.NETWORK_BAD : NetworkStatus.NETWORK_GOOD;
    }

    public String getRequestCountDesc() {
        return "total " + mTotalCount + ", failed " + mFailedCount + ", slow " + mSlowCount;
    }

    public String getRequestCostDesc() {
        return "cost " + mDuration + "ms";
    }
}
