/*
 * Pins a launcher shortcut described by ShortCutData through ShortcutManagerCompat, and falls back
 * to a dialog that opens this app's system settings page when pinning is unsupported or refused.
 * The two static fields carry state across that detour: the dialog button records the pending data
 * and sets isJumpSetting, and onRestart, called when the host screen comes back, retries create
 * once without a dialog and clears both. createOrUpdate first asks the permission manager for the
 * launcher shortcut permissions and then calls create whether they are granted or denied.
 */
package com.baidu.newbridge.utils.shortcut;

import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.utils.permission.PermissionListener;
import com.baidu.crm.utils.permission.PermissionManager;
import com.baidu.crm.utils.permission.PermissionOptions;

import java.util.List;

/**
 * 添加快捷方式
 */
public class ShortCutUtils {

    /**
     * Set only after the settings page has been started; onRestart reads and resets it, so each
     * dialog click leads to at most one retry.
     */
    public static boolean isJumpSetting;
    public static ShortCutData data;

    /**
     * 设置快捷方式
     *
     * @param isShowDialog 没权限时是否自动弹窗
     */
    public static void create(final Context context, ShortCutData info, boolean isShowDialog) {
        try {
            if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
                List<ShortcutInfoCompat> list = ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED);
                // A matching id among the pinned shortcuts ends the call silently, so repeated
                // calls with the same id neither pin again nor update the existing shortcut.
                for (ShortcutInfoCompat shortcutInfoCompat : list) {
                    if (info.getId().equals(shortcutInfoCompat.getId())) {
                        return;
                    }
                }
                // Shortcut intents need an action; this sets it on the caller's own Intent object,
                // so the passed ShortCutData is changed as well.
                info.getIntent().setAction(Intent.ACTION_VIEW);
                ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, info.getId())
                        .setShortLabel(info.getName())
                        .setLongLabel(info.getLongName())
                        .setIcon(IconCompat.createWithResource(context, info.getImage()))
                        .setIntent(info.getIntent())
                        .build();
                // The launcher sends this broadcast once the user confirms the pin; request code 0
                // with FLAG_UPDATE_CURRENT makes every call share one PendingIntent slot whose
                // extras are replaced.
                PendingIntent shortcutCallbackIntent = PendingIntent.getBroadcast(context, 0, ShortcutManagerCompat.createShortcutResultIntent(context, shortcut), PendingIntent.FLAG_UPDATE_CURRENT);
                boolean result = ShortcutManagerCompat.requestPinShortcut(context, shortcut, shortcutCallbackIntent.getIntentSender());
                // A false result means the request was not accepted; only then, and only when the
                // caller allows it, is the settings dialog offered.
                if (!result && isShowDialog) {
                    showNoAuthDialog(context, info);
                }
            } else {
                if (isShowDialog) {
                    showNoAuthDialog(context, info);
                }
            }
        } catch (Exception e) {
            // Failures such as a null info or intent are printed and swallowed, so the caller gets
            // no signal.
            e.printStackTrace();
        }
    }

    /**
     * 没权限时显示提示框,点击跳转到设置
     */
    public static void showNoAuthDialog(final Context context, final ShortCutData info) {
        CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.setTitle("title");
        dialog.setMessage("msg");
        dialog.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                    intent.setData(uri);
                    context.startActivity(intent);
                    // The flag and data are recorded only after startActivity returns, so if
                    // settings cannot be opened, onRestart does nothing.
                    isJumpSetting = true;
                    data = info;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
    }

    /**
     * 申请权限后设置快捷方式
     */
    public static void createOrUpdate(final Context context, final ShortCutData data) {
        PermissionOptions.Builder builder = new PermissionOptions.Builder();
        builder.setPermissions("com.android.launcher.permission.INSTALL_SHORTCUT", "com.android.launcher.permission.UNINSTALL_SHORTCUT");
        builder.setGuideOpenPermissionTitle("示例应用申请创建快捷方式权限");
        builder.setGuideOpenPermissionMessage("示例应用需要向您申请创建快捷方式权限");
        builder.setPermissionTitle("创建快捷方式权限使用说明");
        builder.setPermissionMessage("用于创建桌面快捷方式功能");
        PermissionManager.getInstance(context).request(builder.build(), new PermissionListener() {
            @Override
            public void onGranted(boolean granted) {
                createShortCutAfterPermission(context, data, true);
            }

            @Override
            public void onDenied(List<String> deniedList) {
                // Denial follows the same path as a grant, both passing true, so create's own
                // support check and pin result decide whether the dialog appears.
                createShortCutAfterPermission(context, data, true);
            }
        });
    }


    /**
     * 从设置页返回后重新尝试创建快捷方式
     */
    public static void onRestart(final Context context) {
        if (isJumpSetting) {
            // The retry passes false, so a second refusal does not reopen the dialog and send the
            // user back to settings in a loop.
            create(context, data, false);
            data = null;
            isJumpSetting = false;
        }
    }

    /**
     * Forwards to create unchanged; both permission callbacks in createOrUpdate go through here.
     */
    public static void createShortCutAfterPermission(Context context, ShortCutData data, boolean isShowDialog) {
        create(context, data, isShowDialog);
    }

}
