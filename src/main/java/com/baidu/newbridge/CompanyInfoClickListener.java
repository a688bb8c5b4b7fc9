/*
 * Routes a click to CompanyInfoView's static call handler, supplying the view and the
 * SupplierCompanyInfoModel bound at construction.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.search.supplier.model.SupplierCompanyInfoModel;
import com.baidu.newbridge.search.supplier.view.CompanyInfoView;

public final class CompanyInfoClickListener implements View.OnClickListener {
    public final SupplierCompanyInfoModel companyInfoModel;
    public final CompanyInfoView companyInfoView;

    /**
     * The constructor takes the view first and the model second, the same order in which
     * onCallClick receives them.
     */
    public CompanyInfoClickListener(CompanyInfoView companyInfoView, SupplierCompanyInfoModel companyInfoModel) {
        this.companyInfoView = companyInfoView;
        this.companyInfoModel = companyInfoModel;
    }

    @Override
    public final void onClick(View view) {
        CompanyInfoView.onCallClick(this.companyInfoView, this.companyInfoModel, view);
    }
}
