/*
 * Routes a view click to MorePhonePayAdapter.showHideDialog with the adapter and phone item
 * captured at construction, plus the view that was clicked.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.adapter.MorePhonePayAdapter;
import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PhonePayClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MorePhonePayAdapter adapter;
    public final CompanyInfoModel.PhoneInfoItem phoneInfo;

    public PhonePayClickListener(MorePhonePayAdapter morePhonePayAdapter, CompanyInfoModel.PhoneInfoItem phoneInfoItem) {
        this.adapter = morePhonePayAdapter;
        this.phoneInfo = phoneInfoItem;
    }

    @Override
    public final void onClick(View it) {
        Interceptable interceptable = $ic;
        // An absent hook, or a null invokeL result, lets the call through. Any non-null result
        // replaces it.
        if (interceptable == null || interceptable.invokeL(1048576, this, it) == null) {
            MorePhonePayAdapter.showHideDialog(this.adapter, this.phoneInfo, it);
        }
    }
}
