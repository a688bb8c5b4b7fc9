/*
 * Long-click listener that passes the adapter and the captured phone item to
 * CompanyPhonesListAdapter.onPhoneItemLongClick.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.adapter.CompanyPhonesListAdapter;
import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PhoneLongClickListener2 implements View.OnLongClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CompanyPhonesListAdapter adapter;
    public final CompanyInfoModel.PhoneInfoItem phoneItem;

    public PhoneLongClickListener2(CompanyPhonesListAdapter companyPhonesListAdapter, CompanyInfoModel.PhoneInfoItem phoneInfoItem) {
        this.adapter = companyPhonesListAdapter;
        this.phoneItem = phoneInfoItem;
    }

    @Override
    public final boolean onLongClick(View view) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // Returns the handler's boolean, which tells Android whether the long click was consumed.
        // A non-null interceptor result for id 1048576 supplies booleanValue instead.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, view)) == null) ? CompanyPhonesListAdapter.onPhoneItemLongClick(this.adapter, this.phoneItem, view) : invokeL.booleanValue;
    }
}
