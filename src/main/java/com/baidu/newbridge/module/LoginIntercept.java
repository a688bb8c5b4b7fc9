/*
 * Router intercept that hands navigation to ModuleHandler when the account is not logged in, and
 * otherwise does nothing and returns false.
 */
package com.baidu.newbridge.module;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.barouter.intercept.BABaseIntercept;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;
import com.baidu.newbridge.utils.user.AccountUtils;

public class LoginIntercept extends BABaseIntercept {
    @Override
    public boolean intercept(Context context, BARouterModel routerModel, ResultCallback resultCallback) {
        if (!AccountUtils.getInstance().isLogin()) {
            // 未登录时在主线程中交给ModuleHandler处理
            new Handler(Looper.getMainLooper()).post(() -> dispatchModule(context, routerModel, resultCallback));
            return true;
        }

        return false;
    }

    private static void dispatchModule(Context context, BARouterModel routerModel, ResultCallback resultCallback) {
        ModuleHandler.handle(context, routerModel, resultCallback);
    }
}
