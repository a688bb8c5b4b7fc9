/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.pms;

import com.baidu.swan.apps.trace.ErrCode;
import com.baidu.swan.pms.model.PMSPlugin;
import com.baidu.swan.pms.model.PMSPkgSub;

public class PkgDownloadError extends Exception {
    public PkgDownloadError(PMSPlugin pMSPlugin, ErrCode errCode) {
    }

    public PkgDownloadError(PMSPkgSub pMSPkgSub, ErrCode errCode) {
    }
}
