/*
 * Callback that hands over a SupplierServerModel once data loads successfully.
 */
package com.baidu.newbridge.search.supplier.view.listener;

import com.baidu.newbridge.search.supplier.model.detail.SupplierServerModel;

public interface OnDataSuccessListener {

    void onSuccess(SupplierServerModel model);
}
