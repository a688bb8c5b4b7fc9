/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.network.download.task;

public class PMSDownloadManager {
    public static PMSDownloadManager get() {
        return null;
    }

    public Object createTaskHandler(PMSDownloadTask pMSDownloadTask) {
        return null;
    }
}
