/*
 * Routes a view click to InvoiceInfoDialogHelper.onInvoiceInfoClick, passing the helper and
 * invoice head model captured at construction plus the clicked view.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.model.InvoiceHeadModel;
import com.baidu.newbridge.company.n.head.InvoiceInfoDialogHelper;

public final class InvoiceInfoClickListener2 implements View.OnClickListener {
    /**
     * Both fields are final, so each click passes the same pair.
     */
    public final InvoiceInfoDialogHelper helper;
    public final InvoiceHeadModel model;

    public InvoiceInfoClickListener2(InvoiceInfoDialogHelper helper, InvoiceHeadModel model) {
        this.helper = helper;
        this.model = model;
    }

    @Override
    public final void onClick(View it) {
        InvoiceInfoDialogHelper.onInvoiceInfoClick(helper, model,it);
    }
}
