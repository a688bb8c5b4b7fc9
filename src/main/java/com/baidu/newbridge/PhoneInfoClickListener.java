/*
 * Forwards a click to the static MorePhoneActivity.showHidePhoneDialog with the activity and phone
 * item captured at construction plus the clicked view. Construction just stores both references
 * without an interceptor hook, and the click skips the default only when an installed interceptor
 * returns a non-null result.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.company.ui.MorePhoneActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PhoneInfoClickListener implements View.OnClickListener {
    // Titan hotfix interceptor; when set, a patch may take over the methods below
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MorePhoneActivity activity;
    public final CompanyInfoModel.PhoneInfoItem phoneItem;

    public PhoneInfoClickListener(MorePhoneActivity morePhoneActivity, CompanyInfoModel.PhoneInfoItem phoneInfoItem) {
        this.activity = morePhoneActivity;
        this.phoneItem = phoneInfoItem;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            MorePhoneActivity.showHidePhoneDialog(this.activity, this.phoneItem, view);
        }
    }
}
