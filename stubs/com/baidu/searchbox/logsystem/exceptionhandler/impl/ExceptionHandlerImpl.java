/*
 * Stand-in for the crash/exception log system; this stand-in logs the exception.
 */
package com.baidu.searchbox.logsystem.exceptionhandler.impl;

import android.util.Log;

import java.util.Map;

/**
 * Records a caught exception; here it goes to the log (tag ExceptionHandler).
 */
public class ExceptionHandlerImpl {
    private final boolean upload;

    public ExceptionHandlerImpl(boolean upload) {
        this.upload = upload;
    }

    public void onException(Throwable exception, String processName, String type, Map<String, String> extra) {
        Log.w("ExceptionHandler", type + " in " + processName + " " + extra, exception);
    }
}
