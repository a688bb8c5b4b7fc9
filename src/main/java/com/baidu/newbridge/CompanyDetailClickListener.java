/*
 * Click listener that binds a CompanyDetailView and a company name when it is built. On each click
 * it hands both, plus the clicked view, to CompanyDetailView.onRiskClick.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.n.view.CompanyDetailView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CompanyDetailClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CompanyDetailView view;
    public final String companyName;

    @Override
    public final void onClick(View clickedView) {
        Interceptable interceptable = $ic;
        // If $ic is set and returns a non-null result, the click is consumed there and onRiskClick
        // is not called.
        if (interceptable == null || interceptable.invokeL(1048576, this, clickedView) == null) {
            CompanyDetailView.onRiskClick(this.view, this.companyName, clickedView);
        }
    }

    public CompanyDetailClickListener(CompanyDetailView companyDetailView, String str) {
        this.view = companyDetailView;
        this.companyName = str;
    }
}
