/*
 * Click listener holding a MoreEmailDialog and a CompanyInfoModel; each click passes both, with
 * the clicked View, to MoreEmailDialog.openClaimAndDismiss.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.dialog.MoreEmailDialog;
import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class MoreEmailClickListener2 implements View.OnClickListener {
    // Titan hot-fix interceptor
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MoreEmailDialog dialog;
    public final CompanyInfoModel model;
    public MoreEmailClickListener2(MoreEmailDialog moreEmailDialog, CompanyInfoModel companyInfoModel) {
        dialog = moreEmailDialog;
        model = companyInfoModel;
    }
    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // Nothing is forwarded when an installed interceptor returns a non-null result, since that
        // result replaces this method.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            MoreEmailDialog.openClaimAndDismiss(dialog, model, view);
        }
    }
}
