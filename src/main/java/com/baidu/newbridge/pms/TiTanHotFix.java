/*
 * Downloads, installs and announces runtime code patches. The package callback gathers new and
 * updated packages from a fetch result and downloads them. A successful download is installed
 * through PatchManager, and a zero result code triggers a config request that may show a restart
 * dialog. Confirming that dialog closes the app and kills its process, and so does having no
 * foreground activity when the dialog would be shown. The on, install and prompt methods only
 * forward to the handlers that do the work.
 */
package com.baidu.newbridge.pms;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.file.AppFileUtils;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.config.model.HotFixDialogModel;
import com.baidu.newbridge.config.request.ConfigRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.searchbox.pms.bean.DegradeData;
import com.baidu.searchbox.pms.bean.ErrorInfo;
import com.baidu.searchbox.pms.bean.PackageInfo;
import com.baidu.searchbox.pms.bean.ResultData;
import com.baidu.searchbox.pms.callback.DefaultDownloadCallback;
import com.baidu.searchbox.pms.callback.DefaultPackageCallback;
import com.baidu.searchbox.pms.download.DownloadOptions;
import com.baidu.searchbox.pms.init.PmsManager;
import com.baidu.searchbox.pms.init.RequestParams;
import com.baidu.titan.sdk.pm.PatchManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * titan pms
 */
public class TiTanHotFix extends RequestParams.Channel {

    public TiTanHotFix() {
        // Registers this channel under a fixed channel id and package name, with
        // HotFixPathPackageCallback receiving its fetch results.
        super("377", "com.baidu.xin.aiqicha", new HotFixPathPackageCallback());
    }

    public static void doInstall(String filePath) {
        final File jarFile = new File(filePath);
        // The result code and bundle arrive later through this callback, which routes them to
        // onInstallFinished.
        PatchManager.getInstance().installPatch(Uri.fromFile(jarFile), null,
                (retCode, resultBundle) -> onInstallFinished(retCode, resultBundle));
    }

    public static void handleInstallResult(int retCode, Bundle frameworkBundle) {
        // Only a zero result code counts as installed; any other code ends the flow silently with
        // no dialog.
        if (retCode == 0) {
            requestDialogConfig();
        }
    }

    public static void handleRestartConfirm(DialogInterface dialog, int which) {
        // Calls closeApplication before killing the current process, the same two steps used when
        // no activity is on top.
        BaseFragActivity.closeApplication();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void requestDialogConfig() {
        // The request is tied to whichever activity is on top at this moment, which may be null.
        ConfigRequest configRequest = new ConfigRequest(BaseFragActivity.getTopActivity());
        configRequest.getHotFixConfig(new NetworkRequestCallBack<HotFixDialogModel>() {
            @Override
            public void onSuccess(HotFixDialogModel hotFixDialogModel) {
                if (hotFixDialogModel == null) {
                    return;
                }
                HotFixDialogModel.HotFixAndroidModel hotFixAndroidModel = hotFixDialogModel.getAndroid();
                if (hotFixAndroidModel == null) {
                    return;
                }
                // Each guard returns quietly: no model, no Android section, a show flag of zero,
                // or a positive compareVersion result for the configured version all skip the
                // dialog.
                if (hotFixAndroidModel.getShowDialog() == 0) {
                    return;
                }
                if (StringUtil.compareVersion(hotFixAndroidModel.getVersion()) > 0) {
                    return;
                }
                // Any exception while building or showing the dialog is swallowed, so a failed
                // prompt neither crashes the callback nor ends the app.
                try {
                    promptRestart();
                } catch (Exception e) {
                    return;
                }

            }
        });
    }

    public static void showRestartDialog() {
        Activity activity = BaseFragActivity.getTopActivity();
        // With no activity to host the dialog, the app is closed and killed at once without
        // asking.
        if (activity == null) {
            BaseFragActivity.closeApplication();
            android.os.Process.killProcess(android.os.Process.myPid());
            return;
        }

        CustomAlertDialog dialog = new CustomAlertDialog(activity);
        dialog.setTitle("提示");
        dialog.setMessage("爱企查app修复部分体验问题，重启app可立即生效，请重启app");
        dialog.setNegativeButton("取消", null);
        dialog.setPositiveButton("确定", (dialogInterface, which) -> onRestartConfirmed(dialogInterface, which));
        dialog.show();
    }

    public static class TiTanHotFixCallback extends DefaultDownloadCallback {

        private TiTanHotFixCallback() {
        }

        @Override
        public void onDownloadSuccess(PackageInfo pkg, ErrorInfo errorInfo) {
            super.onDownloadSuccess(pkg, errorInfo);
            // Starts installing the downloaded file right after the default success handling.
            installFromPath(pkg.filePath);
        }
    }

    public static class HotFixPathPackageCallback extends DefaultPackageCallback {

        @Override
        public void onDegradeData(DegradeData degradeData) {
            super.onDegradeData(degradeData);
        }

        @Override
        public void onFetchError(ErrorInfo errorInfo) {
            super.onFetchError(errorInfo);
        }

        @Override
        public void onResultData(ResultData resultData) {
            super.onResultData(resultData);
            // Additions and updates are merged so one download call fetches both; empty lists are
            // skipped, and nothing is downloaded when both are empty.
            List<PackageInfo> list = new ArrayList<>();
            if (!ListUtil.isEmpty(resultData.addList)) {
                list.addAll(resultData.addList);
            }
            if (!ListUtil.isEmpty(resultData.updateList)) {
                list.addAll(resultData.updateList);
            }
            if (!ListUtil.isEmpty(list)) {
                DownloadOptions options = new DownloadOptions();
                options.fileDir = AppFileUtils.getB2bDownLoadPath();
                // A new TiTanHotFixCallback per batch installs a package as soon as its download
                // succeeds.
                PmsManager.getInstance().download(list, options,
                        new TiTanHotFixCallback());
            }
        }
    }

    public static void onInstallFinished(int retCode, Bundle frameworkBundle) {
        handleInstallResult(retCode, frameworkBundle);
    }

    public static void onRestartConfirmed(DialogInterface dialog, int which) {
        handleRestartConfirm(dialog, which);
    }

    public static void installFromPath(String filePath) {
        doInstall(filePath);
    }

    public static void promptRestart() {
        showRestartDialog();
    }
}
