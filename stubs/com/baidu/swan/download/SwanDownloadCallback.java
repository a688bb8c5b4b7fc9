/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.download;

import com.baidu.swan.pms.model.PMSError;
import java.util.Map;

public class SwanDownloadCallback<T> {
    public Object getDownloadCallback() {
        return null;
    }

    public void onFetchError(PMSError pMSError) {
    }

    public Map<? extends String,? extends String> getUrlParams() {
        return null;
    }

    public void onFetchStart() {
    }

    public Object getHeaderParams() {
        return null;
    }

    public void onFetchSuccess() {
    }
}
