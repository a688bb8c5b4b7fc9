/*
 * Click listener holding a phones-list adapter and one phone info item. On each click it passes
 * both, along with the clicked view, to CompanyPhonesListAdapter.invokeSamePhoneCompany.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.adapter.CompanyPhonesListAdapter;
import com.baidu.newbridge.company.model.CompanyInfoModel;

public final class PhoneItemClickListener2 implements View.OnClickListener {
    public final CompanyPhonesListAdapter adapter;
    public final CompanyInfoModel.PhoneInfoItem phoneInfo;

    public PhoneItemClickListener2(CompanyPhonesListAdapter adapter, CompanyInfoModel.PhoneInfoItem phoneInfo) {
        this.adapter = adapter;
        this.phoneInfo = phoneInfo;
    }

    @Override
    public final void onClick(View view) {
        CompanyPhonesListAdapter.invokeSamePhoneCompany(this.adapter, this.phoneInfo, view);
    }
}
