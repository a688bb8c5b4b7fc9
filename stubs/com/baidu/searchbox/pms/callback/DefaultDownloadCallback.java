/*
 * Stand-in for the package-management (PMS) SDK; nothing is downloaded.
 */
package com.baidu.searchbox.pms.callback;

import com.baidu.searchbox.pms.bean.ErrorInfo;
import com.baidu.searchbox.pms.bean.PackageInfo;

/**
 * Receives the end of each download; each method does nothing until overridden.
 */
public class DefaultDownloadCallback {
    public void onDownloadSuccess(PackageInfo packageInfo, ErrorInfo errorInfo) {
    }

    public void onDownloadError(PackageInfo packageInfo, ErrorInfo errorInfo) {
    }
}
