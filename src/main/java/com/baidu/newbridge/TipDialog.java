package com.baidu.newbridge;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.baidu.crm.utils.app.PreferencesUtil;

/**
 * 首页楼层提示弹窗：提示下拉可进入第二楼层，只展示一次
 */
public class TipDialog {

    public static final String KEY_HOME_FLOOR_TIP = "KEY_HOME_FLOOR_TIp";

    private DialogInterface.OnDismissListener onDismissListener;

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void show(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage("首页下拉，可查看最近浏览和我的应用")
                .setPositiveButton("知道了", null)
                .create();
        dialog.setOnDismissListener(onDismissListener);
        dialog.show();
        PreferencesUtil.putBoolean(KEY_HOME_FLOOR_TIP, true);
    }
}
