/*
 * Implements the phone-contact dialog's ShowLiuZiDialogListener callback by calling the static
 * SupplierDetailActivity.onShowLiuZiDialog on the activity captured at construction. It passes no
 * other arguments and returns nothing.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.search.supplier.activity.detail.SupplierDetailActivity;
import com.baidu.newbridge.search.supplier.dialog.PhoneContactDialog;

public final class SupplierDetailDialogListener implements PhoneContactDialog.ShowLiuZiDialogListener {
    public final SupplierDetailActivity activity;

    public SupplierDetailDialogListener(SupplierDetailActivity supplierDetailActivity) {
        this.activity = supplierDetailActivity;
    }

    @Override
    public final void showLiuZiDialog() {
        SupplierDetailActivity.onShowLiuZiDialog(this.activity);
    }
}
