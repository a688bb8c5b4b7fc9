package com.baidu.crm.splash.utils;

/**
 * Implementations report the download result through the listener, not a return value.
 */
public interface SplashFileDownload {

    /**
     * 文件下载接口类
     *
     * @param fileUrl String类型，文件的url
     * @param onSplashResLoadListener 监听
     */
    void downloadFile(String fileUrl, OnSplashResLoadListener onSplashResLoadListener);

}
