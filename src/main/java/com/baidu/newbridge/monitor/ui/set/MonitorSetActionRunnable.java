/*
 * Captures an owner and a boolean so that the static EmailSwitchCallback.restoreEmailSwitch call
 * can be deferred and later run with both values as captured.
 */
package com.baidu.newbridge.monitor.ui.set;

public final class MonitorSetActionRunnable implements Runnable {
    public final EmailSwitchCallback owner;
    public final boolean state;

    public MonitorSetActionRunnable(EmailSwitchCallback owner, boolean state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final void run() {
        EmailSwitchCallback.restoreEmailSwitch(this.owner, this.state);
    }
}
