/*
 * Presenter that fills a paged list view with one of four recommendation lists: hot companies, hot
 * people, finance entries or register entries. Each getRecommend method installs an inner
 * IPageListAdapter on the view's page list and starts it. The page list then calls requestPageData
 * to fetch rows and createAdapter to build the row adapter from them. Fetches go through
 * HotListRequest or RecommendRequest, and replies come back through the supplied
 * OnPageDataListener. The shared fields type, value and recommendType are read when a request is
 * sent or an adapter is built, so set them before starting a list.
 */
package com.baidu.newbridge.main.recommend.presenter;

import android.content.Context;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.newbridge.main.recommend.IRecommendView;
import com.baidu.newbridge.main.recommend.adapter.RecommendCompanyAdapter;
import com.baidu.newbridge.main.recommend.adapter.RecommendFinanceAdapter;
import com.baidu.newbridge.main.recommend.adapter.RecommendPersonAdapter;
import com.baidu.newbridge.main.recommend.adapter.RecommendRegisterAdapter;
import com.baidu.newbridge.main.recommend.model.RecommendFinanceModel;
import com.baidu.newbridge.main.recommend.model.RecommendRegisterModel;
import com.baidu.newbridge.main.recommend.request.RecommendRequest;
import com.baidu.newbridge.net.AQCBaseListModel;
import com.baidu.newbridge.search.hotlist.model.CompanyHotListItemModel;
import com.baidu.newbridge.search.hotlist.model.CompanyHotListModel;
import com.baidu.newbridge.search.hotlist.model.PersonHotListItemModel;
import com.baidu.newbridge.search.hotlist.model.PersonHotListModel;
import com.baidu.newbridge.search.hotlist.request.HotListRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.util.List;

public final class RecommendPresenter {
    /**
     * Source of the page list view and the Context. Many methods run a null check on it, so
     * clearing it with setView(null) makes later loads fail fast.
     */
    public IRecommendView view;
    public RecommendRequest recommendRequest;
    public HotListRequest mHotListRequest;
    /**
     * Filter sent with company hot-list requests and passed to RecommendCompanyAdapter. It starts
     * as "0", and the setter rejects null.
     */
    public String type;
    /**
     * Sent with register-list requests and passed to RecommendRegisterAdapter. It starts as "1".
     */
    public String recommendType;
    /**
     * Extra company hot-list argument with no default, so requests send null until setValue is
     * called.
     */
    public String value;

    /**
     * Both request helpers get the view's Context here, once. A later setView does not rebind
     * them.
     */
    public RecommendPresenter(IRecommendView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        this.type = "0";
        this.recommendType = "1";
        this.mHotListRequest = new HotListRequest(view.getViewContext());
        this.recommendRequest = new RecommendRequest(view.getViewContext());
    }

    /**
     * Loads the company hot list: it installs CompanyAdapter and then starts paging.
     */
    public final void getRecommendCompany() {
        IRecommendView view = this.view;
        Intrinsics.checkNotNull(view);
        // The adapter must be installed before start(), because start() is what triggers the first
        // requestPageData call.
        view.getPageListView().setPageListAdapter(new CompanyAdapter());
        IRecommendView view2 = this.view;
        Intrinsics.checkNotNull(view2);
        view2.getPageListView().start();
    }

    /**
     * Fetches one page of hot companies using the current type and value. A non-null reply feeds
     * the page list first and is then handed to view.success.
     */
    public final void companyHot(int page, final OnPageDataListener onPageDataListener) {
        Intrinsics.checkNotNullParameter(onPageDataListener, "onPageDataListener");
        HotListRequest hotListRequest = this.mHotListRequest;
        Intrinsics.checkNotNull(hotListRequest);
        hotListRequest.getCompanyHotList(page, this.type, this.value, new NetworkRequestCallBack<CompanyHotListModel>() {

            @Override
            public void onSuccess(CompanyHotListModel model) {
                // Only a non-null reply is forwarded. The early return keeps the success path from
                // falling through to the failure call below.
                if (model != null) {
                    onPageDataListener.onSuccess(model);
                    IRecommendView view = RecommendPresenter.this.getView();
                    Intrinsics.checkNotNull(view);
                    view.success(model);
                    return;
                }
                // A null body is turned into a failure with code -1 and a fixed message, so the
                // page list always gets either data or an error.
                onFail(-1, "\u6570\u636e\u5f02\u5e38");
            }

            @Override
            public void onFail(int errNo, String errMsg) {
                // The base callback runs first, and then the listener is told, so the page list
                // can leave its loading state.
                super.onFail(errNo, errMsg);
                onPageDataListener.onFail(errNo, errMsg);
            }
        });
    }

    /**
     * Paging adapter for hot companies. It forwards the page number unchanged to companyHot.
     */
    public final class CompanyAdapter implements IPageListAdapter<CompanyHotListItemModel> {
        public CompanyAdapter() {
        }

