/*
 * Click listener tying a ServerQFItemView to one SupplierServerItemModel; each click forwards
 * both, with the clicked View, to ServerQFItemView.onShopItemClick.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.search.supplier.model.detail.SupplierServerItemModel;
import com.baidu.newbridge.search.supplier.view.ServerQFItemView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ServerQFItemClickListener implements View.OnClickListener {
    // Titan hot-fix interceptor
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ServerQFItemView view;
    /**
     * The model is fixed at construction, so one listener serves exactly one item.
     */
    public final SupplierServerItemModel model;
    public ServerQFItemClickListener(ServerQFItemView view, SupplierServerItemModel model) {
        this.view = view;
        this.model = model;
    }
    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // The forward is skipped only when an installed interceptor returns a non-null result.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            ServerQFItemView.onShopItemClick(this.view, this.model, view);
        }
    }
}
