/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.setting.oauth.request;

import android.app.Activity;

import com.baidu.swan.apps.setting.oauth.OAuthTask;

import org.json.JSONObject;

/**
 * Asks the user to grant a scope (with a dialog when showModal); see {@link OAuthTask}.
 */
public class Accredit extends OAuthTask<Accredit.Result> {
    /**
     * What a granted scope gives back.
     */
    public static class Result {
        public JSONObject openData;
    }

    public Accredit(Activity activity, boolean showModal, String title, String description) {
    }

    public void setSharedAuthorization(String scope, JSONObject info) {
    }
}
