/*
 * Backs a hot-list screen with two paged lists, one of people and one of companies, each served by
 * an inner IPageListAdapter that the paging view calls to build its adapter and to fetch a page.
 * Page requests go through a single HotListRequest built from the view's context. Company pages
 * are fetched with the current type and value, which are set beforehand through setType and
 * setValue. They are cached per type and handed both to the paging listener and to the view, while
 * person pages go only to the paging listener. Failures on either path are forwarded to the
 * listener.
 */
package com.baidu.newbridge.search.hotlist.presenter;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.newbridge.common.BasePresenter;
import com.baidu.newbridge.search.hotlist.adapter.CompanyHotListAdapter;
import com.baidu.newbridge.search.hotlist.adapter.PersonHotListAdapter;
import com.baidu.newbridge.search.hotlist.model.CompanyHotListItemModel;
import com.baidu.newbridge.search.hotlist.model.CompanyHotListModel;
import com.baidu.newbridge.search.hotlist.model.PersonHotListItemModel;
import com.baidu.newbridge.search.hotlist.model.PersonHotListModel;
import com.baidu.newbridge.search.hotlist.request.HotListRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotListPresenter implements BasePresenter<IHotListView> {
    public IHotListView mHotListView;
    public PersonListAdapter mPersonListAdapter;
    public CompanyListAdapter mCompanyListAdapter;
    public HotListRequest mHotListRequest;
    public CompanyHotListAdapter mCompanyHotListAdapter;
    /**
     * Keyed by the type a company request was sent with; a later response for the same type
     * replaces the earlier entry.
     */
    public Map<String, CompanyHotListModel> cacheMap = new HashMap<>();
    /**
     * Sent with every company request until setType changes it.
     */
    public String type = "0";
    public String value;

    public HotListPresenter(IHotListView hotListView) {
        this.mHotListView = hotListView;
        mPersonListAdapter = new PersonListAdapter();
        mCompanyListAdapter = new CompanyListAdapter();
        // Needs the view's context, so the view must be non-null when the presenter is built.
        mHotListRequest = new HotListRequest(mHotListView.getViewContext());
    }

    public class PersonListAdapter implements IPageListAdapter<PersonHotListItemModel> {

        @Override
        public BridgeBaseAdapter<PersonHotListItemModel> createAdapter(List<PersonHotListItemModel> list) {
            return new PersonHotListAdapter(mHotListView.getViewContext(), list);
        }

        @Override
        public void requestPageData(int pageNo, OnPageDataListener listener) {
            getPersonHotList(pageNo, listener);
        }

    }

    public class CompanyListAdapter implements IPageListAdapter<CompanyHotListItemModel> {

        @Override
        public BridgeBaseAdapter<CompanyHotListItemModel> createAdapter(List<CompanyHotListItemModel> list) {
            // Stored in a field; each call replaces the previously stored adapter.
            mCompanyHotListAdapter = new CompanyHotListAdapter(mHotListView.getViewContext(), list);
            return mCompanyHotListAdapter;
        }

        @Override
        public void requestPageData(int pageNo, OnPageDataListener listener) {
            getCompanyHotList(pageNo, listener);
        }

    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void getCompanyHotList(int pageNo, final OnPageDataListener listener) {
        final String requestType = type;
        // value is read when the request is sent, so setValue affects only pages requested
        // afterwards.
        mHotListRequest.getCompanyHotList(pageNo, requestType, value, new NetworkRequestCallBack<CompanyHotListModel>() {
            @Override
            public void onSuccess(CompanyHotListModel data) {
                // Stored under the type sent with the request, even if setType ran meanwhile.
                cacheMap.put(requestType, data);
                listener.onSuccess(data);
                // Unlike the person path, company data also reaches the view.
                mHotListView.onSuccess(data);
            }

            @Override
            public void onFail(int errNo, String errMsg) {
                // Keeps the base callback's handling, then passes the error to the paging
                // listener.
                super.onFail(errNo, errMsg);
                listener.onFail(errNo, errMsg);
            }
        });
    }

    public void getPersonHotList(int pageNo, final OnPageDataListener listener) {
        mHotListRequest.getPersonHotList(pageNo, new NetworkRequestCallBack<PersonHotListModel>() {

            @Override
            public void onSuccess(PersonHotListModel data) {
                // Person data goes only to the paging listener; the view is not told.
                listener.onSuccess(data);
            }

            @Override
            public void onFail(int errNo, String errMsg) {
                super.onFail(errNo, errMsg);
                listener.onFail(errNo, errMsg);
            }
        });
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void start() {

    }

    @Override
    public IHotListView getView() {
        return mHotListView;
    }

    /**
     * Returns the one adapter built in the constructor, not a new one per call.
     */
    public PersonListAdapter getPersonListAdapter() {
        return mPersonListAdapter;
    }

    public CompanyListAdapter getCompanyListAdapter() {
        return mCompanyListAdapter;
    }

}
