/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.aps;

import com.baidu.swan.apps.launch.model.SwanAppLaunchInfo;

import java.util.regex.Pattern;

/**
 * Package kinds by app id: a development or trial package's id carries a "_dev" or "_trial"
 * suffix after the app key; an online package's id is the app key itself.
 */
public class SwanAppApsUtils {
    private static final Pattern DEV = Pattern.compile("_dev\\d*$");
    private static final Pattern TRIAL = Pattern.compile("_trial\\d*$");

    /**
     * The app key of an app id (the id without a dev or trial suffix).
     */
    public static String getAppKey(String appId) {
        if (appId == null) {
            return null;
        }
        return TRIAL.matcher(DEV.matcher(appId).replaceFirst("")).replaceFirst("");
    }

    public static boolean isOnlinePackage(String appId) {
        return appId != null && !DEV.matcher(appId).find() && !TRIAL.matcher(appId).find();
    }

    public static boolean isDevPackage(SwanAppLaunchInfo<?> launchInfo) {
        return launchInfo != null && launchInfo.getAppId() != null && DEV.matcher(launchInfo.getAppId()).find();
    }

    public static boolean isTrialPackage(SwanAppLaunchInfo<?> launchInfo) {
        return launchInfo != null && launchInfo.getAppId() != null && TRIAL.matcher(launchInfo.getAppId()).find();
    }
}
