/*
 * Lazily created process-wide singleton that holds a Context set by callers; getContext returns
 * null until setContext has been called.
 */
package com.baidu.commonkit.httprequester.pub;

import android.content.Context;

/**
 * 网络框架管理类
 * 
 */
public class HttpManager {

	private static volatile HttpManager instance;

	private Context context;

	private HttpManager() {
	}

	/**
	 * Double-checked locking; the volatile field keeps other threads from seeing a partly
	 * constructed instance.
	 */
	public static HttpManager getInstance() {
		if (instance == null) {
			synchronized (HttpManager.class) {
				if (instance == null) {
					instance = new HttpManager();
				}
			}
		}

		return instance;
	}

	/**
	 * 设置ApplicationContext
	 * 
	 * @param context
	 */
	public void setContext(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}
}
