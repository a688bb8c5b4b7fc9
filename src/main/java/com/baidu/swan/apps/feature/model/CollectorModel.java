/*
 * Decides whether launch-scheme data should be collected and, if so, sends it to the server
 * process. updateModel reads the keys the collector asks for from the JSON in the launch scheme's
 * _baiduboxapp query parameter. It sets needCollect only when both that result and the collector's
 * consume params are non-empty, and keeps the chosen params, tagged with source "swan", in
 * mBackParams. completeCollect then adds a type and sends them, so it does nothing until
 * updateModel has run and found data.
 */
package com.baidu.swan.apps.feature.model;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.api.interfaces.ISwanFeatureCollector;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.feature.SwanFeatureSendDelegation;
import com.baidu.swan.apps.process.messaging.channel.SwanAppMessageChannel;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.util.SwanAppJSONUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * 收敛方采集元数据
 */
public class CollectorModel {

    public boolean needCollect;

    public static boolean DEBUG = SwanAppLibConfig.DEBUG;

    public ISwanFeatureCollector collector;

    public JSONObject mBackParams;

    public CollectorModel(@NonNull ISwanFeatureCollector collector) {
        this.collector = collector;
    }

    public void updateModel() {
        JSONObject schemeParams = extractKVFromScheme(collector.extractSchemeParams());
        JSONObject consumeParams = collector.getConsumeParams();
        needCollect = schemeParams != null && schemeParams.length() > 0
                && consumeParams != null && consumeParams.length() > 0;

        // Null when collection is off, which makes any later completeCollect call return at once.
        mBackParams = needCollect ? schemeParams : null;
        if (mBackParams != null) {
            SwanAppJSONUtils.setValue(mBackParams, "source", "swan");
        }
        if (DEBUG) {
            String.format("updateModel: schemeParams=%s, consumeParams=%s", schemeParams, consumeParams);
        }
    }

    public void completeCollect(String type) {
        if (mBackParams == null) {
            return;
        }

        // Each call writes type into the same object, so a second call resends the earlier fields
        // with the new type.
        SwanAppJSONUtils.setValue(mBackParams, "type", type);
        Bundle bundle = new Bundle();
        bundle.putString("result", mBackParams.toString());
        // The params travel as one JSON string under the "result" key of the bundle.
        SwanAppMessageChannel.sendMessageToServer(bundle, SwanFeatureSendDelegation.class, null);
    }

    /**
     * @param keys KV keys in scheme
     * @return a JSONObject with extracted values, or null if a key chain is missing
     */
    @Nullable
    private JSONObject extractKVFromScheme(List<String> keys) {
        Swan app = Swan.get();
        String scheme = app.getApp().getInfo().getLaunchScheme();
        // An empty key list or a missing launch scheme yields null, which makes needCollect false.
        if (keys.isEmpty() || TextUtils.isEmpty(scheme)) {
            return null;
        }
        Uri uri = Uri.parse(scheme);
        String value = uri.getQueryParameter("_baiduboxapp");
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        JSONObject schemeParams = SwanAppJSONUtils.parseString(value);
        JSONObject needParams = new JSONObject();

        for (String key : keys) {
            // Keys are dot paths: for "a.b" and {"a":{"b":1}} the loop steps into "a" and then
            // stores 1 in needParams under the full key "a.b".
            String[] keyChains = key.split("\\.");
            int KVLength = keyChains.length;
            Object params = schemeParams;
            for (int i = 0; i < KVLength; i++) {
                Object next = ((JSONObject) params).opt(keyChains[i]);
                // A missing segment in any key discards every value found so far and returns null.
                if (next == null) {
                    return null;
                } else if (next instanceof JSONObject) {
                    params = ((JSONObject) params).optJSONObject(keyChains[i]);
                } else if (i < KVLength - 1) {
                    return null;
                } else {
                    SwanAppJSONUtils.setValue(needParams, key, next);
                }
            }
        }
        return needParams;
    }
}
