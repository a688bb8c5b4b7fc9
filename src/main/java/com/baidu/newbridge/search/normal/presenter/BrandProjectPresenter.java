/*
 * Loads brand project pages into a page list. The query, type and start year are set through the
 * setters and kept in fields. init installs a ListAdapter on the held list. When the list asks for
 * a page, requestPageData passes the stored fields and the page index to getBrandProjectInfo. Its
 * callback reports to the list listener first, then to the view if there is one. The setters must
 * be called before the list requests a page, because values are read only at request time.
 */
package com.baidu.newbridge.search.normal.presenter;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.newbridge.search.normal.adapter.BrandProjectAdapter;
import com.baidu.newbridge.search.normal.model.brandproject.BrandProjectItemModel;
import com.baidu.newbridge.search.normal.model.brandproject.BrandProjectListModel;
import com.baidu.newbridge.search.normal.request.brandprogect.BrandProjectRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.view.HoldPageListView;

import java.util.List;

public class BrandProjectPresenter {

    private BrandProjectView<BrandProjectListModel> mBrandProjectView;
    private BrandProjectRequest mBrandProjectRequest;
    private BrandProjectAdapter mAdapter;
    private String query;
    private String type;
    private String startYear;
    /**
     * Set only in init; stays null if init is never called.
     */
    private PageListView pageListView;



    public BrandProjectPresenter(BrandProjectView<BrandProjectListModel> brandProjectView) {
        this.mBrandProjectView = brandProjectView;
        mBrandProjectRequest = new BrandProjectRequest(this.mBrandProjectView.getContext());
    }


    /**
     * Page is passed as a string. Both outcomes always reach the listener, while the view is
     * informed only when it is not null.
     */
    public void getBrandProjectInfo(String q, String page, String type, String startYear, final OnPageDataListener listener) {
        if (mBrandProjectRequest != null) {
            mBrandProjectRequest.getBrandProjectInfo(q, page, type, startYear,
                    new NetworkRequestCallBack<BrandProjectListModel>() {
                @Override
                public void onSuccess(BrandProjectListModel model) {
                    // The listener is told before the view, so the list has the page when the view
                    // handles the result.
                    listener.onSuccess(model);
                    if (mBrandProjectView != null) {
                        mBrandProjectView.onSuccess(model);
                    }
                }

                @Override
                public void onFail(int errNo, String errMsg) {
                    super.onFail(errNo, errMsg);
                    listener.onFail(errNo, errMsg);
                    if (mBrandProjectView != null) {
                        mBrandProjectView.onFailed(errNo, errMsg);
                    }
                }
            });
        }
    }

    public void init(HoldPageListView holdPageListView) {
        pageListView = holdPageListView.getPageListView();
        // Each init call installs a new ListAdapter, replacing any earlier one on that list.
        holdPageListView.getPageListView().setPageListAdapter(new ListAdapter());
    }

    public void setStartYear(String startYear) {
        this.startYear = startYear;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setQ(String q) {
        this.query = q;
    }

    private class ListAdapter implements IPageListAdapter<BrandProjectItemModel> {

        @Override
        public BridgeBaseAdapter<BrandProjectItemModel> createAdapter(List<BrandProjectItemModel> list) {
            // Keeps a reference to the latest adapter the list created; an earlier one is
            // replaced.
            mAdapter = new BrandProjectAdapter(mBrandProjectView.getContext(), list);
            return mAdapter;
        }

        @Override
        public void requestPageData(int pageIndex, OnPageDataListener listener) {
            // Converts the index for the request, so page 2 is sent as "2".
            getBrandProjectInfo(query, String.valueOf(pageIndex), type, startYear, listener);
        }
    }
}
