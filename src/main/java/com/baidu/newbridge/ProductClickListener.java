/*
 * Click listener that fixes a product view, a keyword and an expanded flag at construction. On
 * each click it passes them, with the clicked view, to the static MainProductView.onItemClick,
 * unless the Titan hook $ic handles the click first.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.search.supplier.view.MainProductView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ProductClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final boolean expanded;
    public final String keyword;
    public final MainProductView product;

    public ProductClickListener(MainProductView mainProductView, String keyword, boolean expanded) {
        this.product = mainProductView;
        this.keyword = keyword;
        this.expanded = expanded;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            MainProductView.onItemClick(this.product, this.keyword, this.expanded, view);
        }
    }
}
