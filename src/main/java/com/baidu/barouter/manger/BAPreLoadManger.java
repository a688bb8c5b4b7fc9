package com.baidu.barouter.manger;

import com.baidu.crm.okhttp.BaseAppRequest;

/**
 * 预加载请求：BAPreLoadIntercept 用这里设置的请求类发出页面的预加载请求
 */
public class BAPreLoadManger {
    private static BaseAppRequest appRequest;

    public static BaseAppRequest getAppRequest() {
        return appRequest;
    }

    public static void setAppRequest(BaseAppRequest request) {
        appRequest = request;
    }
}
