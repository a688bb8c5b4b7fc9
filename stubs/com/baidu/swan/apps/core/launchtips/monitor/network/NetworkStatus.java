/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.launchtips.monitor.network;

/**
 * How the network was during a launch, with the code the launch statistics report.
 */
public enum NetworkStatus {
    NETWORK_GOOD(0, "网络良好"),
    NETWORK_BAD(1, "网络较差"),
    NETWORK_OFFLINE(2, "网络断开"),
    NETWORK_UNKNOWN(-1, "网络状态未知");

    private final int mStatus;
    private final String mDesc;

    NetworkStatus(int status, String desc) {
        mStatus = status;
        mDesc = desc;
    }

    public String getDesc() {
        return mDesc;
    }

    public int getStatus() {
        return mStatus;
    }
}
