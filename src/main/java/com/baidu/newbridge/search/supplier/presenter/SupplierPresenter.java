/*
 * Presenter for the supplier search screen that sends requests through SupplierRequest and routes
 * results back to ISupplierView via small callback classes. The paged list is driven by a
 * PageListView: startRequestSupplierList installs the inner ListAdapter, whose requestPageData
 * calls supplierList with the current q, filters, o, lat and lng, and whose createAdapter builds
 * the SupplierListAdapter that the list callback later updates. Search history lives in DataManger
 * as one SupplierHistorySearchModel that is read, extended and saved back. Location fixes arrive
 * through the listener field between registerLocationListener and unRegisterLocationListener.
 */
package com.baidu.newbridge.search.supplier.presenter;

import android.text.TextUtils;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.newbridge.location.LocationService;
import com.baidu.newbridge.search.supplier.activity.ISupplierView;
import com.baidu.newbridge.search.supplier.adapter.SupplierListAdapter;
import com.baidu.newbridge.search.supplier.model.SupplierCompanyInfoModel;
import com.baidu.newbridge.search.supplier.model.SupplierHistorySearchModel;
import com.baidu.newbridge.search.supplier.request.SupplierRequest;
import com.baidu.newbridge.utils.data.manger.DataManger;

import java.util.ArrayList;
import java.util.List;

/**
 * 找供应商主页面 逻辑实现类
 */
public final class SupplierPresenter {
    /**
     * These parameters are read each time a page is requested, so a change takes effect from the
     * next page; no request is sent while q is null or empty.
     */
    public String q;
    public String lat;
    public String lng;
    public String o;
    public String filters;
    /**
     * Assigned by ListAdapter.createAdapter and null before that, which the list callback checks
     * for.
     */
    public SupplierListAdapter supplierListAdapter;
    public ListAdapter listAdapter;
    /**
     * Total from the latest successful list response; may be null, and is copied into each new
     * SupplierListAdapter.
     */
    public Integer totalNumFound;
    /**
     * Assigned only in registerLocationListener and null before that, which
     * unRegisterLocationListener allows for.
     */
    public LocationService locationService;
    public BDAbstractLocationListener listener;

    public ISupplierView view;
    public SupplierRequest supplierRequest;

    public SupplierPresenter(ISupplierView iSupplierView) {
        this.view = iSupplierView;
        // The request helper is bound to the view's context, and the location callback captures
        // this presenter so fixes reach the same view.
        this.supplierRequest = new SupplierRequest(iSupplierView.getViewContext());
        this.listAdapter = new ListAdapter();
        listener = new SupplierPresenter$listener$1(this);
    }

    public final void clearHistorySearch() {
        DataManger.getInstance().clean(SupplierHistorySearchModel.class);
    }

    /**
     * 获取请求筛选条件
     */
    public final void supplierCondition() {
        supplierRequest.supplierCondition(new SupplierPresenter$supplierCondition$1(this));
    }

    /**
     * Links PageListView to this presenter: it loads pages through supplierList and keeps the
     * adapter it creates, so later responses can update its total and search text.
     */
    public final class ListAdapter implements IPageListAdapter<SupplierCompanyInfoModel> {

        @Override
        public void requestPageData(int page, OnPageDataListener listener) {
            supplierList(page, listener);
        }

        @Override
        public BridgeBaseAdapter<SupplierCompanyInfoModel> createAdapter(
                List<SupplierCompanyInfoModel> list) {
            supplierListAdapter = new SupplierListAdapter(view.getViewContext(), list);
            // totalNumFound may still be null if no list response has arrived yet; each successful
            // page sets it again.
            supplierListAdapter.setTotal(totalNumFound);
            supplierListAdapter.setSearchContent(q);
            return supplierListAdapter;
        }
    }

    /**
     * 请求企业列表
     */
    private void supplierList(int page, final OnPageDataListener listener) {
        // With an empty q nothing is sent, and the paging listener gets neither success nor
        // failure for that page.
        if (TextUtils.isEmpty(q)) {
            return;
        }
        supplierRequest.supplierList(q, page,
                filters, o, lat, lng, new SupplierPresenter$supplierList$1(this, listener, page));
    }

