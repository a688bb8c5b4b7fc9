/*
 * Forwards a dialog button click to DownLoadTestApkManager.onDialogClick, together with the APK
 * path and dialog captured when the listener was built.
 */
package com.baidu.newbridge;

import android.content.DialogInterface;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.newbridge.debug.apk.DownLoadTestApkManager;

public final class DownloadTestClickListener implements DialogInterface.OnClickListener  {
    public final String apkPath;
    public final CustomAlertDialog dialog;

    public DownloadTestClickListener(String apkPath, CustomAlertDialog dialog) {
        this.apkPath = apkPath;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int it) {
        // The clicked interface and button value are passed through unchanged.
        DownLoadTestApkManager.onDialogClick(apkPath,dialog,dialogInterface,it);
    }
}
