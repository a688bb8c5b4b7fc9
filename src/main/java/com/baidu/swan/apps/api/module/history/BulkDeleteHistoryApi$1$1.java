/*
 * Finishes a delete-history request once the authorization check returns. An authorization failure
 * is reported through cb with its own error code and message. A missing "appList" is reported as
 * error 202, and an empty list succeeds at once. A non-empty list goes to handleBulkDeleteHistory
 * on the outer API, which answers the same cb later.
 */
package com.baidu.swan.apps.api.module.history;

import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.setting.oauth.OAuthUtils;
import com.baidu.swan.apps.setting.oauth.TaskResult;
import com.baidu.swan.apps.setting.oauth.request.Authorize;
import com.baidu.swan.apps.util.typedbox.TypedCallback;

import org.json.JSONArray;
import org.json.JSONObject;

public class BulkDeleteHistoryApi$1$1 implements TypedCallback<TaskResult<Authorize.Result>> {

	public final BulkDeleteHistoryApi$1 handler;

	public final String cb;

	public final JSONObject paramsJo;

	public BulkDeleteHistoryApi$1$1(BulkDeleteHistoryApi$1 handler, String cb, JSONObject paramsJo) {
		this.handler = handler;
		this.cb = cb;
		this.paramsJo = paramsJo;
	}

	@Override
	public void onCallback(TaskResult<Authorize.Result> result) {
		if (!OAuthUtils.isAuthorizeOk(result)) {
			int errorCode = result.getErrorCode();
			String errorMsg = OAuthUtils.getErrorMessage(errorCode);
			SwanAppLog.logToFile("BulkDeleteHistoryApi",
					"bulkDeleteHistory failed:auth fail(" + errorCode + "," + errorMsg + ")");
			this.handler.api.invokeCallback(this.cb, new SwanApiResult(errorCode, errorMsg));
		} else {
			JSONArray appArr = this.paramsJo.optJSONArray("appList");
			if (appArr == null) {
				this.handler.api.invokeCallback(this.cb, new SwanApiResult(202, "null array"));
			} else {
				// An empty array returns code 0 here, so no background delete runs and no
				// messenger message is sent.
				if (appArr.length() == 0) {
					this.handler.api.invokeCallback(this.cb, new SwanApiResult(0));
					return;
				}

				// The JS callback is not invoked here; BulkDeleteHistoryApi$2 invokes it once the
				// background delete finishes.
				this.handler.api.handleBulkDeleteHistory(appArr, this.cb);
			}
		}

	}
}
