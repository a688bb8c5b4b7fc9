/*
 * Receives the network results for one download and passes them to the manager. Success
 * unregisters the downloader, marks the model finished with its file path and size, and saves it.
 * Progress and failure are posted to the manager's handler with message codes 0 and 1.
 */
package com.baidu.newbridge.utils.download.down;

import com.baidu.newbridge.utils.download.model.DownloadModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.io.File;

class DownloadCallback extends NetworkRequestCallBack {
    String urlMd5;
    DownloadModel model;
    DownLoadManger manager;

    @Override
    public void onSuccess(Object t) {
        manager.downloaders.remove(urlMd5);

        model.state = DownLoadManger.stateFinished;
        // The string form of the success payload is used as the downloaded file path, and that
        // file's length becomes the stored size; File.length gives 0 for a missing file.
        model.filePath = t.toString();
        File file = new File(t.toString());
        model.size = file.length();
        manager.saveModel(model);
    }

    @Override
    public void onProgress(long count, long current, float progress) {
        DownLoadManger.ProgressData data = manager.new ProgressData();
        data.progress = progress;
        data.model = model;
        manager.handler.sendMessage(manager.handler.obtainMessage(0, data));
    }

    @Override
    public void onFailure(int code, String msg) {
        manager.downloaders.remove(urlMd5);
        manager.handler.sendMessage(manager.handler.obtainMessage(1, model));
    }
}
