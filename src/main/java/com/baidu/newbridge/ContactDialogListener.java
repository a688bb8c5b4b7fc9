/*
 * Answers PhoneContactDialog's showLiuZiDialog callback by calling the static
 * CompanyInfoView.showXunJiaDialogDirect with the view, company name and contact phone fixed at
 * construction.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.search.supplier.dialog.PhoneContactDialog;
import com.baidu.newbridge.search.supplier.view.CompanyInfoView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ContactDialogListener implements PhoneContactDialog.ShowLiuZiDialogListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final CompanyInfoView companyView;
    public final String companyName;
    public final String contactPhone;

    public ContactDialogListener(CompanyInfoView companyView, String companyName, String contactPhone) {
        this.companyView = companyView;
        this.companyName = companyName;
        this.contactPhone = contactPhone;
    }

    @Override
    public final void showLiuZiDialog() {
        Interceptable interceptable = $ic;
        // The callback itself carries no arguments, so the three fields are the only data passed
        // on. A non-null result from the interceptor skips the call.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            CompanyInfoView.showXunJiaDialogDirect(companyView, companyName, contactPhone);
        }
    }
}
