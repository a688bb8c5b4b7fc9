/*
 * Lets the phone-number guide dialog ask the company detail view to show its next dialog. It does
 * this by calling the static CompanyDetailView.handleShowNextDialog with the captured view.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.company.n.view.CompanyDetailView;
import com.baidu.newbridge.search.supplier.dialog.GuideFillInPhoneDialog;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CompanyDetailNextDialogListener implements GuideFillInPhoneDialog.ShowNextDialogListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CompanyDetailView view;

    public CompanyDetailNextDialogListener(CompanyDetailView companyDetailView) {
        this.view = companyDetailView;
    }

    @Override
    public final void showNextDialog() {
        Interceptable interceptable = $ic;
        // The view is notified only when no interceptor is installed or the interceptor returns
        // null.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            CompanyDetailView.handleShowNextDialog(this.view);
        }
    }
}
