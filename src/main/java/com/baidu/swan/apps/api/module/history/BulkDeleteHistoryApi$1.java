/*
 * Handles the call after its parameters are parsed: starts the authorization check for the
 * delete-history scope and returns ok straight away.
 */
package com.baidu.swan.apps.api.module.history;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.api.base.SwanBaseApi;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.runtime.SwanApp;

import org.json.JSONObject;

public class BulkDeleteHistoryApi$1 implements SwanBaseApi.CommonApiHandler {

	public final BulkDeleteHistoryApi api;

	public BulkDeleteHistoryApi$1(BulkDeleteHistoryApi api) {
		this.api = api;
	}

	@Override
	public SwanApiResult handle(SwanApp swanApp, Activity activity, @NonNull final JSONObject paramsJo, final String cb) {
		swanApp.getSetting().checkOrAuthorize(this.api.getContext(), "mapp_i_delete_history",
				new BulkDeleteHistoryApi$1$1(this, cb, paramsJo));
		// This ok only means the request was accepted; the real outcome reaches cb later through
		// BulkDeleteHistoryApi$1$1.
		return SwanApiResult.ok();
	}
}
