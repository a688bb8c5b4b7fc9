/*
 * Base for update handlers: it holds the context, listener and two flags, and starts the package
 * download, while subclasses supply the dialog and progress callbacks. requestPermissions starts
 * the download at once, then clears isUpdateDialogShow.
 */
package com.baidu.newbridge.utils.update;

import android.content.Context;

import com.baidu.clientupdate.ClientUpdater;
import com.baidu.clientupdate.appinfo.ClientUpdateInfo;
import com.baidu.clientupdate.download.Download;

/**
 * 更新抽象类
 * 
 */
public abstract class BaseUpdate {

    public abstract void onUpdate(final ClientUpdateInfo info);
    
    public abstract void onDownloadProgress(int progress, Download download);
    
    public abstract void onDownloadStateChange(Download download);
    
    public abstract void onPermissionDenied();

    public Context context;
    
    public DownloadStatusListener listener;
    
    public boolean isDownload;
    
    public boolean isUpdateDialogShow;
    
    public BaseUpdate(Context context, DownloadStatusListener listener) {
        this.context = context;
        this.listener = listener;
    }
    
    public void requestPermissions(ClientUpdateInfo info) {
        startDownload(info);    
        isUpdateDialogShow = false;    
    }
    
    /**
     * Reports progress 0 with a null download before the worker thread starts, so a subclass can
     * treat null as the cue to open its progress view.
     */
    private void startDownload(final ClientUpdateInfo info) {
        //更新进度
        onDownloadProgress(0, null);
        //开始下载
        new Thread() {
            @Override
            public void run() {
                // The target path is lcdownload under the app's internal files directory.
                String file_path = context.getFilesDir()+"/lcdownload";
                ClientUpdater.getInstance(context).startDownload(info, file_path, false);
            }
        }.start();
    }
    
    public void setDownload(boolean isDownload) {
        this.isDownload = isDownload;
    }
    
    public abstract void onRSAFail();
    
    public abstract boolean reShow();

}
