/*
 * Starts the Swan mini-app framework: it runs the application-create hook, deletes the installed
 * path read for zeus, initializes modules, and in the main process alone queues a background
 * pre-download of one mini-app.
 */
package com.baidu.newbridge.application.sdk;

import android.app.Application;
import android.content.Context;

import com.baidu.crm.startmanager.Initializer;
import com.baidu.crm.utils.thread.ThreadPoolManager;
import com.baidu.swan.apps.core.aps.preload.SwanAppPreDownload;
import com.baidu.swan.apps.env.so.SoLibManager;
import com.baidu.swan.facade.init.SwanAppInitHelper;
import com.baidu.swan.utils.SwanAppFileUtils;
import com.baidu.webkit.internal.utils.ProcessUtils;

import java.util.List;

public class SwanInitializer extends Initializer {

    @Override
    public void initSdk(Context context) {
        // Casts the context, so initSdk needs the Application itself; any other Context throws
        // ClassCastException.
        SwanAppInitHelper.onApplicationCreate((Application) context);
        SwanAppFileUtils.deleteFile(SoLibManager.INSTANCE.readInstalledPath("zeus"));
        SwanAppInitHelper.tryInitModules();
        if (ProcessUtils.isMainProcess(context)) {
            ThreadPoolManager.getInstance().addTask(SwanInitializer::preDownloadSwanApp);
        }
    }

    /**
     * 下载小程序
     */
    private static void preDownloadSwanApp() {
        // Catches Throwable so any failure in the pre-download, Errors included, is printed on the
        // pool thread instead of escaping it.
        try {
            SwanAppPreDownload.preDownloadSwanAppById("YOUR_SWAN_APP_ID", "-1", "swan");
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }


    @Override
    public List<Class<? extends Initializer>> dependencies() {
        return null;
    }
}
