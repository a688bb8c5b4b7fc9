/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.api.interfaces;

import org.json.JSONObject;
import java.util.List;

public interface ISwanFeatureCollector {
    JSONObject getConsumeParams();

    List<String> extractSchemeParams();

    void sendSwanFeature(JSONObject jSONObject);
}
