package com.baidu.newbridge;

import android.widget.RadioGroup;

import com.baidu.newbridge.main.mine.invoice.activity.CreateInvoiceActivity;

/**
 * Invoice title-type radio group of the create-invoice page.
 */
public final class TaiTouCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final CreateInvoiceActivity owner;

    public TaiTouCheckListener(CreateInvoiceActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        CreateInvoiceActivity.onTaiTouChecked(owner, group, checkedId);
    }
}
