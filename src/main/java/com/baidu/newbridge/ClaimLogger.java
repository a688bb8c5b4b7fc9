package com.baidu.newbridge;

import android.content.Context;

import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;

/**
 * Logs the show of a claim page under its page name, with the company's pid.
 */
public class ClaimLogger {
    private String pageName;

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void log(Context context, String pid) {
        UBCTrackUtils.traceShow(context, pageName, "pid", pid);
    }
}
