/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.setting.oauth.request;

import android.content.Context;

public class GetSwanIdRequest {
    public GetSwanIdRequest(Context context) {
    }
}
