package com.baidu.crm.okhttp.callback;

import java.util.Map;

/**
 * 一组请求的回调：结果以各请求的参数类为键
 */
public abstract class GroupCallback {

    public abstract void onCompletion(Map<Class, Object> result);

    public void onFailed(int code, String error) {
    }
}
