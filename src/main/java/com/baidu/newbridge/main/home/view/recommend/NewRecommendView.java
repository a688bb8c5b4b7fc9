/*
 * Builds the home feed tab: a header holding a news paper view, a topic view and a hidden news
 * title is attached to a paged recycle list whose pages are loaded through HomeRequest.
 * ListAdapter connects the list to this view: createAdapter builds the feed adapter, and
 * requestPageData calls getHomeHot, which feeds results back to the list's listener and updates
 * the finish header. init must run first, because it creates the request, the view lists and
 * pageListView that initOther, onStart and getHomeHot rely on.
 */
package com.baidu.newbridge.main.home.view.recommend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.abymg.Entrance;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.recycle.IPageRecycleAdapter;
import com.baidu.crm.customui.recycle.OnRefreshListener;
import com.baidu.crm.customui.recycle.PageRecycleView;
import com.baidu.crm.customui.recycle.RecycleBaseAdapter;
import com.baidu.crm.utils.company.CompanyListener;
import com.baidu.crm.utils.company.CompanyTaskManger;
import com.baidu.newbridge.main.home.model.HomeFlowItemModel;
import com.baidu.newbridge.main.home.model.HomeFlowModel;
import com.baidu.newbridge.main.home.request.HomeRequest;
import com.baidu.newbridge.main.home.view.base.BaseHomeView;
import com.baidu.newbridge.main.home.view.hot.adapter.HomeFlowRecycleAdapter;
import com.baidu.newbridge.main.home.view.hot.view.NewLoadFinishHeadView;
import com.baidu.newbridge.main.home.view.news.NewHomeNewsPaperView;
import com.baidu.newbridge.net.AQCBaseListModel;
import com.baidu.newbridge.nps.NPSManager;
import com.baidu.newbridge.utils.dialog.NotificationDialogManger;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-精选视图
 */
public class NewRecommendView extends BaseView {

    /**
     * Paged list found in the layout by initListView; it carries headView as a header and
     * loadFinishHeadView as its refresh-finish header.
     */
    private PageRecycleView pageListView;
    private HomeRequest request;
    private HomeFlowRecycleAdapter mHomeFlowAdapter;
    private NewHomeNewsPaperView homeNewsPaperView;
    /**
     * Holds the header's news paper and topic views, added by initHeadView and returned by
     * getFirstScreenViewList.
     */
    private List<BaseHomeView> firstScreenViewList;
    /**
     * Views whose company tasks initOther runs and which onStart forwards to; starts empty in
     * init.
     */
    private List<BaseHomeView> otherViewList;
    private View headView;
    /**
     * Refresh-finish header: getHomeHot calls showFinish on success and showError with the message
     * on failure.
     */
    private NewLoadFinishHeadView loadFinishHeadView;
    private View newsTitle;

    public NewRecommendView(@NonNull Context context) {
        super(context);
    }

