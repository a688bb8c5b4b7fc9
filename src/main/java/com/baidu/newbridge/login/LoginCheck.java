/*
 * Gates an action on login. With a valid session, the callback runs at once. Otherwise the login
 * flow is opened from the top activity, and the callback runs only when that flow returns an OK
 * result.
 */
package com.baidu.newbridge.login;

import android.app.Activity;

import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.user.AccountUtils;

/**
 * @description 登录校验方法
 */
public class LoginCheck {

    /**
     * 进行登录检查
     *
     * @param callBack 检查登录的回调
     */
    public static void check(final ICheckLoginCallBack callBack) {
        if (AccountUtils.getInstance().isLoginVaild()) {
            if (callBack != null) {
                callBack.onSuccess(true);
            }
        } else {
            // The status is true only when the user was already logged in. After a fresh login
            // that returns RESULT_OK it is false, and any other result skips the callback.
            ModuleHandler.login(BaseFragActivity.getTopActivity(), null,
                    (resultCode, data) -> {
                        if (resultCode == Activity.RESULT_OK && callBack != null) {
                            callBack.onSuccess(false);
                        }
                    });
        }
    }

}
