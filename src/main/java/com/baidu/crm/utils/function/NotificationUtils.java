/*
 * Checks whether the app may post notifications and opens system settings pages for notifications
 * or sounds. Static flags record that a jump was made, so a caller can react on return and then
 * reset them. isHasRisk is a separate flag that callers set and read. All three flags are public
 * static fields shared by the whole process, so they can also be written directly without the
 * setters.
 */
package com.baidu.crm.utils.function;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

public class NotificationUtils {

    public static boolean isHasRisk;
    public static boolean isJumpSetting;
    public static boolean isJumpVoice;

    public NotificationUtils() {
    }

    /**
     * 判断通知是否可用
     */
    public static boolean isEnabled(Context context) {
        // Any exception from the notification manager makes the method report false.
        boolean enable = false;
        try {
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            enable = manager.areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return enable;
    }

    /**
     * 是否跳转系统设置
     */
    public static boolean isJumpSetting() {
        return isJumpSetting;
    }

    /**
     * 重置标志位
     */
    public static void resetIsJumpSetting() {
        isJumpSetting = false;
    }


    /**
     * 是否存在风险
     */
    public static boolean isHasRisk() {
        return isHasRisk;
    }

    /**
     * 设置是否存在风险
     */
    public static void setIsHasRisk(boolean isHasRisk) {
        NotificationUtils.isHasRisk = isHasRisk;
    }

    /**
     * 跳转到通知设置
     */
    public static void jumpNotificationSetting(Context context) {
        // The flag is set before any launch is tried, so it stays true even if the settings page
        // never opens.
        isJumpSetting = true;
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Intent intent;
        try {
            // On API 21 and above, the app notification settings action is used, with both the
            // platform extra key and the "app_package"/"app_uid" keys.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", pkg);
                intent.putExtra("android.provider.extra.CHANNEL_ID", uid);
                intent.putExtra("app_package", pkg);
                intent.putExtra("app_uid", uid);
                context.startActivity(intent);
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse("package:" + pkg));
                context.startActivity(intent);
            } else {
                context.startActivity(new Intent("android.settings.SETTINGS"));
            }
        } catch (Exception e) {
            // This fallback is not inside its own try, so if it fails the exception reaches the
            // caller.
            context.startActivity(new Intent("android.settings.SETTINGS"));
        }
    }


    /**
     * 判断是否跳转过设置通知音色
     */
    public static boolean isJumpVoice() {
        return isJumpVoice;
    }

    /**
     * 跳转到设置通知音色
     */
    public static void jumpVoiceSetting(Context context) {
        try {
            context.startActivity(new Intent(Settings.ACTION_SOUND_SETTINGS));
            // Unlike isJumpSetting, this flag is set only after the sound settings screen has
            // started.
            isJumpVoice = true;
        } catch (Exception e) {
        }
    }


    /**
     * 重置通知音色标志位
     */
    public static void resetIsJumpVoice() {
        isJumpVoice = false;
    }
}
