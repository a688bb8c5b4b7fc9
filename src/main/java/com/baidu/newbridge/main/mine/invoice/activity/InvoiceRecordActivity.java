/*
 * Hosts the invoice record list. It sets the title, reports "mine_invoice_record" as its page
 * name, and places an InvoiceRecordFragment in the content layout, so initData has nothing to load
 * itself.
 */
package com.baidu.newbridge.main.mine.invoice.activity;

import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.main.mine.invoice.fragment.InvoiceRecordFragment;
import com.baidu.xin.aiqicha.R;

public final class InvoiceRecordActivity extends LoadingBaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_invoice_record;
    }

    @Override
    public String getUBCPageName() {
        return "mine_invoice_record";
    }

    @Override
    public void initActivity() {
        setTitleText("发票记录");
        // Using replace keeps a single fragment in contentLayout even if initActivity runs again.
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.contentLayout, new InvoiceRecordFragment())
            .commit();
    }

    @Override
    public void initData() {
    }
}
