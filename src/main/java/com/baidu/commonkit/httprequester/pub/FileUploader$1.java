/*
 * Relays upload progress to the uploader's current request callback, skipping it when the callback
 * is null or does not implement the upload callback interface.
 */
package com.baidu.commonkit.httprequester.pub;

import com.baidu.commonkit.httprequester.internal.LoadingRequest;

class FileUploader$1 implements LoadingRequest.LoadingListener {
	FileUploader uploader;

	@Override
	public void onProgress(long finished, long total) {
		ObjRequester.RequestCallback callback = uploader.getRequestCallback();
		if (callback != null && callback instanceof FileUploader.LoadCallback) {
			((FileUploader.LoadCallback) callback).onProgress(finished, total);
		}
	}

}
