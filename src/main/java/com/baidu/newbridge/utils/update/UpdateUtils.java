/*
 * Checks for a new app version with the client updater and guides the user through downloading and
 * installing it. checkUpdate runs the check on a new thread. Each result is posted to the main
 * thread, where either a dismiss-and-toast runs or showUpdate picks a forced or notice updater to
 * show the offer. Download progress, status and signature-failure broadcasts reach the receiver
 * registered in the constructor, which forwards them to that updater and records the latest
 * Download; the pause, resume, cancel and install actions use that Download's id. release()
 * unregisters the receiver and should be called once when the owner is done.
 */
package com.baidu.newbridge.utils.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.baidu.clientupdate.ClientUpdater;
import com.baidu.clientupdate.IClientUpdaterCallback;
import com.baidu.clientupdate.appinfo.ClientUpdateInfo;
import com.baidu.clientupdate.appinfo.RuleInfo;
import com.baidu.clientupdate.download.Download;
import com.baidu.commonkit.util.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;

import org.json.JSONObject;

/**
 * rd服务检查更新
 */
public class UpdateUtils implements DownloadStatusListener {

    private BaseFragActivity activity;

    /**
     * Bound to the main looper; every UI step triggered by an update callback is posted through
     * it.
     */
    private Handler mainHandler;

    /**
     * Set by the latest checkUpdate call; it controls both the loading dialog and whether result
     * toasts appear.
     */
    private boolean showLoading;

    /**
     * Null until an update is offered; the receiver drops every broadcast while it is null.
     */
    private BaseUpdate updater;

    private ClientUpdater clientUpdater;

    public UpdateUtils(BaseFragActivity activity) {
        this.activity = activity;
        init();
    }

    private void init() {
        mainHandler = new Handler(Looper.getMainLooper());
        registerReceiver();
        initUpdater();
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.baidu.clientupdate.download.PROGRESS_CHANGE");
        filter.addAction("com.baidu.clientupdate.RSA.STATUS_FAIL");
        filter.addAction("com.baidu.clientupdate.download.STATUS_CHANGE");
        // On API 33 and later the flagged overload is used, so the receiver is registered as not
        // exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(downloadReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(downloadReceiver, filter);
        }
    }

    private void initUpdater() {
        clientUpdater = ClientUpdater.getInstance(activity);
        clientUpdater.setUseCFG(false);
    }

    public void checkUpdate(boolean showLoading) {
        // A new check while a download runs is ignored, so the active updater is not replaced
        // mid-download.
        if (updater != null && updater.isDownloading()) {
            //下载中
            return;
        }
        this.showLoading = showLoading;
        if (this.showLoading) {
            activity.showLoadDialog("");
        }
        // The check runs off the main thread, which is why every callback result is posted back
        // through mainHandler.
        new Thread(() -> doCheckUpdate()).start();
    }

    private void doCheckUpdate() {
        clientUpdater.setOsName("aiqicha");
        clientUpdater.setTypeId("0");
        // Exception, error and fetched events all go through postMessage, which acts only when
        // this check showed a loading dialog.
        clientUpdater.checkUpdate(new IClientUpdaterCallback() {
            @Override
            public void onException(JSONObject paramJSONObject) {
                postMessage("网络错误检测更新失败");
            }

            @Override
            public void onError(JSONObject paramJSONObject) {
                postMessage("网络错误检测更新失败");
            }

            @Override
            public void onFetched(JSONObject paramJSONObject) {
                postMessage("");
            }

            @Override
            public void onCompleted(ClientUpdateInfo paramClientUpdateInfo, RuleInfo paramRuleInfo) {
                // Rule info is not used; only the update info moves on to showUpdate on the main
                // thread.
                postUpdateInfo(paramClientUpdateInfo);
            }
        });
    }

    public void release() {
        clientUpdater.cancelAutoCheckUpdate();
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so a
        // second release call fails.
        activity.unregisterReceiver(downloadReceiver);
    }

    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive before an update offer exists are dropped.
            if (intent == null || updater == null) {
                return;
            }
            if ("com.baidu.clientupdate.download.PROGRESS_CHANGE".equals(intent.getAction())) {
                // Progress defaults to 0 when the extra is missing.
                int progress = intent.getIntExtra("progress", 0);
                // parseDownload also stores the Download, so the download actions below can target
                // it.
                updater.onProgressChange(progress, parseDownload(intent));
            } else if ("com.baidu.clientupdate.download.STATUS_CHANGE".equals(intent.getAction())) {
                updater.onStatusChange(parseDownload(intent));
            } else if ("com.baidu.clientupdate.RSA.STATUS_FAIL".equals(intent.getAction())) {
                // The toast is shown before the updater handles the failure.
                ToastUtil.showToast("安装包存在被劫持风险，已删除");
                updater.onRsaFail();
            }
        }
    };

    private void postUpdateInfo(ClientUpdateInfo info) {
        mainHandler.post(() -> showUpdate(info));
    }

    private void showUpdate(ClientUpdateInfo clientUpdateInfo) {
        // A null info and a status other than "1" both mean no update; the message is only toasted
        // when a loading dialog was shown.
        if (clientUpdateInfo == null) {
            postMessage("已是最新版本");
            return;
        }
        if (!"1".equals(clientUpdateInfo.mStatus)) {
            postMessage("已是最新版本");
            return;
        }
        // Dismissed here without a toast, because the updater's own UI appears next.
        if (showLoading) {
            activity.dismissLoadDialog();
        }
        // An mIsForceUpdate of "1" selects ForceUpdater; any other value, including null, selects
        // NoticeUpdater. Both receive this object, which implements the download actions.
        if ("1".equals(clientUpdateInfo.mIsForceUpdate)) {
            updater = new ForceUpdater(activity, this);
        } else {
            updater = new NoticeUpdater(activity, this);
        }
        updater.show(clientUpdateInfo);
    }

    private void postMessage(String message) {
        mainHandler.post(() -> dismissWithToast(message));
    }

    private void dismissWithToast(String message) {
        // Without a loading dialog the result is silent: nothing is dismissed and no toast
        // appears.
        if (showLoading) {
            activity.dismissLoadDialog();
            ToastUtil.showToast(message);
        }
    }

    /**
     * Latest Download taken from a progress or status broadcast; it stays null until the first one
     * arrives, and until then every download action does nothing.
     */
    private Download currentDownload;

    private Download parseDownload(Intent intent) {
        // Overwritten on every progress or status broadcast, so the actions always target the most
        // recent download.
        currentDownload = (Download) intent.getSerializableExtra("download");
        return currentDownload;
    }

    @Override
    public void pauseDownload() {
        if (currentDownload == null) {
            return;
        }
        clientUpdater.pauseDownload(currentDownload.mId);
    }

    @Override
    public void resumeDownload() {
        if (currentDownload == null) {
            return;
        }
        clientUpdater.resumeDownload(currentDownload.mId);
    }

    @Override
    public void cancelDownload() {
        if (currentDownload == null) {
            return;
        }
        clientUpdater.cancelDownload(currentDownload.mId);
    }

    @Override
    public void install() {
        if (currentDownload == null) {
            return;
        }
        // The install path is the save directory, a slash, and the URI-encoded file name.
        clientUpdater.launchSystemInstalller(currentDownload.mSavedPath + "/"
                + Uri.encode(currentDownload.mFileName), currentDownload);
    }
}
