/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.setting.oauth.request;

import android.app.Activity;

import com.baidu.swan.apps.setting.oauth.OAuthTask;

import org.json.JSONObject;

/**
 * Fetches a mini-program's open data for a scope; see {@link OAuthTask}.
 */
public class MaOpenDataRequest extends OAuthTask<JSONObject> {
    public MaOpenDataRequest(Activity activity, String appKey, String loginCode, boolean needSensitives) {
    }
}
