/*
 * Click listener that keeps an InvoiceInfoDialogHelper and an InvoiceHeadCountModel. On each click
 * it passes both, with the clicked view, to the static InvoiceInfoDialogHelper.onVipUnlockClick.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.model.InvoiceHeadCountModel;
import com.baidu.newbridge.company.n.head.InvoiceInfoDialogHelper;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class InvoiceInfoClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final InvoiceInfoDialogHelper helper;
    /**
     * The reference is fixed at construction, so every click uses the model object given then.
     */
    public final InvoiceHeadCountModel model;

    public InvoiceInfoClickListener(InvoiceInfoDialogHelper invoiceInfoDialogHelper, InvoiceHeadCountModel invoiceHeadCountModel) {
        this.helper = invoiceInfoDialogHelper;
        this.model = invoiceHeadCountModel;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // Skipped entirely when the interceptor returns a result.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            InvoiceInfoDialogHelper.onVipUnlockClick(this.helper, this.model, view);
        }
    }
}
