/*
 * Stand-in for the inter-process delegation SDK of the mini-program engine host.
 */
package com.baidu.searchbox.process.ipc.util;

import com.baidu.searchbox.common.runtime.AppRuntime;

/**
 * Tells the main process from the others.
 */
public final class ProcessUtils {
    private ProcessUtils() {
    }

    public static boolean isMainProcess() {
        return com.baidu.webkit.internal.utils.ProcessUtils.isMainProcess(AppRuntime.getAppContext());
    }

    public static String getCurProcessName() {
        return null;
    }
}
