/*
 * Stand-in for the package-management (PMS) SDK; nothing is downloaded.
 */
package com.baidu.searchbox.pms.callback;

import com.baidu.searchbox.pms.bean.DegradeData;
import com.baidu.searchbox.pms.bean.ErrorInfo;
import com.baidu.searchbox.pms.bean.ResultData;

/**
 * Receives a channel's package list; each method does nothing until overridden.
 */
public class DefaultPackageCallback {
    public void onResultData(ResultData resultData) {
    }

    public void onFetchError(ErrorInfo errorInfo) {
    }

    public void onDegradeData(DegradeData degradeData) {
    }
}
