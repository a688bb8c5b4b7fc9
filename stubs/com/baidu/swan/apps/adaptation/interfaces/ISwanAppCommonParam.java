/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

import org.json.JSONObject;
/**
 * The engine's ISwanAppCommonParam:
 * only the members the project's code implements or calls.
 */
public interface ISwanAppCommonParam {

    /**
     * The url with the host's common query parameters added; none are added here.
     */
    default String processUrl(String url) {
        return url;
    }

    /**
     * The device's score for the engine's tuning; none here.
     */
    default JSONObject getUtScore() {
        return new JSONObject();
    }
}
