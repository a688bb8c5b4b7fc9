package com.baidu.newbridge.monitor.ui.set;

/**
 * Posting this defers restoreEmailSwitch with the state captured at construction time.
 */
public final class MonitorSetActionRunnable implements Runnable {
    public final MonitorSetActivity$1 owner;
    public final boolean state;

    public MonitorSetActionRunnable(MonitorSetActivity$1 owner, boolean state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final void run() {
        MonitorSetActivity$1.restoreEmailSwitch(this.owner, this.state);
    }
}
