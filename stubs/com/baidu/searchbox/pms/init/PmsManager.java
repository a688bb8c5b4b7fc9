/*
 * Stand-in for the package-management (PMS) SDK; nothing is downloaded.
 */
package com.baidu.searchbox.pms.init;

import com.baidu.searchbox.pms.bean.ErrorInfo;
import com.baidu.searchbox.pms.bean.PackageInfo;
import com.baidu.searchbox.pms.callback.DefaultDownloadCallback;
import com.baidu.searchbox.pms.download.DownloadOptions;

import java.util.List;

/**
 * Downloads packages. The stand-in has no package server, so every download fails.
 */
public class PmsManager {
    private static final PmsManager INSTANCE = new PmsManager();

    public static PmsManager getInstance() {
        return INSTANCE;
    }

    public void download(List<PackageInfo> packages, DownloadOptions options, DefaultDownloadCallback callback) {
        for (PackageInfo info : packages) {
            callback.onDownloadError(info, new ErrorInfo());
        }
    }
}
