/*
 * Login-check callback that carries a company detail head view and its model. When the check
 * completes, it passes both, plus the success flag, to
 * BaseCompanyDetailHeadInfoView.onEmailDialogToggle.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.company.view.BaseCompanyDetailHeadInfoView;
import com.baidu.newbridge.login.ICheckLoginCallBack;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CompanyHeadLoginCallback implements ICheckLoginCallBack {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final BaseCompanyDetailHeadInfoView headInfoView;
    public final CompanyInfoModel model;

    public CompanyHeadLoginCallback(BaseCompanyDetailHeadInfoView baseCompanyDetailHeadInfoView, CompanyInfoModel companyInfoModel) {
        this.headInfoView = baseCompanyDetailHeadInfoView;
        this.model = companyInfoModel;
    }

    @Override
    public final void onSuccess(boolean z) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048576, this, z) == null) {
            // z is forwarded unchanged, so the call runs for both outcomes and onEmailDialogToggle
            // decides what a false result does.
            BaseCompanyDetailHeadInfoView.onEmailDialogToggle(this.headInfoView, this.model, z);
        }
    }
}
