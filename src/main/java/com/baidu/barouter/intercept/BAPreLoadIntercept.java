/*
 * Fires background preload requests for the target page and never blocks the jump, since every
 * return yields false. After resolving the module and page, it treats each preload entry as a
 * class name and instantiates it by reflection as an IPreLoadParams. Each non-null request object
 * is sent through BAPreLoadManger's app request as a pre-request with toasts off and no callback.
 * One try wraps the loop, so an entry that fails to load or build skips all entries after it.
 */
package com.baidu.barouter.intercept;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.barouter.interfaces.IPreLoadParams;
import com.baidu.barouter.manger.BAModuleManger;
import com.baidu.barouter.manger.BAPreLoadManger;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.barouter.model.BAModulePage;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;
import com.baidu.crm.okhttp.config.RequestConfig;

import java.util.List;

/**
 * 预加载拦截器
 */
public class BAPreLoadIntercept extends BABaseIntercept {
    @Override
    public boolean onIntercept(Context context, BARouterModel model, ResultCallback resultCallback) {
        if(TextUtils.isEmpty(model.getModuleName())) {
            return false;
        }

        BAModuleModel module = BAModuleManger.getModule(model.getModuleName());
        if(module == null) {
            return false;
        }

        BAModulePage modulePage = module.getSubPageOrMain(model.getPage());
        if(modulePage == null) {
            return false;
        }

        try {
            List<String> params = modulePage.getPreLoadParams();
            //有预加载参数时创建
            if(params != null && params.size() != 0) {
                for(String cls : params) {
                    IPreLoadParams iPreLoadParams = (IPreLoadParams) Class.forName(cls).newInstance();
                    // getParamsObj reads this instance's own paramsObj, so it stays null unless
                    // something set it on this interceptor.
                    Object object = iPreLoadParams.buildParams(getParamsObj());
                    //不为空并且后台请求类不为空，执行请求
                    if(object != null && BAPreLoadManger.getAppRequest() != null) {
                        RequestConfig requestConfig = new RequestConfig();
                        requestConfig.setUserPreRequest(true);
                        requestConfig.setShowToast(false);
                        BAPreLoadManger.getAppRequest().executeRequest(object, requestConfig, null);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
