/*
 * Routes a click on a supplier company info item to the static CompanyInfoView.handleInfoClick. It
 * passes the view and model bound when the listener was created, plus the view that was clicked.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.search.supplier.model.SupplierCompanyInfoModel;
import com.baidu.newbridge.search.supplier.view.CompanyInfoView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CompanyInfoClickListener2 implements View.OnClickListener {
    public static Interceptable $ic;
    public final SupplierCompanyInfoModel model;
    public transient FieldHolder $fh;
    public final CompanyInfoView view;

    /**
     * Both references are final, so a listener always reports the same model. Showing a different
     * model needs a new listener.
     */
    public CompanyInfoClickListener2(CompanyInfoView companyInfoView, SupplierCompanyInfoModel supplierCompanyInfoModel) {
        this.view = companyInfoView;
        this.model = supplierCompanyInfoModel;
    }

    @Override
    public final void onClick(View clickedView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, clickedView) == null) {
            CompanyInfoView.handleInfoClick(this.view, this.model, clickedView);
        }
    }
}
