/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.pms;

import com.baidu.swan.pms.PMSDownloadType;
import com.baidu.swan.pms.model.PMSPlugin;
import com.baidu.swan.apps.trace.ErrCode;

public class SwanPMSPluginDownloadHelper<T> {
    public SwanPMSPluginDownloadHelper(SwanAppPkgDownloadCallback swanAppPkgDownloadCallback) {
    }

    public PMSDownloadType getDownloadType() {
        return null;
    }

    public int getPriority() {
        return 0;
    }

    public void onDownloadStart(PMSPlugin dependent) {
    }

    public void onDownloadAndUnzipSuccess(PMSPlugin dependent) {
    }

    public void onDownloadOrUnzipFail(PMSPlugin dependent, ErrCode errCode) {
    }

    public void onDownloading(PMSPlugin dependent) {
    }
}
