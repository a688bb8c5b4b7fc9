/*
 * Base for route interceptors, where onIntercept returns true to stop a jump and false to let it
 * continue. The paramsObj field holds an object a subclass built for the target page, readable
 * through getParamsObj.
 */
package com.baidu.barouter.intercept;

import android.content.Context;

import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;

/**
 * 拦截器基类
 */
public abstract class BABaseIntercept {
    public static final int NOT_INTERCERT = 0;
    public static final int SHOULD_INTERCERT = 1;
    public static final int END = 2;

    //需要传递的数据对象
    public Object paramsObj;

    public Object getParamsObj() {
        return paramsObj;
    }

    public void setParamsObj(Object paramsObj) {
        this.paramsObj = paramsObj;
    }

    /**
     * 拦截跳转
     */
    public abstract boolean onIntercept(Context context, BARouterModel model, ResultCallback resultCallback);
}
