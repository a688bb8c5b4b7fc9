/*
 * Shows an update prompt and then a download progress dialog whose text and single action button
 * follow the download callbacks. onUpdate shows the prompt, and accepting it calls
 * requestPermissions. A later progress callback with no download builds the progress dialog, which
 * fills the shared sureBtn and progressTv fields. State changes then rewrite the button's label
 * and tag, and a click reads that tag to pause, resume or install through the listener. The cancel
 * button drops the dialog so that a later callback can build a new one.
 */
package com.baidu.newbridge.utils.update;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.clientupdate.appinfo.ClientUpdateInfo;
import com.baidu.clientupdate.download.Download;
import com.baidu.clientupdate.download.DownloadState;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.xin.aiqicha.R;

public class NoticeUpdater extends BaseUpdate {
    /**
     * Null until the first progress callback with no download, and set back to null only by the
     * cancel button, so dismissProgress keeps it for reShow.
     */
    public Dialog progressDialog;
    public TextView progressTv;
    public Button sureBtn;

    public NoticeUpdater(Context context, DownloadStatusListener listener) {
        super(context, listener);
    }

    @Override
    public void onRSAFail() {
        dismissProgress();
    }

    @Override
    public void onPermissionDenied() {

    }

    @Override
    public void onDownloadProgress(int totalSize, Download download) {
        if (download == null) {
            // A null download is the signal to build and show the progress dialog, and it is built
            // at most once while progressDialog is non-null.
            createProgressDialog();
            return;
        }
        if (this.progressTv != null) {
            // totalSize is shown as a percentage, so a file name "a.apk" with 42 gives "a.apk
            // 42%".
            this.progressTv.setText(download.mFileName + " " + totalSize + "%");
        }
    }

    @Override
    public void onDownloadStateChange(Download download) {
        if (download == null) {
            return;
        }
        // Failed or unknown states hide the dialog and fall through, then match none of the button
        // branches below and return.
        if (DownloadState.UNKNOWN == download.mState || DownloadState.FAILED == download.mState) {
            ToastUtil.showToastCenter("下载安装包失败，请检查手机空间和网络状态");
            dismissProgress();
        }
        // Without a progress dialog there are no views to update, so only the failure toast above
        // can happen.
        if (this.sureBtn == null) {
            return;
        }
        if (DownloadState.DOWNLOADING == download.mState) {
            this.sureBtn.setText("暂停");
            // The tag records the state so that onSureButtonClick knows which action the label
            // offers.
            this.sureBtn.setTag(DownloadState.DOWNLOADING);
            this.sureBtn.setEnabled(true);
            return;
        } else if (DownloadState.PAUSE == download.mState) {
            this.sureBtn.setText("继续");
            this.sureBtn.setTag(DownloadState.PAUSE);
            this.sureBtn.setEnabled(true);
            return;
        } else if (DownloadState.CANCEL == download.mState) {
            ToastUtil.showToastCenter(download.mFileName + ": 已删除");
            dismissProgress();
            return;
        } else if (DownloadState.FINISH == download.mState) {
            // progressTv is not null-checked here because createProgressDialog assigns it together
            // with sureBtn.
            this.progressTv.setText(download.mFileName + " 100%");
            this.sureBtn.setText("安装");
            this.sureBtn.setTag(DownloadState.FINISH);
            this.sureBtn.setEnabled(true);
            return;
        } else {
            return;
        }
    }

