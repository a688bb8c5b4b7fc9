/*
 * Decides whether the app counts as active, meaning the screen is on and the app is in the
 * foreground, and keeps that answer in static fields. isActiveCached recomputes it at most once
 * per second from isScreenOn2 and isAppForeground. Once setCachedForeground has been called,
 * isAppForeground returns the value pushed there; until then it queries ActivityManager. Errors go
 * to handleError, which discards them, and the failing check then reports false.
 */
package com.baidu.sec.privacy.util;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import java.util.Arrays;

/**
 * Checks whether the app is in the foreground
 *
 */
public class ForegroundChecker {

    public static boolean cachedActive;
    public static long lastCheckTime;
    public static volatile boolean cachedForeground = false;
    public static volatile boolean cacheValid = false;

    public static boolean isAppForeground(Context context) {
        try {
            // After setCachedForeground has run once, the pushed value is returned and the process
            // list is no longer queried.
            if (cacheValid) {
                return cachedForeground;
            }
            // Before API 21, the package of the top running task is compared instead of the
            // process list.
            if (Build.VERSION.SDK_INT < 21) {
                return isTopActivity(context);
            }
            if (context != null) {
                boolean found = false;

                for(ActivityManager.RunningAppProcessInfo processInfo: ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses()) {
                    // Importance 100 is IMPORTANCE_FOREGROUND and reason code 0 is REASON_UNKNOWN.
                    // A process matches only when its package list also includes this app's
                    // package.
                    if (processInfo.importance == 100 && processInfo.importanceReasonCode == 0) {
                        String[] pkgList = processInfo.pkgList;
                        if (pkgList != null && pkgList.length != 0) {
                            boolean containsPackage = Arrays.asList(pkgList).contains(context.getPackageName());
                            if (containsPackage) {
                                found = true;
                                break;
                            }
                        }
                    }
                }
                return found;
            }
        } catch (Throwable e) {
            handleError(e);
        }

        return false;
    }

    public static boolean isTopActivity(Context context) {
        try {
            // Without GET_TASKS the top task cannot be read, so the app is assumed to be on top.
            if(!PermissionUtil.hasPermissions(context, new String[]{Manifest.permission.GET_TASKS})) {
                return true;
            }

            ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
            if(activityManager.getRunningTasks(1) == null) {
                return false;
            }

            ActivityManager.RunningTaskInfo taskInfo = (ActivityManager.RunningTaskInfo)activityManager.getRunningTasks(1).get(0);
            if(taskInfo == null) {
                return false;
            }

            String topPackage = taskInfo.topActivity.getPackageName();
            return context.getPackageName().equals(topPackage);
        } catch (Throwable e) {
            handleError(e);
            return false;
        }
    }

    public static boolean isScreenOn2(Context context) {
        try {
            PowerManager powerManager = (PowerManager)context.getSystemService("power");
            return powerManager.isScreenOn();
        } catch (Throwable e) {
            handleError(e);
            return false;
        }
    }

    public static boolean isActiveCached(Context context) {
        try {
            long now = System.currentTimeMillis();
            // For example, a call 400 ms after the last recompute returns cachedActive unchanged.
            // At 1000 ms or later, both checks run again and lastCheckTime moves forward.
            if(now - lastCheckTime < 1000L) {
                return cachedActive;
            }
            
            cachedActive = isScreenOn2(context) && isAppForeground(context);
            lastCheckTime = now;
        } catch (Throwable e) {
            handleError(e);
        }
        return cachedActive;
    }

    public static void setCachedForeground(boolean foreground) {
        cachedForeground = foreground;
        cacheValid = true;
    }

    /**
     * Errors are deliberately ignored.
     */
    public static void handleError(Throwable e) {
    }
}
