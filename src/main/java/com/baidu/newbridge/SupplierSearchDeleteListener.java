/*
 * Delete listener that routes the search screen's delete action to the supplier search activity's
 * static delete-history handler for the stored activity.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.search.normal.listener.OnDeleteListener;
import com.baidu.newbridge.search.supplier.activity.SupplierSearchActivity;

public final class SupplierSearchDeleteListener implements OnDeleteListener {
    public final SupplierSearchActivity activity;

    public SupplierSearchDeleteListener(SupplierSearchActivity supplierSearchActivity) {
        this.activity = supplierSearchActivity;
    }

    @Override
    public final void onDelete() {
        // No checks are made here; the activity does the delete.
        SupplierSearchActivity.onDeleteHistoryClick(this.activity);
    }
}
