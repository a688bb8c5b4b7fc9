/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.performance.pms;

import com.baidu.swan.pms.PMSDownloadType;
import com.baidu.swan.pms.model.PMSPkgSub;

/**
 * Records when package downloads start and end, for the page's performance data. No JS engine
 * runs here, so nothing is sent to a page.
 */
public class PmsPkgDownloadTimeRecorder {
    public static final PmsPkgDownloadTimeRecorder INSTANCE = new PmsPkgDownloadTimeRecorder();

    public static void recordSubPkgDownloadStart(PMSDownloadType pMSDownloadType) {
    }

    public static void recordSubPkgDownloadEnd(PMSDownloadType pMSDownloadType, PMSPkgSub pMSPkgSub) {
    }

    public static void recordSubPkgDownloadError(PMSDownloadType pMSDownloadType) {
    }

    public static void sendMainPkgDownloadInfoToSwanJs() {
    }

    public static void sendSubPkgDownloadInfoToSwanJs() {
    }
}
