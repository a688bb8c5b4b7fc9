/*
 * Adds CLEAR_TOP and SINGLE_TOP to every route request and always returns false. With both flags
 * set, Android closes the activities above an existing target instance and delivers the intent to
 * it through onNewIntent instead of recreating it.
 */
package com.baidu.newbridge.module.config;

import android.content.Context;
import android.content.Intent;

import com.baidu.barouter.intercept.BABaseIntercept;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;

class MainConfigIntercept extends BABaseIntercept {

    private final MainConfig mainConfig;

    MainConfigIntercept(MainConfig mainConfig) {
        this.mainConfig = mainConfig;
    }


    @Override
    public boolean onIntercept(Context context, BARouterModel baRouterModel,
                               ResultCallback resultCallback) {
        // 清除目标页之上的页面并复用已有实例
        baRouterModel.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return false;
    }
}
