package com.baidu.newbridge.utils.router;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.barouter.result.ResultCallback;
import com.baidu.newbridge.utils.router.model.NaModuleModel;
import com.baidu.newbridge.utils.router.model.ServiceOpenModule;
import com.baidu.newbridge.webopen.WebOpenAppRouter;

/**
 * 打开服务端下发的链接：aiqicha:// 等 app 链接交给 {@link NaModuleRouter}，http(s) 链接按 H5 打开。
 */
public class ServiceOpenAppRouter {

    /**
     * @param push true 时打开的页面返回首页而不是直接关闭
     * @return 是否打开了页面
     */
    public boolean start(Context context, String url, boolean push) {
        return start(context, url, null, null, push, 0);
    }

    /**
     * @param title      H5 页面的标题，为空时用网页自己的标题
     * @param unusedFlag 调用方均传 0，未使用
     */
    public boolean start(Context context, String url, ResultCallback resultCallback, String title, boolean push, int unusedFlag) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        NaModuleModel model = new WebOpenAppRouter().checkParams(url);
        if (model == null) {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                return false;
            }
            model = new NaModuleModel();
            model.setH5Url(url);
            model.setShowTitleBar(true);
        }
        if (!TextUtils.isEmpty(title)) {
            model.setTitle(title);
        }
        model.setPush(push);
        model.setResultCallback(resultCallback);
        return new NaModuleRouter().start(context, model);
    }

    /**
     * 先按 app 链接打开，打不开时打开 H5 地址。
     */
    public boolean start(Context context, ServiceOpenModule module) {
        if (module == null) {
            return false;
        }
        return start(context, module.getNaModule(), false) || start(context, module.getH5Url(), false);
    }
}
