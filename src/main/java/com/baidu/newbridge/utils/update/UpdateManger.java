/*
 * Checks for a new app version through ClientUpdater and hands the result to an updater UI, then
 * relays download progress and status broadcasts to that UI. The constructor registers the
 * broadcast receiver and gets the updater, so onDestroy must be called later to unregister it.
 * start runs the check on a new thread. The updater callbacks post their results to a main-looper
 * Handler, so dialogs and the listener are only touched on the UI thread. The Download taken from
 * the last broadcast is cached and used by the cancel, pause, resume and install methods.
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
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.util.LogUtil;

import org.json.JSONObject;

/**
 * 更新管理类
 */
public class UpdateManger implements DownloadStatusListener {

    public ClientUpdater mUpdater;
    /**
     * Stays null until the first new-version result that is not a just-check arrives, and each
     * such result replaces it. Until then the receiver drops every broadcast.
     */
    public BaseUpdate mUpdateImp;

    /**
     * Set only by getDownload from a broadcast. While it is null, the download controls and
     * installApk return without doing anything.
     */
    public Download mDownload;
    public boolean mShowToast;
    /**
     * Chooses between asking for permissions first and showing the update UI directly. It must be
     * set through setDownload before a result arrives.
     */
    public boolean isDownload;
    public boolean isJustCheckUpdate;

    public BaseFragActivity mActivity;

    public UpdateDialogListener updateDialogListener;
    public Handler mHandler;

    /**
     * 下载进度改变
     */
    public static final String ACTION_DOWNLOAD_PROGRESS = "com.baidu.clientupdate.download.PROGRESS_CHANGE";
    /**
     * rsa校验失败
     */
    public static final String ACTION_RSA_FAIL = "com.baidu.clientupdate.RSA.STATUS_FAIL";
    /**
     * 下载状态改变
     */
    public static final String ACTION_STATUS_CHANGE = "com.baidu.clientupdate.download.STATUS_CHANGE";

    public UpdateManger(BaseFragActivity activity) {
        this.mActivity = activity;
        init();
    }

    /**
     * 广播接收器
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive before an updater exists are ignored, so their Download is
            // not cached either.
            if (intent != null && mUpdateImp != null) {
                if (ACTION_DOWNLOAD_PROGRESS.equals(intent.getAction())) {
                    // If the extra is absent, the progress defaults to 0.
                    int progress = intent.getIntExtra("progress", 0);
                    mUpdateImp.onDownloadProgress(progress, getDownload(intent));
                } else if (ACTION_STATUS_CHANGE.equals(intent.getAction())) {
                    mUpdateImp.onDownloadStateChange(getDownload(intent));
                } else if (ACTION_RSA_FAIL.equals(intent.getAction())) {
                    ToastUtil.showToastCenter("安装包存在被劫持风险，已删除");
                    mUpdateImp.onRSAFail();
                }
            }
        }
    };

    /**
     * 从intent中获得download
     */
    private Download getDownload(Intent intent) {
        // Also caches the Download as a side effect. This is what later pause, resume, cancel and
        // install calls act on.
        mDownload = (Download) intent.getSerializableExtra("download");
        return mDownload;
    }

    private void init() {
        mHandler = new Handler(Looper.getMainLooper());
        registReceiver();
        initUpdater();
    }

    /**
     * 初始化clientupdater
     */
    private void initUpdater() {
        mUpdater = ClientUpdater.getInstance(mActivity);
        mUpdater.setUseCFG(false);
    }

    /**
     * 在主线程处理无需更新或检测失败的结果
     */
    private void handleCheckFinish(String data) {
        // The loading dialog and toast only apply when start was called with showToast true. The
        // listener is notified either way.
        if (mShowToast) {
            if (mActivity != null && !mActivity.isDestroyed()) {
                mActivity.dismissDialog();
                ToastUtil.showToastCenter(data);
            }
        }
        if (updateDialogListener != null) {
            updateDialogListener.onNotUpdate();
        }
    }

    /**
     * 在主线程处理有新版本的结果
     */
    private void handleUpdateInfo(final ClientUpdateInfo updateInfo) {
        // If the activity is gone, this returns before the listener is told anything. In that case
        // neither onUpdate nor onNotUpdate fires for this check.
        if (mActivity == null || mActivity.isDestroyed()) {
            return;
        }
        if (mShowToast) {
            mActivity.dismissDialog();
        }
        // Just-check mode only reports the force flag. It creates no updater, so mUpdateImp keeps
        // its previous value.
        if (isJustCheckUpdate) {
            if (updateDialogListener != null) {
                boolean forceUpdate = "1".equals(updateInfo.mIsForceUpdate);
                updateDialogListener.onUpdate(forceUpdate);
            }
        } else {
            // A value of "1" selects the forced updater. Any other value, including null, selects
            // the notice updater.
            if ("1".equals(updateInfo.mIsForceUpdate)) {
                mUpdateImp = new ForceUpdater(mActivity, UpdateManger.this);
                if (updateDialogListener != null) {
                    updateDialogListener.onUpdate(true);
                }
            } else {
                mUpdateImp = new NoticeUpdater(mActivity, UpdateManger.this);
                if (updateDialogListener != null) {
                    updateDialogListener.onUpdate(false);
                }
            }
            if (isDownload) {
                mUpdateImp.requestPermissions(updateInfo);
            } else {
                mUpdateImp.onUpdate(updateInfo);
            }
        }
    }

