/*
 * Drives a paged list of property clues plus a clue summary for one id, turning view requests into
 * network calls and passing the results back to the view. initData stores the id, shows the page
 * loader, attaches the inner ListAdapter to the view's paged list, and runs the list's load task
 * and the summary request as two tasks. Their joint outcome either hides the loader or shows an
 * error page. Page requests from the paged list arrive through requestPageData and go to clueList
 * with the stored id, condition and company flag. startRequest swaps the id and condition and
 * restarts the list, while conditionData fetches filter options on its own.
 */
package com.baidu.newbridge.company.property;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.recycle.IPageRecycleAdapter;
import com.baidu.crm.customui.recycle.PageRecycleView;
import com.baidu.crm.customui.recycle.RecycleBaseAdapter;
import com.baidu.crm.utils.company.CompanyListener;
import com.baidu.crm.utils.company.CompanyTask;
import com.baidu.crm.utils.company.CompanyTaskManger;
import com.baidu.newbridge.CompanyListenerDefaults;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.newbridge.application.sid.AppSidEnum;
import com.baidu.newbridge.common.BaseLoadingView;
import com.baidu.newbridge.company.property.model.ClueItemModel;
import com.baidu.newbridge.company.property.model.ClueListModel;
import com.baidu.newbridge.company.property.model.ClueSummaryModel;
import com.baidu.newbridge.company.property.model.PropertyClueConditionModel;
import com.baidu.newbridge.company.property.request.PropertyClueRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.util.List;

public final class PropertyCluePresenter {
    private IPropertyClueView clueView;

    private PropertyClueRequest request;

    /**
     * Set by initData, startRequest or setId and read on every list page request; clueList sends
     * it as it is, even while still null.
     */
    private String id;

    /**
     * Filter string sent with each list page; initData leaves it unchanged, so the first load uses
     * whatever was set before, null by default.
     */
    private String condition;

    private final ListAdapter listAdapter;

    /**
     * True by default; read each time a list or condition request is built and when createAdapter
     * builds a row adapter, so a change affects only later requests and adapters.
     */
    private boolean isCompany;

    public PropertyCluePresenter(IPropertyClueView iPropertyClueView) {
        Intrinsics.checkNotNullParameter(iPropertyClueView, "clueView");
        this.clueView = iPropertyClueView;
        // The request object takes the view's context once, here; a view set later through
        // setClueView does not replace this request.
        this.request = new PropertyClueRequest(this.clueView.getViewContext());
        this.listAdapter = new ListAdapter();
        this.isCompany = true;
    }

    /**
     * The page number comes as a string, so requestPageData turns page 1 into "1". Both the paging
     * listener and the view hear of a failure, and the view also gets the page string. If request
     * is null, nothing is sent and the listener is never called.
     */
    public final void clueList(final String str, final OnPageDataListener onPageDataListener) {
        Intrinsics.checkNotNullParameter(str, "page");
        Intrinsics.checkNotNullParameter(onPageDataListener, "listener");
        PropertyClueRequest propertyClueRequest = this.request;
        if (propertyClueRequest != null) {
            propertyClueRequest.clueList(this.isCompany, this.id, str, this.condition, new NetworkRequestCallBack<ClueListModel>() {
                @Override
                public void onFail(int i, String msg) {
                    super.onFail(i, msg);
                    onPageDataListener.onFail(i, msg);
                    getClueView().onFailed(str, i, msg);
                }

                @Override
                public void onSuccess(ClueListModel clueListModel) {
                    if (clueListModel == null) {
                        // A null body goes down the failure path with code -1, so the paging
                        // listener is still answered and the view still gets onFailed.
                        onFail(-1, "数据异常");
                        return;
                    }
                    // The view receives the model before the paging listener does.
                    PropertyCluePresenter.this.getClueView().success(clueListModel);
                    onPageDataListener.onSuccess(clueListModel);
                }
            });
        }
    }

    /**
     * Uses the current company flag; only success is handled here, and a failure falls to the
     * callback's inherited onFail.
     */
    public final void conditionData() {
        PropertyClueRequest propertyClueRequest = this.request;
        if (propertyClueRequest != null) {
            propertyClueRequest.conditionData(this.isCompany, new NetworkRequestCallBack<PropertyClueConditionModel>() {
                @Override
                public void onSuccess(PropertyClueConditionModel propertyClueConditionModel) {
                    IPropertyClueView clueView = PropertyCluePresenter.this.getClueView();
                    if (clueView != null) {
                        clueView.success(propertyClueConditionModel);
                    }
                }
            });
        }
    }

    public final IPropertyClueView getClueView() {
        return clueView;
    }

    public final String getCondition() {
        return condition;
    }

    public final String getId() {
        return id;
    }

    public final ListAdapter getListAdapter() {
        return listAdapter;
    }

    public final PropertyClueRequest getRequest() {
        return request;
    }