        @Override
        public void requestPageData(int page, OnPageDataListener onPageDataListener) {
            Intrinsics.checkNotNullParameter(onPageDataListener, "p1");
            RecommendPresenter.this.companyHot(page, onPageDataListener);
        }

        @Override
        public BridgeBaseAdapter<CompanyHotListItemModel> createAdapter(List<CompanyHotListItemModel> list) {
            Intrinsics.checkNotNullParameter(list, "p0");
            IRecommendView view2 = RecommendPresenter.this.getView();
            Intrinsics.checkNotNull(view2);
            Context context = view2.getViewContext();
            RecommendCompanyAdapter adapter = new RecommendCompanyAdapter(context, list);
            // The adapter copies type at creation. Changing type afterwards does not affect rows
            // that are already built until the list is restarted.
            adapter.setType(RecommendPresenter.this.getType());
            return adapter;
        }
    }

    /**
     * Same install-then-start sequence as getRecommendCompany, but it uses PersonAdapter.
     */
    public final void getRecommendPerson() {
        IRecommendView view = this.view;
        Intrinsics.checkNotNull(view);
        view.getPageListView().setPageListAdapter(new PersonAdapter());
        IRecommendView view2 = this.view;
        Intrinsics.checkNotNull(view2);
        view2.getPageListView().start();
    }

    /**
     * Paging adapter for hot people. It forwards the page number to personHot.
     */
    public final class PersonAdapter implements IPageListAdapter<PersonHotListItemModel> {
        public PersonAdapter() {
        }

        @Override
        public void requestPageData(int page, OnPageDataListener onPageDataListener) {
            Intrinsics.checkNotNullParameter(onPageDataListener, "p1");
            RecommendPresenter.this.personHot(page, onPageDataListener);
        }

        @Override
        public BridgeBaseAdapter<PersonHotListItemModel> createAdapter(List<PersonHotListItemModel> list) {
            Intrinsics.checkNotNullParameter(list, "p0");
            IRecommendView view2 = RecommendPresenter.this.getView();
            Intrinsics.checkNotNull(view2);
            Context context = view2.getViewContext();
            return new RecommendPersonAdapter(context, list);
        }
    }

    /**
     * Fetches one page of hot people by page number only, with no type or value filter. Unlike
     * companyHot, it does not call view.success.
     */
    public final void personHot(int page, final OnPageDataListener onPageDataListener) {
        Intrinsics.checkNotNullParameter(onPageDataListener, "onPageDataListener");
        HotListRequest hotListRequest = this.mHotListRequest;
        Intrinsics.checkNotNull(hotListRequest);
        hotListRequest.getPersonHotList(page, new NetworkRequestCallBack<PersonHotListModel>() {

            @Override
            public void onSuccess(PersonHotListModel model) {
                // A null reply becomes onFail(-1, fixed message). A non-null reply goes straight
                // to the listener.
                if (model != null) {
                    onPageDataListener.onSuccess(model);
                } else {
                    onFail(-1, "\u6570\u636e\u5f02\u5e38");
                }
            }

            @Override
            public void onFail(int errNo, String errMsg) {
                super.onFail(errNo, errMsg);
                onPageDataListener.onFail(errNo, errMsg);
            }
        });
    }

    public final IRecommendView getView() {
        return this.view;
    }

