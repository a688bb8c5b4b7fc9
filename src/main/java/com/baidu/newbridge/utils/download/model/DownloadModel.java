package com.baidu.newbridge.utils.download.model;

/**
 * 一条下载记录（greenDAO 表 DOWNLOAD_MODEL，主键 urlMd5）。state 为 1 表示已下载完成；
 * current 为已下载字节数，size 为文件总字节数。
 */
public class DownloadModel {
    public String urlMd5;
    public String url;
    public int state;
    public String filePath;
    public long current;
    public long size;

    public DownloadModel() {
    }

    public DownloadModel(String urlMd5, String url, int state, String filePath, long current, long size) {
        this.urlMd5 = urlMd5;
        this.url = url;
        this.state = state;
        this.filePath = filePath;
        this.current = current;
        this.size = size;
    }

    public String getUrlMd5() {
        return urlMd5;
    }

    public void setUrlMd5(String urlMd5) {
        this.urlMd5 = urlMd5;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getCurrent() {
        return current;
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
