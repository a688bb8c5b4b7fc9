/*
 * Stand-in for the device-id (gdid) SDK's core, which is not in the tree: there is no id server, so an
 * update request is only counted.
 */
package com.baidu.xclient.gdid;

public class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    private int updateRequests;

    public static AppContext getInstance() {
        return INSTANCE;
    }

    /** Asks for the device id to be fetched again; nothing is fetched here. */
    public synchronized void requestUpdate(boolean force, boolean fromAlarm) {
        updateRequests++;
    }

    /** How many updates were asked for. */
    public synchronized int getUpdateRequests() {
        return updateRequests;
    }
}
