/*
 * Wraps one file download: it checks the URL, picks a save location from the URL when none is
 * given, starts the request through DownLoadRequest and passes failure and progress on to the
 * caller. On success the caller gets the saved file's absolute path instead of the response data.
 * The handle of the request last started is kept so cancel can stop it, and each new download
 * replaces it.
 */
package com.baidu.newbridge.utils.download.down;

import android.text.TextUtils;

import com.baidu.crm.utils.file.AppFileUtils;
import com.baidu.newbridge.application.NewBridgeApplication;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.download.request.DownLoadRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.io.File;

/**
 * 下载文件的封装
 */

public class Downloader {
    /**
     * Null before any download starts, and also null after DownLoadRequest rejects a null file; in
     * that case no callback is fired.
     */
    public BridgeRequest bridgeRequest;

    /**
     * 取消下载
     */
    public void cancel() {
        if (bridgeRequest != null) {
            bridgeRequest.cancelRequest();
        }
    }

    /**
     * 下载
     */
    public void download(String url, final NetworkRequestCallBack back) {
        if (TextUtils.isEmpty(url)) {
            if (back != null) {
                back.onFail("url是空");
            }
            return;
        }
        // The save location comes from the URL itself, so the same URL maps to the file that
        // AppFileUtils picks for it.
        download(url, AppFileUtils.getDownloadFile(url), back);
    }

    /**
     * 下载
     *
     * @param url 地址
     */
    public void download(String url, final File file, final NetworkRequestCallBack back) {
        if (TextUtils.isEmpty(url)) {
            if (back != null) {
                back.onFail("url是空");
            }
            return;
        }
        DownLoadRequest downLoadRequest = new DownLoadRequest(NewBridgeApplication.context);
        bridgeRequest = downLoadRequest.downLoad(url, file, new NetworkRequestCallBack() {
            @Override
            public void onFail(int errorCode, String errorInfo) {
                // Runs the base class handling first, then forwards the same code and message.
                super.onFail(errorCode, errorInfo);
                if (back != null) {
                    back.onFail(errorCode, errorInfo);
                }
            }

            @Override
            public void onSuccess(Object data) {
                if (back != null) {
                    // Ignores the response data and reports the target path captured when the
                    // download started.
                    back.onSuccess(file.getAbsolutePath());
                }
            }

            @Override
            public void onProgress(long done, long total, float progress) {
                super.onProgress(done, total, progress);
                if (back != null) {
                    back.onProgress(done, total, progress);
                }
            }
        });
    }


}
