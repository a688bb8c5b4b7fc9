/*
 * Stand-in for the client-update SDK; no update is ever found.
 */
package com.baidu.clientupdate;

import com.baidu.clientupdate.appinfo.ClientUpdateInfo;
import com.baidu.clientupdate.appinfo.RuleInfo;

import org.json.JSONObject;

/**
 * Receives the answer of an update check.
 */
public interface IClientUpdaterCallback {
    void onCompleted(ClientUpdateInfo info, RuleInfo ruleInfo);

    void onFetched(JSONObject result);

    void onError(JSONObject result);

    void onException(JSONObject result);
}
