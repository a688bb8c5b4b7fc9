/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.callback;

import java.util.Map;

public class GetOpenBundleIdCallback {
    public void onResult(Map<String,String> map) {
    }

    public void onFail(Exception exception) {
    }
}
