/*
 * Builds the recommend tab: init inflates a header, sorts its child views into first-screen and
 * secondary groups, and attaches the header above a refreshable paged list. The list pulls pages
 * through FlowPageProvider, which calls loadFlowPage. Each result updates the load-finish header,
 * is wrapped in a HomeFlowModel for the list, and reveals the header's hidden section. initOther,
 * when called, loads the secondary views together with a list load task and makes those views
 * visible when the group succeeds, while onStart forwards only to the secondary views.
 */
package com.baidu.newbridge.main.home.view.recommend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.abymg.Entrance;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.company.CompanyListener;
import com.baidu.crm.utils.company.CompanyTaskManger;
import com.baidu.newbridge.main.home.request.HomeRequest;
import com.baidu.newbridge.utils.dialog.NotificationDialogManger;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;
import com.baidu.newbridge.main.home.model.HomeFlowItemModel;
import com.baidu.newbridge.main.home.model.HomeFlowModel;
import com.baidu.newbridge.main.home.view.base.BaseHomeView;
import com.baidu.newbridge.main.home.view.hot.adapter.HomeFlowAdapter;
import com.baidu.newbridge.main.home.view.hot.view.LoadFinishHeadView;
import com.baidu.newbridge.main.home.view.news.HomeNewsPaperView;
import com.baidu.newbridge.main.home.view.topic.HomeHotTopicView;
import com.baidu.newbridge.main.home.view.viewpager.HeaderScrollHelper;
import com.baidu.newbridge.net.AQCBaseListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Recommend tab with a header (news paper, hot topic and rank views) above a paged flow list. It
 * exposes the inner list for HeaderScrollHelper.
 */
public class RecommendView extends BaseView implements HeaderScrollHelper.ScrollableContainer {
    public HomeRequest dataRequester;
    public PageListView pageListView;
    /**
     * Custom finish header of the list; loadFlowPage reports either the item count or the error
     * text to it.
     */
    public LoadFinishHeadView loadFinishHead;
    public View headerView;
    /**
     * Views loaded as one group in initOther; initHeaderViews puts the rank view here.
     */
    public List<BaseHomeView> secondaryViews;
    /**
     * Adapter created by FlowPageProvider.createAdapter and kept for later access.
     */
    public HomeFlowAdapter flowAdapter;
    /**
     * Header section kept gone until the first successful flow page.
     */
    public View hiddenView;
    /**
     * Newspaper and hot-topic views, returned by getFirstScreenViewList and not loaded by this
     * class.
     */
    public List<BaseHomeView> firstScreenViews;

    public RecommendView(@NonNull Context context) {
        super(context);
    }

