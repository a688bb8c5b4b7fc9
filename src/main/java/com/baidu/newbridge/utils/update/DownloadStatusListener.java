/*
 * Commands the progress dialog sends back: pause, resume, cancel, install.
 */
package com.baidu.newbridge.utils.update;

public interface DownloadStatusListener {
    void resumeDownload();
    void pauseDownload();
    void cancelDownload();
    void installApk();
}
