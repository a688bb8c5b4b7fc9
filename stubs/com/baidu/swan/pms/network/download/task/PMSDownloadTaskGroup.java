/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.network.download.task;

import com.baidu.swan.download.SwanDownloadCallback;

public class PMSDownloadTaskGroup {
    public PMSDownloadTaskGroup(SwanDownloadCallback swanDownloadCallback) {
    }

    public void startDownload() {
    }

    public void add(Object value) {
    }
}