    /**
     * An empty or null id returns at once, leaving the earlier id and view state as they were. The
     * flag z goes only to the summary request; list pages use isCompany instead.
     */
    public final void initData(final String str, final boolean z) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        this.id = str;
        this.clueView.showPageLoadingView();
        this.clueView.onRequestStart(null);
        PageRecycleView listView = this.clueView.getListView();
        if (listView != null) {
            listView.setPageListAdapter(this.listAdapter);
        }
        // A new manager is made for each call. The first task is the list view's load task, or
        // null when the view has no list.
        CompanyTaskManger companyTaskManger = new CompanyTaskManger();
        PageRecycleView listView2 = this.clueView.getListView();
        companyTaskManger.addTask(listView2 != null ? listView2.createLoadTask() : null);
        // The clue summary is loaded as a second task next to the first list page
        companyTaskManger.addTask(new CompanyTask() {
            @Override
            public void startTask() {
                // Keeps a reference to this task so the network callbacks below can report success
                // or failure to the manager.
                final CompanyTask companyTask = this;
                PropertyClueRequest request = PropertyCluePresenter.this.getRequest();
                if (request != null) {
                    request.clueSummary(str, z, new NetworkRequestCallBack<ClueSummaryModel>() {
                        @Override
                        public void onFail(String str) {
                            companyTask.onTaskFail(str);
                        }

                        @Override
                        public void onSuccess(ClueSummaryModel clueSummaryModel) {
                            if (clueSummaryModel == null) {
                                // A null summary fails the task with a fixed message, which
                                // reaches onLoadFail and is shown on the error page.
                                companyTask.onTaskFail("服务异常");
                                return;
                            }
                            PropertyCluePresenter.this.getClueView().success(clueSummaryModel);
                            companyTask.onTaskSuccess();
                        }
                    });
                }
            }
        });
        // Gets the joint outcome of both tasks. On failure the failure object, as text, goes to
        // the error page. On success the loader is hidden unless the AppSidEnum check for CLUE is
        // true, in which case it stays as it is.
        companyTaskManger.setCompanyListener(new CompanyListener() {
            @Override
            public void onLoadComplete() {
                CompanyListenerDefaults.onLoadComplete(this);
            }

            @Override
            public void onShowLoading() {
                CompanyListenerDefaults.onShowLoading(this);
            }

            @Override
            public void onLoadFail(Object obj) {
                clueView.showPageErrorView(String.valueOf(obj));
            }

            @Override
            public void onLoadSuccess() {
                if (!AppSidEnum.isShiYan(AppSidEnum.CLUE)) {
                    clueView.setPageLoadingViewGone();
                }
            }
        });
        // Both tasks and the listener are in place before anything starts.
        companyTaskManger.startTask();
    }

    public final boolean isCompany() {
        return this.isCompany;
    }

    public final void setClueView(IPropertyClueView iPropertyClueView) {
        Intrinsics.checkNotNullParameter(iPropertyClueView, "<set-?>");
        this.clueView = iPropertyClueView;
    }

    public final void setCompany(boolean z) {
        this.isCompany = z;
    }

    public final void setCondition(String str) {
        this.condition = str;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setRequest(PropertyClueRequest propertyClueRequest) {
        this.request = propertyClueRequest;
    }

    /**
     * Changes the flag on the current row adapter and redraws every row. Before createAdapter has
     * run there is no adapter, so the call does nothing.
     */
    public final void shwJieDu(boolean z) {
        PropertyClueAdapter adapter = this.listAdapter.getAdapter();
        if (adapter != null) {
            adapter.setShowJieDd(z);
        }
        RecyclerView.Adapter adapter2 = this.listAdapter.getAdapter();
        if (adapter2 != null) {
            adapter2.notifyDataSetChanged();
        }
    }

    /**
     * An empty id is ignored. Unlike initData, this call shows no page loader and loads no
     * summary; it only stores the new id and condition and calls start on the view's paged list.
     */
    public final void startRequest(String str, String str2) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        this.id = str;
        this.condition = str2;
        this.clueView.onRequestStart(null);
        PageRecycleView listView = this.clueView.getListView();
        if (listView != null) {
            listView.start();
        }
    }

    /**
     * Links the paged list to the presenter: it builds the row adapter and forwards page requests
     * to clueList.
     */
    public final class ListAdapter implements IPageRecycleAdapter<ClueItemModel> {
        private PropertyClueAdapter adapter;

        public ListAdapter() {
        }

        @Override
        public RecycleBaseAdapter<ClueItemModel> createAdapter(List<ClueItemModel> list) {
            Intrinsics.checkNotNullParameter(list, "list");
            BaseLoadingView clueView = PropertyCluePresenter.this.getClueView();
            Intrinsics.checkNotNull(clueView);
            Context viewContext = clueView.getViewContext();
            Intrinsics.checkNotNullExpressionValue(viewContext, "clueView!!.viewContext");
            this.adapter = new PropertyClueAdapter(viewContext, list);
            PropertyClueAdapter propertyClueAdapter = this.adapter;
            Intrinsics.checkNotNull(propertyClueAdapter);
            propertyClueAdapter.setCompany(PropertyCluePresenter.this.isCompany());
            PropertyClueAdapter propertyClueAdapter2 = this.adapter;
            Intrinsics.checkNotNull(propertyClueAdapter2);
            return propertyClueAdapter2;
        }

        public final PropertyClueAdapter getAdapter() {
            return this.adapter;
        }

        @Override
        public void requestPageData(int i, OnPageDataListener onPageDataListener) {
            Intrinsics.checkNotNullParameter(onPageDataListener, "listener");
            // The int page becomes a string, so 2 becomes "2", and goes to clueList along with the
            // same listener.
            PropertyCluePresenter.this.clueList(String.valueOf(i), onPageDataListener);
        }

        public final void setAdapter(PropertyClueAdapter propertyClueAdapter) {
            this.adapter = propertyClueAdapter;
        }
    }
}
