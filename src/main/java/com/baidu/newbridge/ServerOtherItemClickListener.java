/*
 * Connects a click to ServerOtherItemView.onImageClick, supplying the item view and
 * SupplierServerItemModel captured at construction along with the clicked view.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.search.supplier.model.detail.SupplierServerItemModel;
import com.baidu.newbridge.search.supplier.view.ServerOtherItemView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ServerOtherItemClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ServerOtherItemView itemView;
    /**
     * Each listener holds one model, so each item needs its own listener instance to report the
     * right model.
     */
    public final SupplierServerItemModel model;

    public ServerOtherItemClickListener(ServerOtherItemView serverOtherItemView, SupplierServerItemModel supplierServerItemModel) {
        this.itemView = serverOtherItemView;
        this.model = supplierServerItemModel;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // An interceptor returning non-null consumes the click before onImageClick runs.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            ServerOtherItemView.onImageClick(this.itemView, this.model, view);
        }
    }
}