    /**
     * clientupdater检测更新
     */
    private void startUpdateCheck() {
        mUpdater.setOsName("aiqicha");
        mUpdater.setTypeId("0");
        mUpdater.checkUpdate(new IClientUpdaterCallback() {

            // Left empty, so only onCompleted, onError and onException produce a result.
            @Override
            public void onFetched(JSONObject result) {

            }

            @Override
            public void onException(JSONObject result) {
                onUpdateCheckFinish("网络错误检测更新失败");
            }

            @Override
            public void onError(JSONObject result) {
                onUpdateCheckFinish("网络错误检测更新失败");
            }

            @Override
            public void onCompleted(ClientUpdateInfo info, RuleInfo ruleInfo) {
                showUpdateDialog(info);
            }
        });
    }

    /**
     * 通知检测结束
     */
    private void onUpdateCheckFinish(String data) {
        // The check callbacks may arrive off the main thread, so the UI work is posted to
        // mHandler.
        mHandler.post(() -> handleCheckFinish(data));
    }

    private void openLog() {
        LogUtil.getInstance(mActivity.getApplicationContext()).setSysoLog(true);
    }

    /**
     * 注册广播
     */
    private void registReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_DOWNLOAD_PROGRESS);
        filter.addAction(ACTION_RSA_FAIL);
        filter.addAction(ACTION_STATUS_CHANGE);
        // From API 33 on, a runtime receiver must declare whether it is exported. NOT_EXPORTED
        // limits it to broadcasts from within the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mActivity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mActivity.registerReceiver(receiver, filter);
        }
    }

    private void showUpdateDialog(final ClientUpdateInfo updateInfo) {
        // Only a status of "1" counts as a new version. A null info or any other status is
        // reported as already up to date.
        if (updateInfo != null && "1".equals(updateInfo.mStatus)) {
            mHandler.post(() -> handleUpdateInfo(updateInfo));
        } else {
            onUpdateCheckFinish("已是最新版本");
        }
    }

    @Override
    public void cancelDownload() {
        if (mDownload == null) {
            return;
        }
        mUpdater.cancelDownload(mDownload.mId);
    }

    public UpdateDialogListener getUpdateDialogListener() {
        return updateDialogListener;
    }

    @Override
    public void installApk() {
        if (mDownload == null) {
            return;
        }
        // The saved directory is joined with the URL-encoded file name. For example, "my app.apk"
        // becomes "my%20app.apk".
        String fullFileName = mDownload.mSavedPath + "/" + Uri.encode(mDownload.mFileName);
        mUpdater.launchSystemInstalller(fullFileName, mDownload);
    }

    public boolean isUpdateDialogShow() {
        if (mUpdateImp == null) {
            return false;
        }
        return mUpdateImp.isUpdateDialogShow;
    }

    /**
     * 页面销毁时需要调用该方法进行资源释放
     */
    public void onDestroy() {
        // The catch absorbs the exception unregisterReceiver throws when the receiver is no longer
        // registered, for example on a second call. Clearing the handler drops any results that
        // were already posted, so they never reach a destroyed activity.
        try {
            updateDialogListener = null;
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
            if (mUpdater != null) {
                mUpdater.cancelAutoCheckUpdate();
            }
            if (mActivity != null) {
                mActivity.unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pauseDownload() {
        if (mDownload == null) {
            return;
        }
        mUpdater.pauseDownload(mDownload.mId);
    }

    @Override
    public void resumeDownload() {
        if (mDownload == null) {
            return;
        }
        mUpdater.resumeDownload(mDownload.mId);
    }

    public void setDownload(boolean hasPermission) {
        this.isDownload = hasPermission;
    }

    public void setUpdateDialogListener(UpdateDialogListener updateDialogListener) {
        this.updateDialogListener = updateDialogListener;
    }

    public void start(boolean showToast) {
        start(showToast, false);
    }

    public void start(boolean showToast, boolean justCheckUpdate) {
        this.isJustCheckUpdate = justCheckUpdate;
        // If an existing updater can show its dialog again, no new check is made. The just-check
        // flag has already been overwritten by that point, but mShowToast has not.
        if (mUpdateImp != null && mUpdateImp.reShow()) {
            return;
        }
        mShowToast = showToast;
        if (showToast) {
            // The loading dialog is dismissed only by handleCheckFinish or handleUpdateInfo, and
            // only while mShowToast is true.
            mActivity.showDialog("");
        }
        // Each call starts a separate background thread that runs the check.
        new Thread(this::startUpdateCheck).start();
    }

}
