/*
 * Redirects a route that names no page to the main route with its monitor tab, passing along which
 * tab to select. Routes that carry a page pass through unchanged.
 */
package com.baidu.newbridge.module.config;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.intercept.BABaseIntercept;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;

class MonitorConfigIntercept extends BABaseIntercept {

    private final MonitorConfig monitorConfig;

    MonitorConfigIntercept(MonitorConfig monitorConfig) {
        this.monitorConfig = monitorConfig;
    }

    @Override
    public boolean onIntercept(Context context, BARouterModel baRouterModel,
                               ResultCallback resultCallback) {
        if (!TextUtils.isEmpty(baRouterModel.getPage())) {
            return false;
        }
        String tab = baRouterModel.getTab();
        BARouterModel routerModel = new BARouterModel("main");
        routerModel.setTab("monitor");
        // SELECT_TAB falls back to "monitor" when no tab was given. A request with tab "x" yields
        // SELECT_TAB "x", while the new route's tab stays "monitor".
        if (TextUtils.isEmpty(tab)) {
            routerModel.addParams("SELECT_TAB", "monitor");
        } else {
            routerModel.addParams("SELECT_TAB", tab);
        }
        BARouter.start(context, routerModel);
        return true;
    }
}
