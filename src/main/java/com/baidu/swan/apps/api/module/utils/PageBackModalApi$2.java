/*
 * Handles the authorization result for a disablePageBackModal call that did not come from a
 * component. On a grant it asks removeBackDialogFromTopPage to clear the stored modal for the
 * normalized source. On a denial it reports error 10005 to the callback.
 */
package com.baidu.swan.apps.api.module.utils;

import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.setting.oauth.OAuthUtils;
import com.baidu.swan.apps.setting.oauth.TaskResult;
import com.baidu.swan.apps.setting.oauth.request.Authorize;
import com.baidu.swan.apps.util.typedbox.TypedCallback;

public class PageBackModalApi$2 implements TypedCallback<TaskResult<Authorize.Result>> {
    public final PageBackModalApi api;
    public final String cb;
    /**
     * This is always "api", because disablePageBackModal only creates this callback when the
     * normalized source is not "component".
     */
    public final String finalInvokeFrom;
    public PageBackModalApi$2(PageBackModalApi api, String cb, String finalInvokeFrom) {
        this.api = api;
        this.cb = cb;
        this.finalInvokeFrom = finalInvokeFrom;
    }

    public void onCallback(TaskResult<Authorize.Result> result) {
        if (!OAuthUtils.isAuthorizeOk(result)) {
            api.invokeCallback(this.cb, new SwanApiResult(10005,
                    "system deny"));
        } else {
            api.removeBackDialogFromTopPage(this.cb, this.finalInvokeFrom);
        }
    }
}
