/*
 * Holds an adapter and two goods models fixed when constructed, and on each click hands them,
 * together with the clicked view, to the static CompanyInfoGoodsAdapter.handleGoodsClick.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.search.supplier.model.SupplierCompanyGoodsModel;
import com.baidu.newbridge.search.supplier.view.adapter.CompanyInfoGoodsAdapter;

public final class CompanyGoodsClickListener implements View.OnClickListener {

    public final CompanyInfoGoodsAdapter adapter;
    public final SupplierCompanyGoodsModel goods;
    public final SupplierCompanyGoodsModel otherGoods;

    /**
     * The handler receives goods and otherGoods in the same argument order as given here, so
     * swapping them at construction swaps them in the handler.
     */
    public CompanyGoodsClickListener(CompanyInfoGoodsAdapter adapter, SupplierCompanyGoodsModel goods, SupplierCompanyGoodsModel otherGoods) {
        this.adapter = adapter;
        this.goods = goods;
        this.otherGoods = otherGoods;
    }

    @Override
    public final void onClick(View v) {
        CompanyInfoGoodsAdapter.handleGoodsClick(adapter, goods, otherGoods, v);
    }
}
