/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.api.module.file;

import org.json.JSONObject;

public interface IDownloadCallBack {
    void callBack(int result, JSONObject data);
}
