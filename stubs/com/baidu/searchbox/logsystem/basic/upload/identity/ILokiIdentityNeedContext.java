/*
 * Stand-in for the crash/exception log system; this stand-in logs the exception.
 */
package com.baidu.searchbox.logsystem.basic.upload.identity;

/**
 * The app name the crash log system reports under.
 */
public interface ILokiIdentityNeedContext {
    String getAppName();
}
