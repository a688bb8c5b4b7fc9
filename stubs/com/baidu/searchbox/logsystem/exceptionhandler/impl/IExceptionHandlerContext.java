/*
 * Stand-in for the crash/exception log system; this stand-in logs the exception.
 */
package com.baidu.searchbox.logsystem.exceptionhandler.impl;

/**
 * What the host tells the exception handler.
 */
public interface IExceptionHandlerContext {
    long getAppLaunchStartTimeStamp();
}
