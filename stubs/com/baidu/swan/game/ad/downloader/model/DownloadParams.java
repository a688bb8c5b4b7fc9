/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.game.ad.downloader.model;

import org.json.JSONObject;

public class DownloadParams {
    /**
     * What a download request asks for.
     */
    public enum SwanAppDownloadType {
        TYPE_START_DOWNLOAD,
        TYPE_STOP_SERVICE
    }

    public String url;

    public DownloadParams(String text, String text2) {
    }

    public String name;

    public JSONObject parseToJson() {
        return null;
    }
}
