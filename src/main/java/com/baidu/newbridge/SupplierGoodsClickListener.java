/*
 * Click listener that binds a supplier goods adapter to one goods item model. On each click it
 * passes both, with the clicked view, to SupplierGoodsAdapter.openGoodsDetail. A non-null result
 * from the interceptor in $ic skips that call.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.search.supplier.adapter.SupplierGoodsAdapter;
import com.baidu.newbridge.search.supplier.model.detail.SupplierDetailGoodsItemModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SupplierGoodsClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SupplierGoodsAdapter adapter;
    /**
     * Item captured when the listener is created; a rebound row needs a new listener to open a
     * different item.
     */
    public final SupplierDetailGoodsItemModel model;

    public SupplierGoodsClickListener(SupplierGoodsAdapter supplierGoodsAdapter, SupplierDetailGoodsItemModel supplierDetailGoodsItemModel) {
        this.adapter = supplierGoodsAdapter;
        this.model = supplierDetailGoodsItemModel;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            SupplierGoodsAdapter.openGoodsDetail(this.adapter, this.model, view);
        }
    }
}
