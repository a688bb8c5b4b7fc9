package com.baidu.newbridge;

import android.view.View;
import com.baidu.newbridge.main.mine.invoice.activity.CreateInvoiceActivity;

/**
 * Taps on the root layout of the create-invoice page.
 */
public final class RootLayoutClickListener implements View.OnClickListener {
    public final CreateInvoiceActivity owner;

    public RootLayoutClickListener(CreateInvoiceActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        CreateInvoiceActivity.onRootLayoutClick(owner, v);
    }
}