    public final void setView(IRecommendView iRecommendView) {
        this.view = iRecommendView;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Rejects null, because type is sent with requests and given to adapters. Call it before
     * getRecommendCompany so the first page uses the new value.
     */
    public final void setType(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.type = str;
    }

    public final String getRecommendType() {
        return this.recommendType;
    }

    /**
     * Rejects null. Call it before getRecommendRegister, because both the request and the adapter
     * read this value.
     */
    public final void setRecommendType(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.recommendType = str;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Accepts null, which clears the filter argument for later company hot-list requests.
     */
    public final void setValue(String str) {
        this.value = str;
    }

    /**
     * Installs FinanceAdapter and starts the page list.
     */
    public final void getRecommendFinance() {
        IRecommendView view = this.view;
        Intrinsics.checkNotNull(view);
        view.getPageListView().setPageListAdapter(new FinanceAdapter());
        IRecommendView view2 = this.view;
        Intrinsics.checkNotNull(view2);
        view2.getPageListView().start();
    }

    /**
     * Unlike the hot-list adapters, this one has no null check on its parameters.
     */
    public final class FinanceAdapter implements IPageListAdapter<RecommendFinanceModel> {
        public FinanceAdapter() {
        }

        @Override
        public void requestPageData(int page, OnPageDataListener onPageDataListener) {
            // The page number is dropped. Every request fetches the same full finance list.
            RecommendPresenter.this.newFinanceList(onPageDataListener);
        }

        @Override
        public BridgeBaseAdapter<RecommendFinanceModel> createAdapter(List<RecommendFinanceModel> list) {
            IRecommendView view2 = RecommendPresenter.this.getView();
            Intrinsics.checkNotNull(view2);
            Context context = view2.getViewContext();
            return new RecommendFinanceAdapter(context, list);
        }
    }

    /**
     * Fetches the whole finance list in one call and wraps it as a single page whose total equals
     * its size. The listener may be null, in which case results are discarded.
     */
    public final void newFinanceList(final OnPageDataListener onPageDataListener) {
        RecommendRequest recommendRequest2 = this.recommendRequest;
        Intrinsics.checkNotNull(recommendRequest2);
        // The callback is a raw type, so the overload below receives Object. The cast only changes
        // the static type, and the elements are assumed to be RecommendFinanceModel.
        recommendRequest2.getNewFinanceList(new NetworkRequestCallBack() {

            @Override
            public void onSuccess(Object o) {
                // Moves work into the typed overload below. A reply that is not a List would throw
                // a ClassCastException here.
                onSuccess((List) o);
            }

            public void onSuccess(List<RecommendFinanceModel> list) {
                if (list != null) {
                    // Setting total to the list size tells the page list that everything has
                    // arrived. For example, 3 rows give a total of 3, so the first page is also
                    // the last.
                    AQCBaseListModel<RecommendFinanceModel> financeAQCModel = new AQCBaseListModel<>();
                    financeAQCModel.setList(list);
                    financeAQCModel.setTotal(list.size());
                    OnPageDataListener listener = onPageDataListener;
                    // With no listener, the method just returns. The null-list failure below is
                    // only reached when list itself is null.
                    if (listener != null) {
                        listener.onSuccess(financeAQCModel);
                        return;
                    }
                    return;
                }
                // A null list is reported as code -1 with the fixed message.
                onFail(-1, "\u6570\u636e\u5f02\u5e38");
            }

            @Override
            public void onFail(int errNo, String errMsg) {
                super.onFail(errNo, errMsg);
                // Guarded because this method is public and its callers may pass null.
                OnPageDataListener listener = onPageDataListener;
                if (listener != null) {
                    listener.onFail(errNo, errMsg);
                }
            }
        });
    }

    /**
     * Installs RegisterAdapter and starts the page list. recommendType must already be set.
     */
    public final void getRecommendRegister() {
        IRecommendView view = this.view;
        Intrinsics.checkNotNull(view);
        view.getPageListView().setPageListAdapter(new RegisterAdapter());
        IRecommendView view2 = this.view;
        Intrinsics.checkNotNull(view2);
        view2.getPageListView().start();
    }

    /**
     * Paging adapter for register entries. It ignores the page number, like FinanceAdapter.
     */
    public final class RegisterAdapter implements IPageListAdapter<RecommendRegisterModel> {
        public RegisterAdapter() {
        }

        @Override
        public void requestPageData(int page, OnPageDataListener onPageDataListener) {
            RecommendPresenter.this.newRegisterList(onPageDataListener);
        }

        @Override
        public BridgeBaseAdapter<RecommendRegisterModel> createAdapter(List<RecommendRegisterModel> list) {
            IRecommendView view2 = RecommendPresenter.this.getView();
            Intrinsics.checkNotNull(view2);
            Context context = view2.getViewContext();
            RecommendRegisterAdapter registerAdapter = new RecommendRegisterAdapter(context, list);
            // The adapter gets the same recommendType value that the request used, provided it was
            // not changed in between.
            registerAdapter.setRecommendType(RecommendPresenter.this.getRecommendType());
            return registerAdapter;
        }
    }

    /**
     * Fetches the full register list for the current recommendType and returns it as one page. It
     * handles errors the same way as newFinanceList.
     */
    public final void newRegisterList(final OnPageDataListener onPageDataListener) {
        RecommendRequest recommendRequest2 = this.recommendRequest;
        Intrinsics.checkNotNull(recommendRequest2);
        // recommendType is read when the request is sent, not when the reply arrives.
        recommendRequest2.getNetRegisterList(this.recommendType, new NetworkRequestCallBack() {

            @Override
            public void onSuccess(Object o) {
                onSuccess((List) o);
            }

            public void onSuccess(List<RecommendRegisterModel> list) {
                if (list != null) {
                    // The total is the list size, so an empty list gives a total of 0 and the page
                    // list shows no rows rather than an error.
                    AQCBaseListModel<RecommendRegisterModel> financeAQCModel = new AQCBaseListModel<>();
                    financeAQCModel.setList(list);
                    financeAQCModel.setTotal(list.size());
                    OnPageDataListener listener = onPageDataListener;
                    if (listener != null) {
                        listener.onSuccess(financeAQCModel);
                        return;
                    }
                    return;
                }
                onFail(-1, "\u6570\u636e\u5f02\u5e38");
            }

            @Override
            public void onFail(int errNo, String errMsg) {
                super.onFail(errNo, errMsg);
                OnPageDataListener listener = onPageDataListener;
                if (listener != null) {
                    listener.onFail(errNo, errMsg);
                }
            }
        });
    }
}
