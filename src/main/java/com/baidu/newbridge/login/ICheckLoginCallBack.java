/*
 * Callback that LoginCheck invokes with a boolean once a login check settles.
 */
package com.baidu.newbridge.login;

/**
 * 登录状态检查回调
 */
public interface ICheckLoginCallBack {
    void onSuccess(boolean status);
}
