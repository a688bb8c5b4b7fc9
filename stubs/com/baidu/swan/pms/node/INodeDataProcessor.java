/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.node;

import com.baidu.swan.pms.callback.PMSCallback;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Processes the data of one node of the engine's package-management answer.
 */
public interface INodeDataProcessor {
    void process(JSONArray data, PMSCallback successCallback, PMSCallback failureCallback, PMSCallback rawResponseCb);

    void process(JSONObject data, PMSCallback successCallback, PMSCallback failureCallback, PMSCallback rawResponseCb);
}
