/*
 * Forwards each upload progress report unchanged to the held upload callback, which must be
 * assigned before the first report arrives.
 */
package com.baidu.commonkit.httprequester.internal;

import com.baidu.commonkit.httprequester.pub.FileUploader;

/**
 * 上传文件监听，进行回调处理
 */
final class UploadProgressListener implements LoadingRequest.LoadingListener {

    FileUploader.LoadCallback callback;

    @Override
    public void onProgress(long percent, long total) {
        callback.onProgress(percent, total);
    }
}
