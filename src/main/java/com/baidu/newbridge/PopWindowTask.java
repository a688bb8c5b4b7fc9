/*
 * Defers a WebPopWindowApi.showPopWindow call as a Runnable, capturing the API object, the JSON
 * parameters and the callback id so they are passed unchanged when run() executes.
 */
package com.baidu.newbridge;

import com.baidu.swan.apps.api.module.interaction.WebPopWindowApi;

import org.json.JSONObject;

public final class PopWindowTask implements Runnable {
    public final String callbackId;
    public final WebPopWindowApi api;
    public final JSONObject params;

    public PopWindowTask(WebPopWindowApi webPopWindowApi, JSONObject params, String callbackId) {
        this.api = webPopWindowApi;
        this.params = params;
        this.callbackId = callbackId;
    }

    @Override
    public final void run() {
        WebPopWindowApi.showPopWindow(this.api, this.params, this.callbackId);
    }
}
