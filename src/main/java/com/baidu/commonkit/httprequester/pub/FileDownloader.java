/*
 * Extends the object requester with a file and a loading listener, both exposed through getters
 * only; the nested callback interface adds a progress method taking finished and total counts.
 */
package com.baidu.commonkit.httprequester.pub;

import com.baidu.commonkit.httprequester.internal.LoadingRequest;

import java.io.File;

/**
 * 自定文件下载器
 * 
 */
public class FileDownloader extends ObjRequester {

	/**
	 * 文件下载任务回调接口
	 * 
	 */
	public interface DownloadCallback extends RequestCallback {
		/**
		 * 执行进度回调
		 * 
		 * @param finished
		 * @param total
		 */
		void onProgress(long finished, long total);
	}

	private File file;
	private LoadingRequest.LoadingListener loadingListener;

	public File getFile() {
		return file;
	}

	public LoadingRequest.LoadingListener getLoadingListener() {
		return loadingListener;
	}
}
