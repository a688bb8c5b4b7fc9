/*
 * Handles a click on a shareholder entry. It passes the adapter, the shareholder data bound at
 * construction and the clicked view to CompanyShareHolderAdapter.handleShareholderClick.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.adapter.CompanyShareHolderAdapter;
import com.baidu.newbridge.company.model.CompanySummaryModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ShareholderClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public final CompanyShareHolderAdapter adapter;
    /**
     * Final, so a listener always reports the same shareholder, whichever view it is attached to.
     */
    public final CompanySummaryModel.ShareholdersData shareholder;
    public transient FieldHolder $fh;

    public ShareholderClickListener(CompanyShareHolderAdapter companyShareHolderAdapter, CompanySummaryModel.ShareholdersData shareholdersData) {
        this.adapter = companyShareHolderAdapter;
        this.shareholder = shareholdersData;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // The handler runs only when no interceptor is installed or the interceptor returns null.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            CompanyShareHolderAdapter.handleShareholderClick(this.adapter, this.shareholder, view);
        }
    }
}
