/*
 * Callback for the filter-condition request that hands the returned condition list to the
 * presenter's view.
 */
package com.baidu.newbridge.search.supplier.presenter;

import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.util.List;

public final class SupplierPresenter$supplierCondition$1 extends NetworkRequestCallBack<List<ConditionItemModel>> {
    public final SupplierPresenter presenter;

    public SupplierPresenter$supplierCondition$1(SupplierPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<ConditionItemModel> list) {
        // A null list leaves the view untouched, and failures reach only the base callback's own
        // onFail since it is not overridden.
        if (list != null) {
            presenter.getView().supplierCondition(list);
        }
    }
}
