/*
 * Implements IUbcLogStore on top of two yalog loggers. Normal events go to the "ubc" space at
 * debug level under the localCache tag, and exceptions go to the same space at error level under
 * lCacheError. Runtime lines go to the "ubclog" space at verbose level under a fixed id.
 * Forwarding is handed to UbcLogForwarder only after a callback has been registered.
 */
package com.baidu.ubc.yalog;

import com.baidu.ubc.IUbcLogStore;
import com.baidu.yalog.Logger;
import com.baidu.yalog.LoggerManager;

public class UbcLogStoreImpl implements IUbcLogStore {
    public static final String YALOG_UBC_ERROR_TAG = "lCacheError";
    public static final String YALOG_UBC_RUNTIME_ID = "4954";
    public static final String YALOG_UBC_RUNTIME_SPACE = "ubclog";
    public static final String YALOG_UBC_RUNTIME_TAG = "runtimeLog";
    public static final String YALOG_UBC_SPACE = "ubc";
    public static final String YALOG_UBC_TAG = "localCache";
    public Logger mLogger = LoggerManager.getLogger(YALOG_UBC_SPACE);
    public Logger mRunTimeLogger = LoggerManager.getLogger(YALOG_UBC_RUNTIME_SPACE);

    @Override
    public void onUbcSaveToYaLog(String eventId, String log) {
        this.mLogger.d(eventId, YALOG_UBC_TAG, log);
    }

    @Override
    public void onUbcForward(String eventId, String log) {
        // Checking the static flag first skips the singleton lookup and the walk over the callback
        // map until a callback has been registered.
        if (UbcLogForwarder.isEnable) {
            UbcLogForwarder.getInstance().forwardEvent(eventId, log);
        }
    }

    @Override
    public void onUbcExceptionToYaLog(String eventId, String log) {
        this.mLogger.e(eventId, YALOG_UBC_ERROR_TAG, log);
    }

    @Override
    public void onUbcRunTimeToYalog(String log) {
        this.mRunTimeLogger.v(YALOG_UBC_RUNTIME_ID, YALOG_UBC_RUNTIME_TAG, log);
    }
}
