package com.baidu.newbridge;

/**
 * IM 登录结果
 */
public interface LoginCallback {

    void onSuccess();

    void onFail();
}
