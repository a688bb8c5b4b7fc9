/*
 * Adapts the base requester's status-code callback to a simpler object callback.
 * executeRequest(RequestCallback) stores the caller's callback, then starts the base request with
 * an inner adapter that passes on the result object or a mapped error message. The overload taking
 * the base callback always throws, so callers must use the object form.
 */
package com.baidu.commonkit.httprequester.pub;

import java.util.Map;

/**
 * 基于对象进行请求
 * 
 */
public class ObjRequester extends HttpRequester {
	private RequestCallback callback;

	private class InternalCallback implements Callback {

		@Override
		public void onSuccess(int statusCode, Map<String, String> headers,
				Object obj) {
			if (callback != null) {
				callback.onSuccess(obj);
			}
		}

		@Override
		public void onFailure(int err, Map<String, String> headers) {
			if (callback != null) {
				String errMsg = getErrorMessage(err);
				callback.onFailure(errMsg);
			}
		}
	}

	public interface RequestCallback {
		void onSuccess(Object obj);

		void onFailure(String errMsg);
	}

	@Override
	@Deprecated
	public final void executeRequest(final Callback callback) {
		throw new RuntimeException("please call executeRequest(RequestCallback)");
	}

	public final void executeRequest(final RequestCallback requestCallback) {
		this.callback = requestCallback;
		super.executeRequest(new InternalCallback());
	}

	protected ObjRequester() {
		super(null);
	}

	public RequestCallback getRequestCallback() {
		return callback;
	}

	/**
	 * 根据具体的错误实现字的错误信息
	 * 
	 * @param err
	 *            错误码
	 */
	protected String getErrorMessage(int err) {
		String errMsg = "请求失败!";
		// Any code from 500 to 599 maps to a server failure, 4000 and 4002 get their own messages,
		// and every other code, such as 404, keeps the generic message.
		if (err >= 500 && err <= 599) {
			errMsg = "请求服务器失败!";
		} else if (err == 4000) {
			errMsg = "连接服务器失败!";
		} else if (err == 4002) {
			errMsg = "缓存数据不存在!";
		}

		return errMsg;
	}
}
