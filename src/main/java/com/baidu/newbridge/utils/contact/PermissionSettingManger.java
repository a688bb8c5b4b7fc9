package com.baidu.newbridge.utils.contact;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 打开本应用的系统权限设置页，并记下“已跳转”，回到页面后据此检查权限是否已打开。
 */
public class PermissionSettingManger {
    private static boolean isJump;

    private final Context context;

    public PermissionSettingManger(Context context) {
        this.context = context;
    }

    public void start() {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            isJump = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isIsJump() {
        return isJump;
    }

    public static void cleanJump() {
        isJump = false;
    }
}
