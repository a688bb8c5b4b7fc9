/*
 * Handles a cross-process message carrying feature data as a JSON string. It parses the "result"
 * entry and passes the parsed params to every injected collector whose declared keys match. It
 * always calls finish(), even when no collector matches.
 */
package com.baidu.swan.apps.feature;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.baidu.pyramid.annotation.component.ListHolder;
import com.baidu.swan.api.interfaces.ISwanFeatureCollector;
import com.baidu.swan.apps.process.delegate.delegation.SwanAppMessengerDelegation;
import com.baidu.swan.apps.util.SwanAppJSONUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * 事件投递接口
 */
public class SwanFeatureSendDelegation extends SwanAppMessengerDelegation {

    public SwanFeatureSendDelegation() {
        super();
    }

    @Override
    public void execCall(@NonNull Bundle data) {
        // The JSON text is stored under PARAMS_KEY; a missing entry falls back to an empty string
        // before parsing.
        String paramsStr = data.getString(PARAMS_KEY, "");
        JSONObject params = SwanAppJSONUtils.parseString(paramsStr);
        ListHolder<ISwanFeatureCollector> targetHolder = new SwanFeatureCollectors().collectors;
        final List<ISwanFeatureCollector> collectors = (targetHolder == null ? null : targetHolder.getList());
        if (collectors != null) {
            for (ISwanFeatureCollector collector : collectors) {
                // More than one collector can match, and each matching collector receives the same
                // params object.
                if (collector != null && checkCorrectCollector(collector, params)) {
                    collector.sendSwanFeature(params);
                    if (DEBUG) {
                        Log.d(TAG, "execCall: " + params);
                    }
                }
            }
        }
        // Runs after the loop in every case, including when the collector list is null.
        finish();
    }

    /**
     * A collector matches when its consume params contain the key named by the incoming "type"
     * value and every scheme param name it declares is present in the params.
     */
    private boolean checkCorrectCollector(@NonNull ISwanFeatureCollector collector,
                                          @NonNull JSONObject schemeParams) {

        List<String> collectorSchemeParams = collector.extractSchemeParams();
        JSONObject consumeParams = collector.getConsumeParams();
        if (collectorSchemeParams == null || consumeParams == null) {
            return false;
        }

        if (DEBUG) {
            Log.d(TAG, "checkCorrectCollector: collector schemeParams=" + collectorSchemeParams
                    + ", consumeParams=" + consumeParams);
        }

        String targetType = schemeParams.optString(SwanFeatureCollectorConstants.RESULT_KEY_TYPE);
        // Example: params with type "pageDuration" match only collectors whose consume params hold
        // a pageDuration entry.
        if (!consumeParams.has(targetType)) {
            return false;
        }

        // An empty list of scheme param names passes this loop, leaving the type check as the only
        // condition.
        for (String param : collectorSchemeParams) {
            if (!schemeParams.has(param)) {
                return false;
            }
        }

        return true;
    }

    public static final String PARAMS_KEY = "result";
}
