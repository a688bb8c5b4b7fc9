/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.pms;

/**
 * The package manager's callback for a batch download, passing the steps to an optional
 * BatchDownloadCallback and keeping the install source for statistics.
 */
public class SwanAppBatchDownloadCallback {
    private final BatchDownloadCallback mCallback;
    private int mInstallSrc;

    public SwanAppBatchDownloadCallback() {
        this(null);
    }

    public SwanAppBatchDownloadCallback(BatchDownloadCallback callback) {
        mCallback = callback;
    }

    public SwanAppBatchDownloadCallback recordInstallSrc(int installSrc) {
        mInstallSrc = installSrc;
        return this;
    }
}
