/*
 * Wraps a speech EventManager and adds credentials to the JSON parameters of each send, using one
 * of three authentication modes fixed by the constructor that was called. The credentials are an
 * app id, key and secret, a token obtained from a TimeControl, or an IAM key. Listener
 * registration is passed straight through. Unregistering also calls cancel on the TimeControl when
 * one exists.
 */
package com.baidu.aipe.asr;

import android.text.TextUtils;

import com.baidu.asr.authlibrary.LogUtils;
import com.baidu.asr.authlibrary.TimeControl;
import com.baidu.asr.authlibrary.TokenCallback;
import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;

import org.json.JSONException;
import org.json.JSONObject;

public class AipeEventManager implements EventManager {

    /**
     * When this is null, every method returns without doing anything.
     */
    public EventManager asr;
    public TimeControl timeControl;

    public static final int AUTH_TOKEN = 0;
    public static final int AUTH_IAM = 1;
    public static final int AUTH_AKSK = 2;

    /**
     * Chooses which credentials send adds. Only the constructors set it.
     */
    public int authType;
    public String appId;
    public String apiKey;
    public String secretKey;
    public String iamKey;
    public static final String TAG = "EventAuthManager";

    private AipeEventManager() {
        appId = "";
        apiKey = "";
        secretKey = "";
        iamKey = "";
    }

    /**
     * AK/SK mode: send adds appid, key and secret fields to the parameters.
     */
    public AipeEventManager(EventManager asr, String appId, String apiKey, String secretKey) {
        this.appId = "";
        this.apiKey = "";
        this.secretKey = "";
        iamKey = "";
        this.asr = asr;
        authType = AUTH_AKSK;
        this.appId = appId;
        this.apiKey = apiKey;
        this.secretKey = secretKey;
    }

    /**
     * Token mode: only this constructor creates timeControl, which send reads on every call in
     * this mode.
     */
    public AipeEventManager(EventManager asr, TokenCallback tokenCallback) {
        appId = "";
        apiKey = "";
        secretKey = "";
        iamKey = "";
        this.asr = asr;
        authType = AUTH_TOKEN;
        timeControl = new TimeControl(tokenCallback, null);
    }

    /**
     * 实例化，用iam 认证
     */
    public AipeEventManager(EventManager asr, String iamKey) {
        appId = "";
        apiKey = "";
        secretKey = "";
        this.iamKey = "";
        this.asr = asr;
        authType = AUTH_IAM;
        this.iamKey = iamKey;
    }


    @Override
    public void registerListener(EventListener listener) {
        if (asr == null) return;
        asr.registerListener(listener);
    }

    @Override
    public void send(String name, String jsonParams, byte[] data, int offset, int length) {
        if (asr == null) return;
        try {
            // Null or empty parameters are forwarded unchanged, with no credentials added.
            if (TextUtils.isEmpty(jsonParams)) {
                asr.send(name, jsonParams, data, offset, length);
            } else {
                JSONObject jsonObject = new JSONObject(jsonParams);

                // Add the credentials matching the chosen authentication type
                if (authType == AUTH_TOKEN) {
                    jsonObject.put("access_token", timeControl.getToken());
                } else if (authType == AUTH_IAM) {
                    jsonObject.put("access_token", iamKey);
                } else {
                    jsonObject.put("appid", appId);
                    jsonObject.put("key", apiKey);
                    jsonObject.put("secret", secretKey);

                }

                asr.send(name, jsonObject.toString(), data, offset, length);
            }
        } catch (JSONException e) {
            // If jsonParams cannot be parsed or extended, the original string is still forwarded,
            // without credentials.
            LogUtils.e(TAG, "send error:" + e.getMessage());
            asr.send(name, jsonParams, data, offset, length);
        }
    }

    @Override
    public void unregisterListener(EventListener listener) {
        if (asr == null) return;
        asr.unregisterListener(listener);
        // Only token mode creates a TimeControl, so other modes skip this call.
        if (timeControl != null) {
            timeControl.cancel();
        }
    }
}
