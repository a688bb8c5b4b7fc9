/*
 * Binds one phone entry to a click: on tap, the adapter and PhoneInfoItem fixed at construction
 * and the clicked View go to the static CompanyPhonesListAdapter.invokeCallPhoneDialog helper.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.adapter.CompanyPhonesListAdapter;
import com.baidu.newbridge.company.model.CompanyInfoModel;

public final class PhoneItemClickListener implements View.OnClickListener {

    public final CompanyPhonesListAdapter adapter;
    public final CompanyInfoModel.PhoneInfoItem phoneInfo;

    public PhoneItemClickListener(CompanyPhonesListAdapter adapter, CompanyInfoModel.PhoneInfoItem phoneInfo) {
        this.adapter = adapter;
        this.phoneInfo = phoneInfo;
    }

    @Override
    public final void onClick(View v) {
        CompanyPhonesListAdapter.invokeCallPhoneDialog(adapter, phoneInfo, v);
    }
}
