package com.baidu.newbridge;

import android.view.View;
import com.baidu.newbridge.main.mine.invoice.activity.CreateInvoiceActivity;

/**
 * Commit button of the create-invoice page.
 */
public final class CommitClickListener2 implements View.OnClickListener {
    public final CreateInvoiceActivity owner;

    public CommitClickListener2(CreateInvoiceActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        CreateInvoiceActivity.onCommitClick(owner, v);
    }
}
