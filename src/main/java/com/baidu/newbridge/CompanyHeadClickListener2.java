/*
 * Turns a click into a call to NewCompanyDetailHeadInfoView.copyInvoiceNum, supplying the head
 * info view and NoticePopupWindow captured when the listener was built, plus the clicked view.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.n.head.NewCompanyDetailHeadInfoView;
import com.baidu.newbridge.view.pop.NoticePopupWindow;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CompanyHeadClickListener2 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NewCompanyDetailHeadInfoView headInfoView;
    /**
     * Passed through unchanged; this listener itself never shows or dismisses the popup.
     */
    public final NoticePopupWindow popupWindow;

    public CompanyHeadClickListener2(NewCompanyDetailHeadInfoView newCompanyDetailHeadInfoView, NoticePopupWindow noticePopupWindow) {
        this.headInfoView = newCompanyDetailHeadInfoView;
        this.popupWindow = noticePopupWindow;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // Only a non-null interceptor result stops the copyInvoiceNum call.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            NewCompanyDetailHeadInfoView.copyInvoiceNum(this.headInfoView, this.popupWindow, view);
        }
    }
}
