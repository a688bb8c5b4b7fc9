/*
 * Callback for the hot-search request that turns the returned models into a plain list of hot
 * words for the presenter's view. The view is not called when ListUtil reports the response empty.
 */
package com.baidu.newbridge.search.supplier.presenter;

import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.search.supplier.model.SupplierHotSearchModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.util.ArrayList;
import java.util.List;

public final class SupplierPresenter$supplierHotSearch$1 extends NetworkRequestCallBack<List<SupplierHotSearchModel>> {
    public final SupplierPresenter presenter;

    public SupplierPresenter$supplierHotSearch$1(SupplierPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<SupplierHotSearchModel> list) {
        if (!ListUtil.isEmpty(list)) {
            List<String> keyWord = new ArrayList<>();
            for (SupplierHotSearchModel model : list) {
                // Null models and models with a null hotword are skipped, so three models with one
                // missing hotword yield two words, and the view can receive an empty list.
                if ((model != null ? model.getHotword() : null) != null) {
                    String hotword = model.getHotword();
                    keyWord.add(hotword);
                }
            }
            presenter.getView().supplierHotSearch(keyWord);
        }
    }
}
