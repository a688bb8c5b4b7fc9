package com.baidu.newbridge.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppCheckUtils {

    /**
     * 功能：检测某个应用是否安装
     *
     * @param context
     * @param packageName 应用的包名
     * @return ：true为安装，false为未安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        try {
            // Flags 0 requests no extra details; success alone means installed.
            manager.getPackageInfo(packageName, 0);
            //throws an exception if a package is not found
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // Only a not-found exception maps to false; other exceptions propagate.
            return false;
        }
    }


}
