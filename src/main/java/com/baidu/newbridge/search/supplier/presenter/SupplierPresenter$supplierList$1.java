/*
 * Callback for one page of the supplier list request. On success it copies the response's query
 * string onto each company item and stores the total hit count in the presenter. If the list
 * adapter exists, it also receives that total and the presenter's q. The model then goes to the
 * paging listener. Failures and null bodies go to the paging listener too, and only page 1 updates
 * the view's company count, with zero on failure.
 */
package com.baidu.newbridge.search.supplier.presenter;

import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.search.supplier.adapter.SupplierListAdapter;
import com.baidu.newbridge.search.supplier.model.SupplierCompanyInfoModel;
import com.baidu.newbridge.search.supplier.model.SupplierListModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.util.List;

public final class SupplierPresenter$supplierList$1 extends NetworkRequestCallBack<SupplierListModel> {
    public final SupplierPresenter presenter;
    public OnPageDataListener listener;
    /**
     * Page number this request was made for; only page 1 changes the view's count.
     */
    public int page;

    public SupplierPresenter$supplierList$1(SupplierPresenter presenter, OnPageDataListener listener, int page) {
        this.presenter = presenter;
        this.listener = listener;
        this.page = page;
    }

    @Override
    public void onFail(int errNo, String errMsg) {
        // Base failure handling runs first, then the same code and message go to the paging
        // listener.
        super.onFail(errNo, errMsg);
        listener.onFail(errNo, errMsg);
        if (page == 1) {
            presenter.getView().supplierCompanyCount(0);
        }
    }

    @Override
    public void onSuccess(SupplierListModel supplierListModel) {
        if (supplierListModel != null) {
            if (!ListUtil.isEmpty(supplierListModel.getResultList())) {
                List<SupplierCompanyInfoModel> resultList = supplierListModel.getResultList();
                for (SupplierCompanyInfoModel supplierCompanyInfoModel : resultList) {
                    if (supplierCompanyInfoModel == null) {
                        continue;
                    } else {
                        // Items are tagged before the listener sees them, so each one already
                        // carries the response's query string.
                        supplierCompanyInfoModel.setQueryStr(supplierListModel.getQueryStr());
                    }
                }
            }
            // The total and search text are pushed before listener.onSuccess, so the adapter
            // already holds them when the page arrives. The adapter is null until
            // ListAdapter.createAdapter has run, hence the checks.
            presenter.setTotalNumFound(supplierListModel.getTotalNumFound());
            SupplierListAdapter supplierListAdapter = presenter.getSupplierListAdapter();
            if (supplierListAdapter != null) {
                supplierListAdapter.setTotal(presenter.getTotalNumFound());
            }
            SupplierListAdapter supplierListAdapter2 = presenter.getSupplierListAdapter();
            if (supplierListAdapter2 != null) {
                supplierListAdapter2.setSearchContent(presenter.getQ());
            }
            listener.onSuccess(supplierListModel);
            if (page == 1) {
                // A null total shows as 0; a total of 42 shows as 42.
                presenter.getView().supplierCompanyCount(supplierListModel.getTotalNumFound() == null
                        ? 0 : supplierListModel.getTotalNumFound());
            }
        } else {
            // A null body is handled as failure code -1 with a fixed message, which also reaches
            // the paging listener and, on page 1, sets the count to zero.
            onFail(-1, "数据异常");
        }
    }
}
