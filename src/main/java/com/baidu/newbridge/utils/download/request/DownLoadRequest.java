/*
 * Turns a URL and a target file into a download request and runs it through AppRequest. The URL is
 * split into a host and a path, registered as a protocol for DownParams, and the file is split
 * into a name and a parent directory. It returns the request handle, or null when the input is
 * rejected.
 */
package com.baidu.newbridge.utils.download.request;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.crm.okhttp.config.RequestConfig;
import com.baidu.crm.okhttp.model.UrlModel;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.DownParams;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.io.File;

/**
 * 下载请求
 */
public class DownLoadRequest extends AppRequest {

    public static final int DEFAULT_MODE = 0;


    public DownLoadRequest(Context context) {
        super(context);
    }

    /**
     * 下载文件
     *
     * @param url      下载地址
     * @param file     下载的保存地址
     * @param callBack 回调
     */
    public BridgeRequest downLoad(String url, File file, NetworkRequestCallBack callBack) {
        // Returns null at once and never calls the callback.
        if (file == null || TextUtils.isEmpty(url)) {
            return null;
        }
        // 设置url
        UrlModel urlModel = new UrlModel();
        Uri uri = Uri.parse(url);
        urlModel.host = uri.getScheme() + "://" + uri.getEncodedAuthority();
        String path = uri.getPath();
        if (!TextUtils.isEmpty(uri.getQuery())) {
            // With a query, the path keeps the raw remainder "/a/b.apk?v=2"; without one it is
            // only the decoded path.
            path = url.replace(urlModel.host, "");
        }
        urlModel.path = path;
        urlModel.url = url;
        urlModel.type = 1;
        BaseAppRequest.addProtocol("下载管理", DownParams.class, urlModel, Object.class);
        DownParams params = new DownParams();
        params.setDownLoadFileName(file.getName());
        // Removes the file name to leave the directory with its trailing separator, so
        // "/sdcard/d/a.apk" gives "/sdcard/d/".
        params.setDownLoadFilePath(file.getAbsolutePath().substring(0, file.getAbsolutePath().length() - file.getName().length()));
        RequestConfig requestConfig = new RequestConfig();
        requestConfig.cancelable = false;
        return executeRequest(params, requestConfig, callBack);
    }

}
