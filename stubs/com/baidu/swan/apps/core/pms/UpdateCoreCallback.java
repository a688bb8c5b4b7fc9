/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.pms;

import com.baidu.swan.pms.utils.PMSPkgCountSet;

public class UpdateCoreCallback {
    public void onFetchSuccess() {
    }

    public void onPrepareDownload(PMSPkgCountSet pMSPkgCountSet) {
    }
}
