/*
 * Click listener that captures a head-info view and a company model when built. On each click it
 * passes both, with the clicked view, to the static BaseCompanyDetailHeadInfoView.onAddressClick.
 * A non-null result from the interceptor $ic skips that call.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.company.view.BaseCompanyDetailHeadInfoView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CompanyHeadInfoClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CompanyInfoModel model;
    public final BaseCompanyDetailHeadInfoView view;

    public CompanyHeadInfoClickListener(BaseCompanyDetailHeadInfoView baseCompanyDetailHeadInfoView, CompanyInfoModel companyInfoModel) {
        this.view = baseCompanyDetailHeadInfoView;
        this.model = companyInfoModel;
    }

    @Override
    public final void onClick(View clickedView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, clickedView) == null) {
            BaseCompanyDetailHeadInfoView.onAddressClick(this.view, this.model, clickedView);
        }
    }
}
