/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.pms;

import com.baidu.swan.pms.model.PMSPkgSub;
import com.baidu.swan.apps.trace.ErrCode;
import com.baidu.swan.pms.model.PMSError;

public class SwanPMSSubDownloadHelper<T> {
    public SwanPMSSubDownloadHelper(SwanAppPkgDownloadCallback swanAppPkgDownloadCallback) {
    }

    public String getAppKey() {
        return null;
    }

    public int getPriority() {
        return 0;
    }

    public void onDownloadStart(PMSPkgSub pkgSub) {
    }

    public void onDownloading(PMSPkgSub pkgSub) {
    }

    public void onDownloadAndUnzipFinish(PMSPkgSub pkgSub, ErrCode error) {
    }

    public void onDownloadError(PMSPkgSub pkgSub, PMSError pmsError) {
    }
}
