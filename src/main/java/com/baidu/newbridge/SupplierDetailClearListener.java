/*
 * Clear-data listener for the supplier detail header that forwards each clear request to the held
 * detail activity's static clean-data handler.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.search.supplier.activity.detail.SupplierDetailActivity;
import com.baidu.newbridge.search.supplier.view.DetailHeadView;

public final class SupplierDetailClearListener implements DetailHeadView.ClearDataListener {
    public final SupplierDetailActivity activity;

    public SupplierDetailClearListener(SupplierDetailActivity supplierDetailActivity) {
        this.activity = supplierDetailActivity;
    }

    @Override
    public final void clearData() {
        // Nothing is cleared here; the activity's handler does the work.
        SupplierDetailActivity.onCleanDataRequested(this.activity);
    }
}
