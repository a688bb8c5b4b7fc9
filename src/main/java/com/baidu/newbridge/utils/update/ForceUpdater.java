/*
 * Runs a forced update. onUpdate shows a non-cancelable dialog whose only action starts the
 * download. The first null-download progress callback builds the progress dialog once. State
 * changes then set the button's text and tag, and clicks map that tag to pause, resume or install
 * on the listener. Cancelling closes the application, and reShow brings back a hidden progress
 * dialog.
 */
package com.baidu.newbridge.utils.update;

import android.app.Dialog;
import android.content.Context;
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
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.xin.aiqicha.R;

/***
 * 强制更新消息弹框、以及下载对话框处理
 * 
 */
public class ForceUpdater extends BaseUpdate {

    /**
     * Built once by createProgressDialog and reused; stays null until the first null-download
     * progress callback.
     */
    public Dialog progressDialog;
    
    /**
     * Its tag holds the current DownloadState, so onProgressButtonClick can choose pause, resume
     * or install.
     */
    public Button sureBtn;
    
    public TextView progressTv;
    
    public ForceUpdater(Context context, DownloadStatusListener listener) {
        super(context, listener);
    }
    
    @Override
    public void onUpdate(final ClientUpdateInfo info) {
        if (info == null) {
            return;
        }
        isUpdateDialogShow = true;
        final CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.setHintTitle();
        
        View root = LayoutInflater.from(context).inflate(R.layout.update_dialog_layout, null);
        TextView content = (TextView) root.findViewById(R.id.update_content);
        TextView version = (TextView) root.findViewById(R.id.update_version);
        ImageView cancel = (ImageView) root.findViewById(R.id.update_cancel);
        TextView no = (TextView) root.findViewById(R.id.update_no);
        TextView ok = (TextView) root.findViewById(R.id.update_ok);
        
        // Hiding the close icon and the decline option, together with setCancelable(false), leaves
        // confirming as the only way out of the dialog.
        cancel.setVisibility(View.GONE);
        
        no.setVisibility(View.GONE);
        
        version.setText("版本号: " + info.mVername);
        // A null or empty changelog falls back to a generic prompt to update.
        content.setText(TextUtils.isEmpty(info.mChangelog) ? "请更新至最新版本" : info.mChangelog);
        
        dialog.setView(root);
        dialog.setCancelable(false);
        dialog.setBackground(com.baidu.crm.te.scan.R.color.transparent);
        dialog.show();
        
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting the download first opens the progress dialog through
                // onDownloadProgress(0, null) before this dialog is dismissed.
                requestPermissions(info);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    
    @Override
    public void onDownloadProgress(final int progress, final Download download) {
        // A null download is the start signal from startDownload. Later calls only refresh the
        // text: for a file app.apk at progress 42, it shows "app.apk 42%".
        if (download == null) {
            createProgressDialog();
        } else if (progressTv != null){
            progressTv.setText(download.mFileName + " " + progress + "%");
        }
    }

    @Override
    public void onDownloadStateChange(Download download) {
        if (download == null) {
            return;
        }
        // Unknown or failed states notify the user and hide the progress dialog; none of the
        // button branches below match these states.
        if (DownloadState.UNKNOWN == download.mState || DownloadState.FAILED == download.mState) {
            ToastUtil.showToastCenter("下载安装包失败，请检查手机空间和网络状态");
            dismissProgress();
        }
        
        // sureBtn exists only after createProgressDialog, so state changes that arrive earlier are
        // ignored here.
        if (sureBtn == null) {
            return;
        }
        
        if (DownloadState.DOWNLOADING == download.mState) {
            sureBtn.setText("暂停");
            sureBtn.setTag(DownloadState.DOWNLOADING);
            sureBtn.setEnabled(true);
        } else if (DownloadState.PAUSE == download.mState) {
            sureBtn.setText("继续");
            sureBtn.setTag(DownloadState.PAUSE);
            sureBtn.setEnabled(true);
        } else if (DownloadState.CANCEL == download.mState) {
            ToastUtil.showToastCenter(download.mFileName + ": 已删除");
            dismissProgress();
        } else if (DownloadState.FINISH == download.mState) {
            // Shows 100% directly on finish; progressTv is non-null here because it is set
            // together with sureBtn.
            progressTv.setText(download.mFileName + " " + 100 + "%");
            sureBtn.setText("安装");
            sureBtn.setTag(DownloadState.FINISH);
            sureBtn.setEnabled(true);
        }
    }
    

    @Override
    public void onPermissionDenied() {
        BaseFragActivity.closeApplication();
    }
    
    @Override
    public void onRSAFail() {
        dismissProgress();
    }
    
    @Override
    public boolean reShow() {
        // Returns true only when an existing progress dialog was hidden and is shown again. It
        // returns false if no dialog was built or the dialog is already visible.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
            return true;
        }
        return false;
    }
    
    
    /**
     * 下载进度框
     */
    private void createProgressDialog() {
        // Stops a second dialog from being built if the null progress signal arrives again.
        if (progressDialog != null) {
            return;
        }
        CustomAlertDialog.Builder alertDialog = new CustomAlertDialog.Builder(context);
        alertDialog.setTitle("下载进度显示");
        View root = LayoutInflater.from(context).inflate(R.layout.update_progress_dialog, null);
        View cancelBtn = root.findViewById(R.id.clientupdate_cancel);
        cancelBtn.setOnClickListener(v -> onCancelProgressClick(v));
        sureBtn = (Button) root.findViewById(R.id.clientupdate_button);
        // Stays disabled until onDownloadStateChange reports a state and tags the button.
        sureBtn.setEnabled(false);
        sureBtn.setOnClickListener(v -> onProgressButtonClick(v));
        progressTv = (TextView) root.findViewById(R.id.clientupdate_progress);
        progressTv.setText(context.getResources().getString(R.string.bridge_app_name) + ".apk 0%");
        
        alertDialog.setCancelable(false);
        alertDialog.setView(root);
        progressDialog = alertDialog.create();
        progressDialog.show();
    }
    
    
    private void onCancelProgressClick(View v) {
        // Cancelling a forced update stops the download, hides the dialog and closes the
        // application.
        listener.cancelDownload();
        progressDialog.dismiss();
        BaseFragActivity.closeApplication();
    }
    
    private void onProgressButtonClick(View v) {
        // Picks the action from the DownloadState that onDownloadStateChange stored in the tag; an
        // untagged button does nothing.
        if (DownloadState.DOWNLOADING == v.getTag()) {
            listener.pauseDownload();
        } else if (DownloadState.PAUSE == v.getTag()) {
            listener.resumeDownload();
        } else if (DownloadState.FINISH == v.getTag()) {
            listener.installApk();
        }
    }
    
    private void dismissProgress() {
        // Does nothing when the dialog was never built or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
