/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms;

import com.baidu.swan.apps.core.pms.SwanAppBatchDownloadCallback;
import com.baidu.swan.pms.network.reuqest.PMSRequest;

/**
 * The engine's package manager. There is no package server here: a request is dropped and the
 * callback hears nothing.
 */
public final class PMS {
    private PMS() {
    }

    public static void getPackageList(PMSRequest request, SwanAppBatchDownloadCallback callback) {
    }
}
