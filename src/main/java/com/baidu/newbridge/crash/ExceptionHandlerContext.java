/*
 * Always reports 0 as the app launch start timestamp to the logging system's exception handler.
 */
package com.baidu.newbridge.crash;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.searchbox.logsystem.exceptionhandler.impl.IExceptionHandlerContext;

/**
 * 为Logsystem提供外界环境信息。
 *
 */
@Service
@Singleton
public class ExceptionHandlerContext implements IExceptionHandlerContext {

    @Override
    public long getAppLaunchStartTimeStamp() {
        return 0;
    }
}
