/*
 * Passes the login-check outcome to HomeInterestCompanyAdapter.ViewHolder's static
 * onMonitorChanged, together with the ViewHolder captured at construction.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.login.ICheckLoginCallBack;
import com.baidu.newbridge.main.home.view.company.HomeInterestCompanyAdapter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

// Function: 登录回调监听器

public final class LoginCallbackListener implements ICheckLoginCallBack {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final HomeInterestCompanyAdapter.ViewHolder holder;

    public LoginCallbackListener(HomeInterestCompanyAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onSuccess(boolean isLogin) {
        Interceptable interceptable = $ic;
        // invokeZ carries the boolean argument to the Titan interceptor. A non-null answer means
        // it handled the callback and the default call is skipped.
        if (interceptable == null || interceptable.invokeZ(1048576, this, isLogin) == null) {
            HomeInterestCompanyAdapter.ViewHolder.onMonitorChanged(holder, isLogin);
        }
    }
}
