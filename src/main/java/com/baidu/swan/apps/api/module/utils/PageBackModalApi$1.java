/*
 * Handles the authorization result for an enablePageBackModal call that did not come from a
 * component. On a grant it builds the dialog model from the saved request JSON and installs it
 * through addBackDialogToTopPage. On a denial it sends error 10005 to the saved callback.
 */
package com.baidu.swan.apps.api.module.utils;

import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.setting.oauth.OAuthUtils;
import com.baidu.swan.apps.setting.oauth.TaskResult;
import com.baidu.swan.apps.setting.oauth.request.Authorize;
import com.baidu.swan.apps.util.typedbox.TypedCallback;

import org.json.JSONObject;

/**
 * 增加授权判断
 */
public class PageBackModalApi$1 implements TypedCallback<TaskResult<Authorize.Result>> {
    public final PageBackModalApi api;
    public final String cb;
    /**
     * The request JSON is kept here because the model is only built after authorization is
     * granted.
     */
    public final JSONObject paramsJo;
    public PageBackModalApi$1(PageBackModalApi api, String cb,
                                             JSONObject paramsJo) {
        this.api = api;
        this.cb = cb;
        this.paramsJo = paramsJo;
    }

    public void onCallback(TaskResult<Authorize.Result> result) {
        if (!OAuthUtils.isAuthorizeOk(result)) {
            api.invokeCallback(this.cb, new SwanApiResult(10005,
                    "system deny"));
        } else {
            api.addBackDialogToTopPage(this.cb, api.executeParams(this.paramsJo));
        }
    }
}
