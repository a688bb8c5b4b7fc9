package com.baidu.newbridge.webopen;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.barouter.result.ResultCallback;
import com.baidu.newbridge.utils.router.NaModuleRouter;
import com.baidu.newbridge.utils.router.ServiceOpenAppRouter;
import com.baidu.newbridge.utils.router.model.NaModuleModel;

import java.util.Set;

/**
 * 调起链接路由：把 aiqicha://open.app/&lt;模块路径&gt;?参数 形式的链接解析成 NaModuleModel，再交给
 * NaModuleRouter 打开。The path is the module ("/companyDetail", "/aqc/detail", "/h5"); a path
 * under "/swan/" opens that mini-program page; the query parameters naModule, h5Url and swan set
 * those fields, every other one becomes a module parameter. jump opens an http(s) link as the web
 * page (ServiceOpenAppRouter).
 */
public class WebOpenAppRouter {
    private static final String SWAN_PATH = "/swan/";
    private static final String SWAN_SCHEME = "aiqicha://swan/";

    public NaModuleModel checkParams(Intent intent) {
        if (intent == null) {
            return null;
        }
        return checkParams(intent.getData());
    }

    public NaModuleModel checkParams(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return checkParams(Uri.parse(url));
    }

    /**
     * Returns null for a link without scheme, which names no target, and for an http(s) link, a web
     * page (ServiceOpenAppRouter opens it as such).
     */
    private NaModuleModel checkParams(Uri uri) {
        if (uri == null || TextUtils.isEmpty(uri.getScheme()) || uri.getScheme().startsWith("http")) {
            return null;
        }
        NaModuleModel model = new NaModuleModel();
        if (uri.isHierarchical()) {
            Set<String> names = uri.getQueryParameterNames();
            for (String name : names) {
                String value = uri.getQueryParameter(name);
                if ("naModule".equals(name)) {
                    model.setNaModule(value);
                } else if ("h5Url".equals(name)) {
                    model.setH5Url(value);
                } else if ("swan".equals(name)) {
                    model.setSwan(value);
                } else {
                    model.addNaParam(name, value);
                }
            }
        }
        String path = uri.getPath();
        if (!TextUtils.isEmpty(path) && path.startsWith(SWAN_PATH)) {
            // aiqicha://open.app/swan/<appId>/<page>?q -> aiqicha://swan/<appId>/<page>?q
            String swan = SWAN_SCHEME + path.substring(SWAN_PATH.length());
            if (!TextUtils.isEmpty(uri.getEncodedQuery())) {
                swan += "?" + uri.getEncodedQuery();
            }
            model.setSwan(swan);
        } else if (TextUtils.isEmpty(model.getNaModule()) && !TextUtils.isEmpty(path) && !"/".equals(path)) {
            model.setNaModule(path);
        }
        return model;
    }

    public boolean jump(Context context, String url) {
        return jump(context, url, false);
    }

    /**
     * @param push true when the link comes from a push or another app, so the opened page goes back
     *             to the home page instead of closing the app
     */
    public boolean jump(Context context, String url, boolean push) {
        NaModuleModel model = checkParams(url);
        if (model == null) {
            return new ServiceOpenAppRouter().start(context, url, push);
        }
        model.setPush(push);
        return jump(context, model);
    }

    public boolean jump(Context context, String url, ResultCallback resultCallback) {
        NaModuleModel model = checkParams(url);
        if (model == null) {
            return new ServiceOpenAppRouter().start(context, url, resultCallback, null, false, 0);
        }
        model.setResultCallback(resultCallback);
        return jump(context, model);
    }

    public boolean jump(Context context, NaModuleModel model) {
        return new NaModuleRouter().start(context, model);
    }
}