    @Override
    public void onUpdate(final ClientUpdateInfo clientUpdateInfo) {
        if (clientUpdateInfo == null) {
            return;
        }
        // Set while the prompt is open and cleared by either cancel control, while the accept path
        // leaves it true.
        isUpdateDialogShow = true;
        final CustomAlertDialog dialog = new CustomAlertDialog(this.context);
        dialog.setHintTitle();
        final View view = LayoutInflater.from(this.context).inflate(R.layout.update_dialog_layout,
                null);
        TextView contentTv = (TextView) view.findViewById(R.id.update_content);
        TextView versionTv = (TextView) view.findViewById(R.id.update_version);
        ImageView cancelIv = (ImageView) view.findViewById(R.id.update_cancel);
        TextView cancelTv = (TextView) view.findViewById(R.id.update_no);
        TextView okTv = (TextView) view.findViewById(R.id.update_ok);
        versionTv.setText("版本号: " + clientUpdateInfo.mVername);
        // An empty or null changelog falls back to a fixed prompt text.
        contentTv.setText(TextUtils.isEmpty(clientUpdateInfo.mChangelog) ? "请更新至最新版本" : clientUpdateInfo.mChangelog);
        dialog.setView(view);
        // Back presses cannot close the prompt, so only the three controls below can dismiss it.
        dialog.setCancelable(false);
        dialog.setBackground(com.baidu.crm.te.scan.R.color.transparent);
        dialog.show();
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                isUpdateDialogShow = false;
            }
        });
        cancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                isUpdateDialogShow = false;
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermissions(clientUpdateInfo);
                // The permission request is made before dismissing, and what follows it happens in
                // the base class.
                dialog.dismiss();
            }
        });
    }

    @Override
    public boolean reShow() {
        // This returns true only when a dialog exists but is hidden, such as after a failure
        // dismissed it or the user cancelled it.
        if (this.progressDialog != null && !this.progressDialog.isShowing()) {
            this.progressDialog.show();
            return true;
        }
        return false;
    }

    private void createProgressDialog() {
        if (this.progressDialog != null) {
            return;
        }
        CustomAlertDialog.Builder alertDialog = new CustomAlertDialog.Builder(this.context);
        alertDialog.setTitle("下载进度显示");
        View login_dialog =
                LayoutInflater.from(this.context).inflate(R.layout.update_progress_dialog, null);
        login_dialog.findViewById(R.id.clientupdate_cancel)
                .setOnClickListener(this::cancelDownloadClick);
        this.sureBtn = (Button) login_dialog.findViewById(R.id.clientupdate_button);
        // The button stays disabled until a DOWNLOADING, PAUSE or FINISH state enables it and
        // gives it a tag.
        this.sureBtn.setEnabled(false);
        this.sureBtn.setOnClickListener(this::onSureButtonClick);
        this.progressTv = (TextView) login_dialog.findViewById(R.id.clientupdate_progress);
        // This placeholder shows the app name with ".apk 0%" until the first real progress call
        // replaces it.
        this.progressTv.setText(this.context.getResources().getString(R.string.bridge_app_name) + ".apk 0%");
        alertDialog.setView(login_dialog);
        this.progressDialog = alertDialog.create();
        // Cancelling the dialog, unlike the cancel button, keeps both the download and the dialog
        // object, so the toast says the download goes on in the background.
        this.progressDialog.setOnCancelListener(NoticeUpdater::showBackgroundDownloadToast);
        this.progressDialog.show();
    }

    private void dismissProgress() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    private void cancelDownloadClick(View view) {
        this.listener.cancelDownload();
        this.progressDialog.dismiss();
        // Clearing the field lets a later null-download progress call create a fresh dialog.
        this.progressDialog = null;
    }

    // The button's tag holds the download state it was last updated for.
    private void onSureButtonClick(View view) {
        // The tag is compared by reference with the enum constants, so an untagged button with a
        // null tag does nothing.
        if (DownloadState.DOWNLOADING == view.getTag()) {
            this.listener.pauseDownload();
        } else if (DownloadState.PAUSE == view.getTag()) {
            this.listener.resumeDownload();
        } else if (DownloadState.FINISH == view.getTag()) {
            this.listener.installApk();
        }
    }

    public static void showBackgroundDownloadToast(DialogInterface dialog) {
        ToastUtil.showToastCenter("正在后台下载");
    }
}
