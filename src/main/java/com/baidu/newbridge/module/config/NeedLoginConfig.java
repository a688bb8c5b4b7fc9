/*
 * Route config that gates pages behind login. Its intercept checks whether the account login is
 * valid and, when it is not, posts a redirect to the main thread and returns true instead of
 * letting the request through. Callers can skip the check per request through the CHECK_LOGIN
 * parameter. redirectToLogin prepares the model before handing it to ModuleHandler.checkLogin.
 */
package com.baidu.newbridge.module.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.baidu.barouter.config.BABaseConfig;
import com.baidu.barouter.intercept.BABaseIntercept;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.LoginRedirectRunnable;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.user.AccountUtils;

public class NeedLoginConfig extends BABaseConfig {

    /**
     * 是否需要跳转登录页
     * 默认会跳转
     * label 0 不跳转
     */
    public static final String CHECK_LOGIN = "isCheckLogin";

    public static class LoginIntercept extends BABaseIntercept {


        @Override
        public boolean onIntercept(Context context, BARouterModel bARouterModel,
                                   ResultCallback resultCallback) {
            // 参数为 0 时不检查登录
            if (bARouterModel != null && bARouterModel.getParams() != null) {
                Object model = bARouterModel.getParams().get(CHECK_LOGIN);
                // Only the String "0" skips the check; an Integer 0 or a missing key falls through
                // to the login test.
                if (model instanceof String) {
                    if (StringUtil.isEquals("0",(String)model)) {
                        return false;
                    }
                }
            }
            boolean isLogin = AccountUtils.getInstance().isLoginVaild();
            if (!isLogin) {
                // The redirect is posted to the main looper so it runs on the UI thread whatever
                // thread calls the router, and true is returned at once without waiting for it.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new LoginRedirectRunnable(bARouterModel, context));
                return true;
            }
            return false;
        }

        /**
         * 重定向到登录页
         */
        public static void redirectToLogin(BARouterModel bARouterModel,
                                            Context context) {
            boolean isPush = false;
            // INTENT_PUSH counts only when stored as a Boolean; any other type leaves isPush
            // false.
            if (bARouterModel.getParams() != null) {
                Object pushObject = bARouterModel.getParams().get("INTENT_PUSH");
                if (pushObject instanceof Boolean) {
                    isPush = (boolean) pushObject;
                }
            }
            if (context instanceof Activity)
                ModuleHandler.checkLogin(context, bARouterModel, isPush);
            else {
                // Starting an activity from a non-Activity context, such as an Application or
                // Service, needs FLAG_ACTIVITY_NEW_TASK, so it is added here.
                bARouterModel.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ModuleHandler.checkLogin(context, bARouterModel, isPush);
            }
        }
    }

    @Override
    public void config() {
        addIntercept(new LoginIntercept());
    }
}
