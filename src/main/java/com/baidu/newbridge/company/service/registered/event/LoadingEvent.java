package com.baidu.newbridge.company.service.registered.event;

import com.baidu.newbridge.utils.KeepAttr;

public class LoadingEvent implements KeepAttr {
    private boolean loading;

    public LoadingEvent(boolean loading) {
        this.loading = loading;
    }

    public boolean getLoading() {
        return loading;
    }
}
