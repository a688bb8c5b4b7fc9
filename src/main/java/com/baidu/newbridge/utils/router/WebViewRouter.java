/*
 * Turns a route description into navigation: routeByJson parses JSON into a WebRouterModel and
 * hands it to routeByModel, which switches on the native module name. Every module value,
 * including an empty one, ends up opening the model's H5 URL in WebViewActivity with its title and
 * title-bar and go-back flags.
 */
package com.baidu.newbridge.utils.router;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.newbridge.activity.WebViewActivity;
import com.baidu.newbridge.utils.router.model.WebRouterModel;

/**
 * 系统web底层路由入口
 *
 */
public class WebViewRouter {

    /**
     * 根据json路由
     *
     * @param context
     * @param json
     */
    public void routeByJson(Context context, String json) {
        // A null parse result is ignored, because routeByModel returns early on null.
        WebRouterModel routerModel = GsonHelper.fromJson(json, WebRouterModel.class);
        routeByModel(context, routerModel);
    }

    /**
     * 根据Model路由
     *
     * @param context
     * @param model
     */
    public void routeByModel(Context context, WebRouterModel model) {
        if (model == null) {
            return;
        }
        // Checked before the switch because switching on a null String throws
        // NullPointerException.
        if (TextUtils.isEmpty(model.getNaModule())) {
            openH5Page(context, model);
            return;
        }
        // Only the default branch exists, so every named module also opens the H5 page.
        switch (model.getNaModule()) {
            default:
                openH5Page(context, model);
                break;
        }
    }

    private void openH5Page(Context context, WebRouterModel model) {
        // Without an H5 URL nothing is opened.
        if (TextUtils.isEmpty(model.getH5Url())) {
            return;
        }
        WebViewActivity.open(context, model.getH5Url(), model.getTitle(),
                model.isShowTitleBar(), model.isWebviewGoBack(), null);
    }

}
