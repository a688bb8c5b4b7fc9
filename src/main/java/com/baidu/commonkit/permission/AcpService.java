/*
 * Checks and requests Android runtime permissions. The check picks its API by device level and the
 * app's target level: on Android M or later, apps targeting M or later use ContextCompat, and
 * older targets use PermissionChecker. On older devices, or when the package lookup fails,
 * ContextCompat is used.
 */
package com.baidu.commonkit.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

class AcpService {

    int checkPermission(Context context, String permission) {

        ApplicationInfo applicationInfo;
        int targetSdkVersion;
        try {
            applicationInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo;
            targetSdkVersion = applicationInfo.targetSdkVersion;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (targetSdkVersion >= Build.VERSION_CODES.M) {
                    Log.i("AcpService", "targetSdkVersion >= Build.VERSION_CODES.M");
                    return ContextCompat.checkSelfPermission(context, permission);
                } else {
                    // PermissionChecker also looks at app-op state, which matters for apps
                    // targeting old levels, whose manifest permissions are granted at install but
                    // can be revoked by the user.
                    return PermissionChecker.checkSelfPermission(context, permission);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return ContextCompat.checkSelfPermission(context, permission);
    }

    // Activity actually request for permission..
    void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // A null or empty permission array is ignored, so no request is sent.
        if (permissions != null && permissions.length > 0) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }
}
