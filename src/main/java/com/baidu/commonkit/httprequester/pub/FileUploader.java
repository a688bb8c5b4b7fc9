/*
 * Extends the object requester with upload data: a list of file parts, a string parameter map and
 * a loading listener, all exposed through getters only. Each part pairs a key name with a file, a
 * content type and a file name, and progress is reported through a callback interface that adds a
 * finished-and-total method.
 */
package com.baidu.commonkit.httprequester.pub;

import com.baidu.commonkit.httprequester.internal.LoadingRequest;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 自定制文件上传器
 * 
 */
public class FileUploader extends ObjRequester {

	/**
	 * 文件上传任务回调接口
	 * 
	 */
	public interface LoadCallback extends RequestCallback {
		/**
		 * 执行进度回调
		 * 
		 * @param finished
		 * @param total
		 */
		void onProgress(long finished, long total);
	}

	/**
	 * 文件信息类
	 * 
	 */
	public static class FilePart {
		public String name; // 普通参数Key
		public File file; // 普通文件参数
		public String contentType;
		public String fileName;
	}

	private List<FilePart> parts;
	private Map<String, String> params;
	private LoadingRequest.LoadingListener loadingListener;

	public List<FilePart> getParts() {
		return parts;
	}

	public Map<String, String> getParams() {
		return params;
	}

	public LoadingRequest.LoadingListener getLoadingListener() {
		return loadingListener;
	}
}
