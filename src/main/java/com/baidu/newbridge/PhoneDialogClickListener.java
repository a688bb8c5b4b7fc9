/*
 * Click listener for one phone entry in the more-phones dialog; it passes the dialog, that entry's
 * phone info and the clicked view to a static MorePhoneDialog handler.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.dialog.MorePhoneDialog;
import com.baidu.newbridge.company.model.CompanyPhoneInfoModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PhoneDialogClickListener implements View.OnClickListener {
    public transient FieldHolder $fh;
    public static Interceptable $ic;
    public final MorePhoneDialog dialog;
    public final CompanyPhoneInfoModel phoneInfo;

    public PhoneDialogClickListener(MorePhoneDialog morePhoneDialog, CompanyPhoneInfoModel companyPhoneInfoModel) {
        this.dialog = morePhoneDialog;
        this.phoneInfo = companyPhoneInfoModel;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // The phone info is fixed at construction, so each listed number needs its own listener
        // instance.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            MorePhoneDialog.handlePhoneClick(this.dialog, this.phoneInfo, view);
        }
    }
}
