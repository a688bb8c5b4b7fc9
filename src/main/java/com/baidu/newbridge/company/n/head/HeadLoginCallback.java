/*
 * Passes a login check result back to the head info view: the callback keeps the view object it
 * was built with and hands it, with the flag, to a static handler.
 */
package com.baidu.newbridge.company.n.head;

import com.baidu.newbridge.login.ICheckLoginCallBack;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class HeadLoginCallback implements ICheckLoginCallBack {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NewCompanyDetailHeadInfoView$2 headInfoView;

    public HeadLoginCallback(NewCompanyDetailHeadInfoView$2 newCompanyDetailHeadInfoView$2) {
        this.headInfoView = newCompanyDetailHeadInfoView$2;
    }

    @Override
    public final void onSuccess(boolean z) {
        Interceptable interceptable = $ic;
        // A non-null result from the interceptor means it handled the call, so the default
        // forwarding is skipped.
        if (interceptable == null || interceptable.invokeZ(1048576, this, z) == null) {
            NewCompanyDetailHeadInfoView$2.onLoginChecked(this.headInfoView, z);
        }
    }
}
