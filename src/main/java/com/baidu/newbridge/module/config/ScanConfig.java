/*
 * Runs the scan camera configuration's own setup, then adds an interceptor that redirects scan
 * routes opened from a push to the main page.
 */
package com.baidu.newbridge.module.config;

import android.content.Context;

import com.baidu.barouter.intercept.BABaseIntercept;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;
import com.baidu.crm.scan.ScanCameraConfig;

/**
 * 扫一扫页面
 */
public class ScanConfig extends ScanCameraConfig {
    @Override
    public void config() {
        super.config();
        addIntercept(new BABaseIntercept() {
            @Override
            public boolean onIntercept(Context context, BARouterModel model, ResultCallback callback) {
                // Only a Boolean true INTENT_PUSH triggers the redirect, which replaces the target
                // module with a new main route model. Other values leave the target alone, and
                // routing always continues.
                if (model.getParams() != null) {
                    Object interceptIntent = model.getParams().get("INTENT_PUSH");
                    if (interceptIntent instanceof Boolean && (Boolean) interceptIntent) {
                        // 从push进入时，跳到首页
                        model.setTargetModule(new BARouterModel("main"));
                    }
                }
                return false;
            }
        });
    }
}
