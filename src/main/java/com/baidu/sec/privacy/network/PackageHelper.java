/*
 * Wraps PackageManager.getPackageInfo behind the switch for permission 19 in PrivacyConfig, and
 * returns null when that switch is off or the lookup fails. getInstance builds one shared instance
 * and stores the context it is given in a static field for the lookup.
 */
package com.baidu.sec.privacy.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.baidu.sec.privacy.config.PrivacyConfig;
import com.baidu.sec.privacy.util.ForegroundChecker;

/**
 * Handles package information
 * 19号权限
 */

public class PackageHelper {

    public static volatile PackageHelper instance = null;

    public static Context context;

    public static PackageHelper getInstance(Context context1) {
        if (instance == null) {
            synchronized (PackageHelper.class) {
                instance = new PackageHelper(context1);
            }
        }
        return instance;
    }

    public PackageHelper(Context context1) {
        context = context1;
    }

    /**
     * PackageManager.getPackageInfo (String packageName, int flags)
     * @return may return null.
     */
    public PackageInfo getPackageInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        try{
            if(!PrivacyConfig.isEnabled(19)) return null;
            return context.getPackageManager().getPackageInfo(packageName,flags);
        }catch (Throwable e){
            ForegroundChecker.handleError(e);
        }
        return null;
    }
}
