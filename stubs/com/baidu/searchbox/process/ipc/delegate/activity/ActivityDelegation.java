/*
 * Stand-in for the inter-process delegation SDK of the mini-program engine host.
 */
package com.baidu.searchbox.process.ipc.delegate.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Work run in another process on behalf of an activity: it reads mParams, writes mResult and
 * calls finish when done.
 */
public abstract class ActivityDelegation {
    public final Bundle mParams = new Bundle();
    public final Bundle mResult = new Bundle();
    private Activity agent;
    private boolean finished;

    public abstract boolean onExec();

    public Activity getAgent() {
        return agent;
    }

    public void setAgent(Activity agent) {
        this.agent = agent;
    }

    /**
     * Called when the agent activity is destroyed; subclasses drop what they hold of it.
     */
    public void onAgentDestroy() {
    }

    public boolean isLegal() {
        return !finished && agent != null && !agent.isFinishing();
    }

    public void finish() {
        finished = true;
    }
}
