/*
 * Reports a caught exception to the logging system with a type label, extra key-value data and the
 * app's package name.
 */
package com.baidu.newbridge.crash;

import com.baidu.newbridge.application.NewBridgeApplication;
import com.baidu.searchbox.logsystem.exceptionhandler.impl.ExceptionHandlerImpl;

import java.util.Map;

/**
 * 异常上报
 */
public class ExceptionUploadUtils {

    public static void upLoadException(String exceptionType, Exception exception, Map<String, String> extra) {

        // Any Exception thrown while reporting is printed and not rethrown, so callers are not
        // disturbed by a failed upload.
        try {
            new ExceptionHandlerImpl(true).onException(exception, NewBridgeApplication.context.getPackageName(), exceptionType, extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
