/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.network;

import com.baidu.swan.download.SwanDownloadCallback;
import com.baidu.swan.download.sailor.GetSailorRequest;
import org.json.JSONObject;
import com.baidu.swan.pms.model.PMSError;

public class PMSResponseCallback<T> {
    public PMSResponseCallback(SwanDownloadCallback swanDownloadCallback, GetSailorRequest getSailorRequest) {
    }

    public String getInterfaceType() {
        return null;
    }

    public boolean checkResponseValid(T responseData) {
        return false;
    }

    public T parseResponseData(JSONObject resp) {
        return null;
    }

    public PMSError onResponseParseSuccess(T parsedData) {
        return null;
    }

    public Object mCallback;
}