    /**
     * 获取热搜榜
     */
    public final void supplierHotSearch() {
        supplierRequest.supplierHotSearch(new SupplierPresenter$supplierHotSearch$1(this));
    }

    /**
     * 注册定位相关监听
     */
    public final void registerLocationListener() {
        // Each call builds a new service and overwrites the field, and unRegisterLocationListener
        // acts only on the service held there.
        locationService = new LocationService(view.getViewContext());
        locationService.registerListener(listener);
        // The listener and the default options are set before start, so fixes after start go to
        // this presenter's listener.
        locationService.setLocationOption(locationService != null ?
                locationService.getDefaultLocationClientOption() : null);
        if (locationService != null) {
            locationService.start();
        }
    }

    private SupplierHistorySearchModel getSearchHistoryModel() {
        Object object = DataManger.getInstance().get(SupplierHistorySearchModel.class);
        // Nothing stored, or a value of another type, yields a new model, so callers never get
        // null.
        SupplierHistorySearchModel historySearchModel =
                object instanceof SupplierHistorySearchModel ? (SupplierHistorySearchModel) object
                        : null;
        return historySearchModel == null ? new SupplierHistorySearchModel() : historySearchModel;
    }

    /**
     * 移除定位相关监听
     */
    public final void unRegisterLocationListener() {
        // Both steps are skipped when registerLocationListener was never called.
        if (locationService != null) {
            locationService.unregisterListener(listener);
        }
        if (locationService != null) {
            locationService.stop();
        }
    }

    /**
     * 存储历史搜索词
     *
     * @param keyword 搜索内容
     */
    public final void saveHistory(String keyword) {
        // Null or empty keywords are not stored.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // The stored history is loaded, the keyword is added, and the whole model is saved back;
        // any deduplication or size limit depends on addData.
        SupplierHistorySearchModel historySearchModel = getSearchHistoryModel();
        historySearchModel.addData(keyword);
        DataManger.getInstance().save(historySearchModel);
    }

    /**
     * 展示历史搜索词
     */
    public final void supplierHistorySearch() {
        // The history is copied into a new list, so the view does not hold the stored model's own
        // list.
        List<String> keyWord = new ArrayList<>();
        SupplierHistorySearchModel historySearchModel = getSearchHistoryModel();
        for (String s : historySearchModel.getList()) {
            keyWord.add(s);
        }
        view.supplierHistorySearch(keyWord);
    }

    /**
     * 开始请求供应商列表
     */
    public final void startRequestSupplierList(PageListView listView) {
        // The adapter is installed before start, so the list has its page source when it starts.
        listView.setPageListAdapter(listAdapter);
        listView.start();
    }

    public final String getFilters() {
        return filters;
    }

    public final String getLat() {
        return lat;
    }

    public final ListAdapter getListAdapter() {
        return listAdapter;
    }

    public final BDAbstractLocationListener getListener() {
        return listener;
    }

    public final String getLng() {
        return lng;
    }

    public final String getO() {
        return o;
    }

    public final String getQ() {
        return q;
    }

    public final SupplierListAdapter getSupplierListAdapter() {
        return supplierListAdapter;
    }

    public final Integer getTotalNumFound() {
        return totalNumFound;
    }

    public final ISupplierView getView() {
        return view;
    }

    public final void setFilters(String filters) {
        this.filters = filters;
    }

    public final void setLat(String lat) {
        this.lat = lat;
    }

    public final void setListAdapter(ListAdapter listAdapter) {
        this.listAdapter = listAdapter;
    }

    public final void setListener(BDAbstractLocationListener bDAbstractLocationListener) {
        this.listener = bDAbstractLocationListener;
    }

    public final void setLng(String lng) {
        this.lng = lng;
    }

    public final void setO(String o) {
        this.o = o;
    }

    /**
     * Setting q does not reload the list; the new value is read on the next page request.
     */
    public final void setQ(String q) {
        this.q = q;
    }

    public final void setSupplierListAdapter(SupplierListAdapter supplierListAdapter) {
        this.supplierListAdapter = supplierListAdapter;
    }

    /**
     * Called by the list callback on each successful page with the response's total, which may be
     * null.
     */
    public final void setTotalNumFound(Integer num) {
        this.totalNumFound = num;
    }

}
