/*
 * Mapping step of the delete pipeline: deletes history rows for the JSON app list through the app
 * context's content resolver and returns the resulting ID list to BulkDeleteHistoryApi$2.
 */
package com.baidu.swan.apps.api.module.history;

import rx.functions.Func1;
import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.swan.apps.database.history.SwanAppHistoryHelper;

import java.util.ArrayList;

import org.json.JSONArray;

public class BulkDeleteHistoryApi$3 implements Func1<JSONArray, ArrayList<String>> {

	public final BulkDeleteHistoryApi api;

	public BulkDeleteHistoryApi$3(BulkDeleteHistoryApi api) {
		this.api = api;
	}

	@Override
	public ArrayList<String> call(JSONArray array) {
		return SwanAppHistoryHelper.bulkDeleteHistory(AppRuntime.getAppContext().getContentResolver(), array);
	}
}
