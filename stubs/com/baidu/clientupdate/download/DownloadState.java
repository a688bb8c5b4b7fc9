/*
 * Stand-in for the client-update SDK; no update is ever found.
 */
package com.baidu.clientupdate.download;

/**
 * The states of a download.
 */
public enum DownloadState {
    UNKNOWN, DOWNLOADING, PAUSE, CANCEL, FAILED, FINISH
}
