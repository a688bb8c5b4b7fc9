/*
 * Tracks a group of object requests and reports them together. Each request's callback is wrapped
 * so its outcome is written into a shared result list before the caller's own callback runs. On
 * success, the group callback fires once every result is finished; the first failure cancels every
 * unfinished requester and fires the group callback at once.
 */
package com.baidu.commonkit.httprequester.pub;

import java.util.List;

public class ObjRequesterManager {

	private static class SingletonHolder {
		private static final ObjRequesterManager INSTANCE = new ObjRequesterManager();
	}

	private ObjRequesterManager() {
	}

	/**
	 * {@link ObjRequester.RequestCallback}的代理类，如果请求出现错误则会通知中断尚在进行中的其他任务
	 * 
	 */
	private static class RequestCallbackWrapper implements ObjRequester.RequestCallback {
		private RequestResult result;
		private ObjRequester.RequestCallback delegate;
		private RequestInfo info;

		@Override
		public void onSuccess(Object obj) {
			result.finished = true;
			result.success = true;
			result.data = obj;
			if (delegate != null) {
				delegate.onSuccess(obj);
			}

			onRequestFinished(true);
		}

		@Override
		public void onFailure(String err) {
			result.finished = true;
			result.success = false;
			result.errorMessage = err;
			if (delegate != null) {
				delegate.onFailure(err);
			}

			onRequestFinished(false);
		}

		/**
		 * 只要有一个请求失败就会返回，同时会取消尚未完成的其他请求
		 * 
		 * @param success
		 */
		public void onRequestFinished(boolean success) {
			// After a cancellation, later completions of either kind take this branch, so the
			// group callback can fire again once all results are finished.
			if (success || info.isCancelled()) {
				if (info.isAllDone()) {
					info.notifyCallback();
				}
			} else {
				info.cancelUnfinished();
				info.notifyCallback();
			}
		}
	}

	private static class RequestInfo {
		private GroupCallback callback;
		private List<RequestResult> results;
		private boolean cancelled;

		public boolean isCancelled() {
			return cancelled;
		}

		public boolean isAllDone() {
			boolean isAllDone = true;
			// An empty result list counts as all done.
			for (RequestResult result : results) {
				if (!result.finished) {
					isAllDone = false;
					break;
				}
			}

			return isAllDone;
		}

		public void notifyCallback() {
			if (callback != null) {
				callback.onGroupComplete(results);
			}
		}

		public void cancelUnfinished() {
			cancelled = true;
			for (final RequestResult result : results) {
				if (!result.finished) {
					// Only unfinished requests are cancelled; finished results keep their data or
					// error message.
					result.requester.cancel();
				}
			}
		}
	}

	public interface GroupCallback {
		void onGroupComplete(List<RequestResult> results);
	}

	public static class RequestResult {
		public ObjRequester requester;
		public boolean finished = false;
		public boolean success;
		public String errorMessage;
		public Object data;
	}
}
