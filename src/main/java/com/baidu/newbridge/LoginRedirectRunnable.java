package com.baidu.newbridge;

import android.content.Context;

import com.baidu.barouter.model.BARouterModel;
import com.baidu.newbridge.module.config.NeedLoginConfig;

/**
 * Posted by the login intercept: sends the stopped route to the login page on the main thread.
 */
public class LoginRedirectRunnable implements Runnable {
    private final BARouterModel routerModel;
    private final Context context;

    public LoginRedirectRunnable(BARouterModel routerModel, Context context) {
        this.routerModel = routerModel;
        this.context = context;
    }

    @Override
    public void run() {
        NeedLoginConfig.LoginIntercept.redirectToLogin(routerModel, context);
    }
}
