/*
 * Gson-mapped splash-screen entry with its address, file location and download state. It also
 * holds an openCount model carrying the display limits and per-day show history that
 * DateCountUtils reads and updates. showCount is a separate plain counter that nothing in
 * DateCountUtils touches.
 */
package com.baidu.crm.splash.model;

import com.google.gson.annotations.SerializedName;

public class ScreenOpenModel  {

    @SerializedName("url")
    public String url;
    @SerializedName("fileUrl")
    public String fileUrl;
    @SerializedName("downloadState")
    public int downloadState;
    @SerializedName("openCount")
    public ShowCountModel openCount;    // 展示次数
    @SerializedName("showCount")
    public int showCount;            // 显示次数

    public int getDownloadState() {
        return downloadState;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public ShowCountModel getOpenCount() {
        return openCount;
    }

    public int getShowCount() {
        return showCount;
    }

    public String getUrl() {
        return url;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setOpenCount(ShowCountModel openCount) {
        this.openCount = openCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
