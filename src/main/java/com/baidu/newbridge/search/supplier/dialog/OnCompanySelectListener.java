/*
 * Receives the company picked in MoreCompanyDialog, or null when none is selected.
 */
package com.baidu.newbridge.search.supplier.dialog;

import com.baidu.newbridge.search.supplier.model.detail.SupplierDetailCompanyModel;

/**
 * @desc 选择工商信息
 */
public interface OnCompanySelectListener {
    void onSelect(SupplierDetailCompanyModel model);
}
