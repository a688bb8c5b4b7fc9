package com.baidu.sec.privacy.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

/**
 * Permission checking utility
 * Checks whether permissions are granted to the app;
 */
public class PermissionUtil {

    /**
     * Check whether all given permissions are granted to the current process;
     * @param context Context;
     * @param permissions permissions to check;
     * @return Whether every permission is granted;
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        // A null array counts as all granted. Any exception, such as one from a null context,
        // counts as denied.
        try {
            if(permissions != null) {
                for(String s : permissions) {
                    // Checks against this process's own pid and uid.
                    if (context.checkPermission(s, Process.myPid(), Process.myUid())==PackageManager.PERMISSION_DENIED) {
                        return false;
                    }
                }
            }
        }catch (Throwable e){
            ForegroundChecker.handleError(e);
            return false;
        }

        return true;
    }

}
