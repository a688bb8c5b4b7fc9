/*
 * Forwards each download progress report unchanged to the held download callback, which must be
 * assigned before the first report arrives.
 */
package com.baidu.commonkit.httprequester.internal;

import com.baidu.commonkit.httprequester.pub.FileDownloader;

/**
 * 下载文件监听，进行回调处理
 */
final class DownloadProgressListener implements LoadingRequest.LoadingListener {

    FileDownloader.DownloadCallback callback;

    @Override
    public void onProgress(long percent, long total) {
        callback.onProgress(percent, total);
    }

}
