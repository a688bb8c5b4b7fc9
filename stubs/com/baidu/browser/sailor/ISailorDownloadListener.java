/*
 * Stand-in for the sailor browser-kernel SDK.
 */
package com.baidu.browser.sailor;

import com.baidu.webkit.sdk.BlobDownloader;

public interface ISailorDownloadListener {
    void onBlobDownloadStart(String s, String s1, String s2, long l, BlobDownloader blobDownloader);

    void onBlobDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, String result);

    void onDownloadFlash(String url);

    void onPlayVideo(String url);

    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, String referer, String contentLength, String filename, long length, byte[] cookies);
}
