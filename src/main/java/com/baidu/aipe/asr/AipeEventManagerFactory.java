/*
 * Collects credentials through its setters, then create builds a base EventManager and wraps it in
 * AipeEventManager using the first complete set of credentials.
 */
package com.baidu.aipe.asr;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.asr.authlibrary.TokenCallback;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;

public class AipeEventManagerFactory {

    public String appId;
    public String apiKey;
    public String secretKey;
    public TokenCallback callback;
    public String iamKey;

    public AipeEventManagerFactory() {
        appId = "";
        apiKey = "";
        secretKey = "";
        iamKey = "";
    }

    public EventManager create(Context context, String key) {
        EventManager asr = EventManagerFactory.create(context, key);
        // Checks credentials in priority order: AK/SK, then the token callback, then the IAM key.
        // AK/SK is used only if all three values are non-empty. For example, after both setAkSk
        // and setIamApiKey, AK/SK wins. If nothing is configured, the base manager is discarded
        // and null is returned.
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(apiKey) && !TextUtils.isEmpty(secretKey)) {
            return new AipeEventManager(asr, appId, apiKey, secretKey);
        } else if (callback != null) {
            return new AipeEventManager(asr, callback);
        } else if (!TextUtils.isEmpty(iamKey)) {
            return new AipeEventManager(asr, iamKey);
        } else {
            return null;
        }
    }


    public void setAkSk(String appId, String apiKey, String secretKey) {
        this.appId = appId;
        this.apiKey = apiKey;
        this.secretKey = secretKey;
    }

    /**
     * The stored key is used only when neither complete AK/SK values nor a callback are set.
     */
    public void setIamApiKey(String apiKey) {
        this.iamKey = apiKey;
    }

    public void setLog(boolean enable) {
    }

    public void setTokenCallback(TokenCallback callback) {
        this.callback = callback;
    }

}
