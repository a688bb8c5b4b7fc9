/*
 * Forwards download progress to the downloader's current request callback, but only when that
 * callback implements the download callback interface with its progress method.
 */
package com.baidu.commonkit.httprequester.pub;

import com.baidu.commonkit.httprequester.internal.LoadingRequest;

class FileDownloader$1 implements LoadingRequest.LoadingListener {
	FileDownloader downloader;

	@Override
	public void onProgress(long finished, long total) {
		ObjRequester.RequestCallback callback = downloader.getRequestCallback();
		if (callback != null && callback instanceof FileDownloader.DownloadCallback) {
			((FileDownloader.DownloadCallback) callback).onProgress(finished, total);
		}
	}

}
