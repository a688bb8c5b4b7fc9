package com.baidu.crm.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.baidu.crm.utils.app.ResourcesManager;
import com.baidu.crm.utils.file.IoUtils;

import java.io.FileInputStream;

/**
 * Facts about the installed app, read through the context that ResourcesManager.init stored.
 */
public class ApkUtils {

    private ApkUtils() {
    }

    /**
     * The versionName from the manifest, "" when it cannot be read.
     */
    public static String getVersionName() {
        Context context = ResourcesManager.getAppContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getPackageName() {
        return ResourcesManager.getAppContext().getPackageName();
    }

    /**
     * The name of the process this code runs in; the main process is named after the package.
     */
    public static String getProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream("/proc/self/cmdline");
            return IoUtils.loadContent(in).trim();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            IoUtils.closeQuietly(in);
        }
    }
}
