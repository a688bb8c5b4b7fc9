/*
 * Holds a MonitorSetActivity and a boolean, and when run passes both to the static
 * MonitorSetActivity.applyState, so that call can be deferred.
 */
package com.baidu.newbridge.monitor.ui.set;

public final class MonitorSetCallbackRunnable implements Runnable {
    public final MonitorSetActivity owner;
    public final boolean state;

    public MonitorSetCallbackRunnable(MonitorSetActivity owner, boolean state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final void run() {
        MonitorSetActivity.applyState(this.owner, this.state);
    }
}
