/*
 * Last step of the delete pipeline, run on the main thread with the app ID list returned by the
 * database delete. If IDs exist and the current app wrapper has a messenger client, it sends
 * message 28 carrying those IDs and a scene type, then reports code 0.
 */
package com.baidu.swan.apps.api.module.history;

import rx.functions.Action1;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.env.SwanAppBulkDeleteInfo;
import com.baidu.swan.apps.env.statistic.PurgerStatistic;
import com.baidu.swan.apps.env.statistic.PurgerUBC;
import com.baidu.swan.apps.process.messaging.client.SwanAppMessengerClient;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.runtime.SwanWrapper;

import java.util.ArrayList;

public class BulkDeleteHistoryApi$2 implements Action1<ArrayList<String>> {

	public final BulkDeleteHistoryApi api;

	public final String cb;

	public final PurgerStatistic.PurgerTracer tracer;

	public BulkDeleteHistoryApi$2(BulkDeleteHistoryApi api, PurgerStatistic.PurgerTracer tracer, String cb) {
		this.api = api;
		this.tracer = tracer;
		this.cb = cb;
	}

	@Override
	public void call(ArrayList<String> appIds) {
		// A null or empty list, a missing wrapper, or a missing client all fall through to the
		// single failure result at the end.
		if (appIds != null && !appIds.isEmpty()) {
			SwanWrapper wrapper = SwanApp.getOrNull();
			if (wrapper != null) {
				SwanAppMessengerClient msgClient = wrapper.getMsgClient();
				if (msgClient != null) {
					// PurgerUBC.track receives the tracer built in handleBulkDeleteHistory, whose
					// default scene type was set to 4 there.
					msgClient.sendMessage(28, (new SwanAppBulkDeleteInfo(appIds))
							.setPurgerScenes(PurgerUBC.track(this.tracer).getScenesType()));
					this.api.invokeCallback(this.cb, new SwanApiResult(0));
					return;
				}
			}
		}

		this.api.invokeCallback(this.cb, new SwanApiResult(202, "execute api fail"));
	}
}
