/*
 * Callbacks for one download's outcome (success, failure or cancellation) and for its progress
 * along with the size downloaded so far.
 */
package com.baidu.newbridge.utils.download.listener;

import com.baidu.newbridge.utils.download.model.DownloadModel;

public interface DownloadProgressListener {

    void onSuccess(DownloadModel downloadModel);

    void onFailed(DownloadModel downloadModel);

    void onCancel(DownloadModel downloadModel);

    void onProgress(DownloadModel downloadModel, float progress, long downLoadSize);

}
