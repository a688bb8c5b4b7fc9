/*
 * Redirects a route to login when the model's params carry INTENT_CHECK_LOGIN set to true and the
 * account is not logged in. After a successful login, the same route resumes.
 */
package com.baidu.newbridge.module.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.intercept.BABaseIntercept;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.user.AccountUtils;

/**
 * @Description: 登录校验
 */
public class CheckLoginIntercept extends BABaseIntercept {

    private static void onLoginResult(final BARouterModel model, final Context context, ResultCallback callback, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Removing the flag makes the rerun return false from onIntercept instead of prompting
            // for login again. Any result other than RESULT_OK drops the route.
            model.getParams().remove(INTENT_CHECK_LOGIN);
            BARouter.start(context, model, callback);
        }
    }

    public static final String INTENT_CHECK_LOGIN = "BA_INTENT_CHECK_LOGIN";

    @Override
    public boolean onIntercept(final Context context, final BARouterModel model, ResultCallback callback) {
        if (model != null && model.getParams() != null) {
            Object checkLoginObj = model.getParams().get(INTENT_CHECK_LOGIN);
            // Only a Boolean true triggers the check, so a String "true" or a missing key lets the
            // route pass.
            if (checkLoginObj instanceof Boolean && (Boolean) checkLoginObj) {
                if (!AccountUtils.getInstance().isLoginVaild()) {
                    ModuleHandler.login(context, null,
                            (resultCode, data) -> onLoginResult(model, context, callback, resultCode, data));
                    return true;
                }
            }
        }
        return false;
    }
}
