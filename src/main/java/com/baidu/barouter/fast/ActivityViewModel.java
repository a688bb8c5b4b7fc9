/*
 * One node in a singly linked chain of fast activity views. Each node pairs a BaseFastActivityView
 * with its View and an init flag, and points through nextActivity to the following node. The
 * fields are public, so the accessors add no checks.
 */
package com.baidu.barouter.fast;

import android.view.View;

public class ActivityViewModel {

    public boolean isInit;
    public View view;
    public BaseFastActivityView cls;
    public ActivityViewModel nextActivity;

    public BaseFastActivityView getCls() {
        return cls;
    }

    public ActivityViewModel getNextActivity() {
        return nextActivity;
    }

    public View getView() {
        return view;
    }

    public boolean isInit() {
        return isInit;
    }

    public void setCls(BaseFastActivityView cls) {
        this.cls = cls;
    }

    public void setInit(boolean init) {
        isInit = init;
    }

    public void setNextActivity(ActivityViewModel nextActivity) {
        this.nextActivity = nextActivity;
    }

    public void setView(View view) {
        this.view = view;
    }
}