    public NewRecommendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewRecommendView(@NonNull Context context, @Nullable
            AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public List<BaseHomeView> getFirstScreenViewList() {
        return firstScreenViewList;
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_home_recommend_layout_new;
    }

    @Override
    public void init(Context context) {
        // The lists must exist before initHeadView adds to them, and headView must be inflated
        // before initListView attaches it, so this order matters.
        request = new HomeRequest(context);
        firstScreenViewList = new ArrayList<>();
        otherViewList = new ArrayList<>();
        headView = LayoutInflater.from(context).inflate(R.layout.view_home_new_recommend_head_layout,
                null);
        initHeadView();
        initListView(context);
    }

    private void initHeadView() {
        // Looked up in headView rather than this view because the header is inflated separately,
        // with no parent.
        NewHomeNewsPaperView paperView = headView.findViewById(R.id.news_paper_view);
        homeNewsPaperView = paperView;
        firstScreenViewList.add(paperView);
        BaseHomeView topicView = headView.findViewById(R.id.topic_view);
        firstScreenViewList.add(topicView);
        newsTitle = headView.findViewById(R.id.text_news);
        // Hidden until getHomeHot receives its first successful page.
        newsTitle.setVisibility(GONE);
    }

    /**
     * Needs init first, since it reads pageListView. The list's first load runs in the same
     * manager as each view's task; on success the manager is destroyed and every view in
     * otherViewList is made visible, while failure leaves them as they are.
     */
    public void initOther() {
        CompanyTaskManger manger = new CompanyTaskManger();
        for (BaseHomeView homeView : otherViewList) {
            manger.addTask(homeView.getCompanyTask());
        }
        manger.addTask(pageListView.createLoadTask());
        manger.setCompanyListener(new CompanyListener() {
            @Override
            public void onLoadSuccess() {
                manger.destory();
                for (BaseHomeView homeView : otherViewList) {
                    homeView.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onLoadFail(Object error) {
            }
        });
        manger.startTask();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListView(Context context) {
        loadFinishHeadView = new NewLoadFinishHeadView(getContext());
        loadFinishHeadView.setFinishTip("刷新成功");
        pageListView = findViewById(R.id.page_list_view1);
        pageListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                UBCTrackUtils.traceShow(getContext(), "home", "home_selected_refresh");
            }

            @Override
            public void onLoadMore() {
                UBCTrackUtils.traceShow(getContext(), "home", "home_selected_more");
                // Once the current page is 3 or more, each load-more asks NPSManager to show its
                // home prompt.
                if (pageListView.getCurrentPage() >= 3)
                    NPSManager.Companion.getInstance().showHome();
            }
        });
        pageListView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        pageListView.addCustomFinishHeadView(loadFinishHeadView);
        pageListView.addHeadView(headView);
        // Configuration and the page adapter are set before setAdapter() so the list builds with
        // them in place.
        pageListView.setHidePageLoading(true);
        pageListView.setShowAllLoad(false);
        pageListView.setEnableRefresh(true);
        pageListView.setPageListAdapter(new ListAdapter());
        pageListView.setFinishDuration(800);
        pageListView.setAdapter();
        pageListView.showSuccessView();
        pageListView.getListView().setOnTouchListener(Entrance.getListener());
    }

    public void onDestroy() {
        if (homeNewsPaperView != null) {
            homeNewsPaperView.onDestroy();
        }
    }

    public void onStart() {
        for (BaseHomeView homeView : otherViewList) {
            homeView.onStart();
        }
    }

    /**
     * The RecycleBaseAdapter made here is kept in mHomeFlowAdapter, and page requests are passed
     * to getHomeHot.
     */
    public class ListAdapter implements IPageRecycleAdapter<HomeFlowItemModel> {

        public ListAdapter() {
        }

        @Override
        public RecycleBaseAdapter<HomeFlowItemModel> createAdapter(List<HomeFlowItemModel> list) {
            mHomeFlowAdapter = new HomeFlowRecycleAdapter(getContext(), list, true);
            return mHomeFlowAdapter;
        }

        @Override
        public void requestPageData(int page, final OnPageDataListener listener) {
            getHomeHot(page, listener);
        }
    }

    /**
     * The page number is not sent with the request; it only decides whether the feed notification
     * is opened. Successful data is wrapped in a HomeFlowModel before being handed to the list's
     * listener.
     */
    private void getHomeHot(int page, final OnPageDataListener listener) {
        request.requestFlowData(new NetworkRequestCallBack<ArrayList<HomeFlowItemModel>>() {
            @Override
            public void onSuccess(ArrayList<HomeFlowItemModel> data) {
                // The finish header is shown before the list gets the new data.
                loadFinishHeadView.showFinish(0);
                AQCBaseListModel<HomeFlowItemModel> model = new HomeFlowModel();
                model.setList(data);
                listener.onSuccess(model);
                // For example, page 1 opens nothing, while page 2 and each later successful page
                // call openFeed.
                if (page >= 2) {
                    NotificationDialogManger.getInstance().openFeed();
                }
                // Once revealed, the news title is not hidden again by this class.
                newsTitle.setVisibility(VISIBLE);
            }

            @Override
            public void onFail(int code, String msg) {
                // The failure code and message go to the list first, then the message is shown in
                // the finish header.
                listener.onFail(code, msg);
                loadFinishHeadView.showError(msg);
            }
        });
    }
}
