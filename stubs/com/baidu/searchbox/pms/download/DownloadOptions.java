/*
 * Stand-in for the package-management (PMS) SDK; nothing is downloaded.
 */
package com.baidu.searchbox.pms.download;

/**
 * Where downloads are saved.
 */
public class DownloadOptions {
    public String fileDir;
}
