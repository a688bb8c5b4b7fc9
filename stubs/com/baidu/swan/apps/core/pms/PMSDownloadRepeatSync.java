/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.pms;

import com.baidu.swan.apps.trace.ErrCode;
import com.baidu.swan.pms.PMSDownloadType;
import com.baidu.swan.pms.model.PMSPackage;

/**
 * Tells the callbacks that wait for the same package (a repeated download) how it ended; no
 * package is downloaded twice here.
 */
public class PMSDownloadRepeatSync {
    private static final PMSDownloadRepeatSync INSTANCE = new PMSDownloadRepeatSync();

    public static PMSDownloadRepeatSync getInstance() {
        return INSTANCE;
    }

    public void downloadSuccess(PMSPackage pkg, PMSDownloadType type) {
    }

    public void downloadError(PMSPackage pkg, PMSDownloadType type, ErrCode errCode) {
    }
}