    public RecommendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return 2131494362;
    }

    @Override
    public void init(Context context) {
        dataRequester = new HomeRequest(context);
        // Both lists must exist before initHeaderViews fills them, and headerView must be inflated
        // before initListView attaches it as a list header.
        firstScreenViews = new ArrayList<>();
        secondaryViews = new ArrayList<>();
        headerView = LayoutInflater.from(context).inflate(2131494361, null);
        initHeaderViews();
        initListView(context);
    }

    public final void initHeaderViews() {
        HomeNewsPaperView homeNewsPaperView = headerView.findViewById(R.id.newsPaperView);
        firstScreenViews.add(homeNewsPaperView);
        HomeHotTopicView homeHotTopicView = headerView.findViewById(R.id.homeTopicView);
        firstScreenViews.add(homeHotTopicView);
        BaseHomeView recommendRankView = headerView.findViewById(R.id.homeRankView);
        secondaryViews.add(recommendRankView);
        hiddenView = headerView.findViewById(R.id.llHiddenView);
        hiddenView.setVisibility(GONE);
    }

    public final void initListView(Context context) {
        loadFinishHead = new LoadFinishHeadView(getContext());
        pageListView = findViewById(R.id.pageListView);
        pageListView.addCustomFinishHeadView(loadFinishHead);
        pageListView.addHeadView(headerView);
        // The list's own page-loading and all-loaded indicators are turned off; load results are
        // shown through loadFinishHead.
        pageListView.setHidePageLoading(true);
        pageListView.setShowAllLoad(false);
        pageListView.setEnableRefresh(true);
        pageListView.setNestedScrollingEnabled(true);
        pageListView.getListView().setNestedScrollingEnabled(true);
        // FlowPageProvider supplies both the page data, through loadFlowPage, and the adapter,
        // which it also stores in flowAdapter.
        pageListView.setPageListAdapter(new FlowPageProvider());
        pageListView.setFinishDuration(800);
        pageListView.setAdapter();
        pageListView.showSuccessView();
        pageListView.getListView().setOnTouchListener(Entrance.getListener());
    }

    public List<BaseHomeView> getFirstScreenViewList() {
        return firstScreenViews;
    }


    public void initOther() {
        // Groups each secondary view's task with the list's load task so the listener below
        // reports on all of them together.
        CompanyTaskManger loadTaskManager = new CompanyTaskManger();
        for (BaseHomeView view : secondaryViews) {
            loadTaskManager.addTask(view.getCompanyTask());
        }
        loadTaskManager.addTask(pageListView.createLoadTask());
        loadTaskManager.setCompanyListener(new CompanyListener() {
            @Override
            public void onLoadSuccess() {
                // The manager is destroyed once its tasks succeed, then each secondary view is
                // made visible; a failure leaves them as they were.
                loadTaskManager.destory();
                for (BaseHomeView baseHomeView : secondaryViews) {
                    baseHomeView.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onLoadFail(Object data) {

            }

            @Override
            public void onShowLoading() {
                CompanyListener.super.onShowLoading();
            }

            @Override
            public void onLoadComplete() {
                CompanyListener.super.onLoadComplete();
            }
        });
        loadTaskManager.startTask();
    }

    public void onStart() {
        // Only secondary views are forwarded; first-screen views are not started here.
        for (BaseHomeView baseHomeView : secondaryViews) {
            baseHomeView.onStart();
        }
    }

    @Override
    public View getScrollableView() {
        // The inner list is what HeaderScrollHelper drives.
        return pageListView.getListView();
    }


    public class FlowPageProvider implements IPageListAdapter<HomeFlowItemModel> {

        @Override
        public void requestPageData(int pageIndex, OnPageDataListener<HomeFlowItemModel> pageListener) {
            // The page index is passed through; loadFlowPage uses it only for the notification
            // check.
            loadFlowPage(pageIndex, pageListener);
        }

        @Override
        public BridgeBaseAdapter<HomeFlowItemModel> createAdapter(List<HomeFlowItemModel> dataList) {
            flowAdapter = new HomeFlowAdapter(getContext(), dataList, false);
            return flowAdapter;
        }
    }


    public final void loadFlowPage(final int pageIndex, final OnPageDataListener<HomeFlowItemModel> callback) {
        // requestFlowData takes only the callback, so the page index is not part of the request.
        dataRequester.requestFlowData(new NetworkRequestCallBack<ArrayList<HomeFlowItemModel>>() {
            @Override
            public void onSuccess(ArrayList<HomeFlowItemModel> data) {
                // An empty or missing result reports a count of zero; a page of 12 items reports
                // 12.
                if (ListUtil.isEmpty(data)) {
                    loadFinishHead.showFinish(0);
                } else {
                    loadFinishHead.showFinish(data.size());
                }
                AQCBaseListModel<HomeFlowItemModel> baseListModel = new HomeFlowModel();
                baseListModel.setList(data);
                callback.onSuccess(baseListModel);
                // Every page with an index of 2 or more opens the feed notification dialog.
                if (pageIndex >= 2) {
                    NotificationDialogManger.getInstance().openFeed();
                }
                // Shown after every success, including empty pages, and never hidden again by this
                // class.
                hiddenView.setVisibility(VISIBLE);
            }

            @Override
            public void onFail(int errNo, String errMsg) {
                // The list is told of the failure first, then the finish header shows the error
                // message.
                callback.onFail(errNo, errMsg);
                loadFinishHead.showError(errMsg);
            }
        });
    }
}
