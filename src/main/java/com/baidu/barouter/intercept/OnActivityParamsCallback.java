/*
 * Callback that receives the params object built after every required field passed.
 */
package com.baidu.barouter.intercept;

/**
 * 跳转页面，业务逻辑需要的实体回调
 */
public interface OnActivityParamsCallback {
    void onSuccess(Object object);
}
