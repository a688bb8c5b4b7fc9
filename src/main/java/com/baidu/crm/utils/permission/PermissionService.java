/*
 * Wraps the AndroidX permission helpers so callers can check, request and decide whether to show a
 * rationale for runtime permissions. Checking picks a helper by the device API level and the app's
 * own target SDK level, and the other two calls catch any exception and fall back to doing nothing
 * or returning false.
 */
package com.baidu.crm.utils.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Size;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

public class PermissionService {

    public PermissionService(){

    }

    /**
     * Returns a PackageManager grant constant; on API 23+ with a target below 23,
     * PermissionChecker is used, which also reflects app-op state. For example, on an API 30
     * device with target 22 it can report PERMISSION_DENIED_APP_OP.
     */
    public int checkSelfPermission(@NonNull Context context,
                                   @NonNull String permission) {

        try {

            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            int targetSdkVersion = packageInfo.applicationInfo.targetSdkVersion;


            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){

                if(targetSdkVersion >= Build.VERSION_CODES.M){
                    return ContextCompat.checkSelfPermission(context,  permission);
                }else{
                    return PermissionChecker.checkSelfPermission(context, permission);
                }

            }


        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        // Reached on devices below API 23 or when the own package lookup throws, and then uses
        // ContextCompat regardless of the target level.
        return ContextCompat.checkSelfPermission(context,  permission);
    }

    public void requestPermissions(@NonNull Activity activity,
                                   @Size(min = 1) @NonNull String[] permissions, int requestCode){

        // An empty or null list returns without requesting anything, so no result callback arrives
        // for that requestCode.
        if(permissions == null || permissions.length <= 0){
            return;
        }

        try {
            // The outcome is delivered later to the activity's onRequestPermissionsResult with the
            // same requestCode; any exception here is only logged.
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public boolean shouldShowRequestPermissionRationale(@NonNull Activity activity,
                                                        @NonNull String permission){
        boolean isShowSetting = false;
        try {
            // APP是否设置拒绝，不再询问
            isShowSetting = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Stays false when the call throws, the same answer Android gives for a permission never
        // requested or set to not ask again.
        return isShowSetting;
    }

}
