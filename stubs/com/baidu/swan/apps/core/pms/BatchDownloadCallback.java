/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.pms;

import com.baidu.swan.apps.trace.ErrCode;
import com.baidu.swan.pms.model.PMSError;
import com.baidu.swan.pms.model.PMSPackage;
import com.baidu.swan.pms.model.PMSPkgSub;
import com.baidu.swan.pms.network.response.PMSGetPkgListResponse;

/**
 * Hears the steps of a batch package download; every step does nothing unless overridden.
 */
public class BatchDownloadCallback {

    public String getLogTag() {
        return "BatchDownloadCallback";
    }

    public void onAllPkgSuccess() {
    }

    public void onSingleFetchError(PMSError pmsError) {
    }

    public void onSinglePkgFail(PMSPackage pmsPackage, ErrCode errCode) {
    }

    public void onMainPkgSuccess(PMSGetPkgListResponse.Item item) {
    }

    public void onSubPkgSuccess(PMSPkgSub subPackage) {
    }

    public void onFetchError(int errorCode) {
    }

    public void onNoPackage() {
    }
}
