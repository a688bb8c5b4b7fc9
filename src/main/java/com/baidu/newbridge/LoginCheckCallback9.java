/*
 * Login-check callback that keeps a PhoneView and a CompanyInfoModel. On success, it passes them
 * with the forceLogin flag to the static PhoneView.onCheckResult.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.login.ICheckLoginCallBack;
import com.baidu.newbridge.search.normal.view.group.PhoneView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class LoginCheckCallback9 implements ICheckLoginCallBack {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final PhoneView phoneView;
    public final CompanyInfoModel companyInfo;

    public LoginCheckCallback9(PhoneView phoneView, CompanyInfoModel companyInfo) {
        this.phoneView = phoneView;
        this.companyInfo = companyInfo;
    }

    @Override
    public final void onSuccess(boolean forceLogin) {
        Interceptable interceptable = $ic;
        // invokeZ carries the boolean argument to an installed interceptor. A non-null result from
        // it skips the default call.
        if (interceptable == null || interceptable.invokeZ(1048576, this, forceLogin) == null) {
            PhoneView.onCheckResult(phoneView, companyInfo, forceLogin);
        }
    }
}
