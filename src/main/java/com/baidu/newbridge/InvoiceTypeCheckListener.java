package com.baidu.newbridge;

import android.widget.RadioGroup;

import com.baidu.newbridge.main.mine.invoice.activity.CreateInvoiceActivity;

/**
 * Invoice type radio group of the create-invoice page.
 */
public final class InvoiceTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final CreateInvoiceActivity owner;

    public InvoiceTypeCheckListener(CreateInvoiceActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        CreateInvoiceActivity.onInvoiceTypeChecked(owner, group, checkedId);
    }
}
