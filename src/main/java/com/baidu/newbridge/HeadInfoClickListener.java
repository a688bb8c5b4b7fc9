/*
 * Click listener that binds a company detail head info view and a string, then forwards each click
 * to that view class's static copy handler.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.view.BaseCompanyDetailHeadInfoView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class HeadInfoClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public final BaseCompanyDetailHeadInfoView headInfoView;
    public final String text;
    public transient FieldHolder $fh;

    public HeadInfoClickListener(BaseCompanyDetailHeadInfoView baseCompanyDetailHeadInfoView, String str) {
        this.headInfoView = baseCompanyDetailHeadInfoView;
        this.text = str;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // Passes the stored view and text plus the clicked view on, unless the interceptor handles
        // the call and returns non-null.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            BaseCompanyDetailHeadInfoView.onHostCopyClick(this.headInfoView, this.text, view);
        }
    }
}
