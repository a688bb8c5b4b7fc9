/*
 * Stand-in for the mini-game ad SDK's download record (the SDK is not in the tree).
 */
package com.baidu.swan.game.ad.downloader.model;

/** One ad download: its id, address and state. */
public class DownloadInfo {
    public static final int STATUS_WAIT = 0;
    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_PAUSED = 2;

    private final String id;
    private final String url;
    private int status = STATUS_WAIT;

    public DownloadInfo(String id, String url) {
        this.id = id;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
