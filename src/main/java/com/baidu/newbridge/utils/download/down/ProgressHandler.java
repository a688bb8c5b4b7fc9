/*
 * Handles the manager's download messages: code 0 becomes a progress notification and code 1
 * becomes a failure notification.
 */
package com.baidu.newbridge.utils.download.down;

import android.os.Handler;
import android.os.Message;

import com.baidu.newbridge.utils.download.model.DownloadModel;

class ProgressHandler extends Handler {
    DownLoadManger manager;

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            // 进行中
            DownLoadManger.ProgressData data = (DownLoadManger.ProgressData) msg.obj;
            if (data == null) {
                return;
            }

            // Progress for a download that is no longer in the map is dropped, so updates that
            // arrive after success or failure removed it reach no listener.
            Downloader downloader = manager.downloaders.get(data.model.urlMd5);
            if (downloader == null) {
                return;
            }

            manager.notifyProgress(data.model, data.progress, 0);
        } else if (msg.what == 1) {
            manager.notifyDownloadFailed((DownloadModel) msg.obj);
        }
    }
}
