/*
 * Brings up UBC for an Application in two steps. initUBC runs the app runtime and multiprocess
 * initialisers, then registers the UBC remote service only in the server process. initUBCCloud
 * separately requests cloud control, also only in the server process.
 */
package com.baidu.ubc;

import android.app.Application;

import com.baidu.pyramid.runtime.multiprocess.AppProcessManager;
import com.baidu.pyramid.runtime.multiprocess.Initer;
import com.baidu.searchbox.cloudcontrol.CloudControlManager;
import com.baidu.searchbox.common.runtime.AppRuntimeInit;

public class UBCInitManager {
    public UBCInitManager() {
    }

    /**
     * A null application skips all setup; otherwise AppRuntimeInit runs before Initer, and only
     * then is the process type checked.
     */
    public static void initUBC(Application application) {
        if (application != null) {
            AppRuntimeInit.onApplicationattachBaseContext(application);

            Initer.onApplicationattachBaseContext(application);

            if (AppProcessManager.isServerProcess()) {
                UBCIPCManager.addUBCRemoteService();
            }
        }
    }

    public static void initUBCCloud() {
        if (AppProcessManager.isServerProcess()) {
            CloudControlManager.getInstance().requestCloudControl("0");
        }
    }
}
