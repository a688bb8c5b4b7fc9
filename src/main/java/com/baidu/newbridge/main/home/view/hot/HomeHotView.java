package com.baidu.newbridge.main.home.view.hot;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.abymg.Entrance;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.newbridge.Callback;
import com.baidu.newbridge.HomeFlowListAdapter;
import com.baidu.newbridge.HomeFlowManager;
import com.baidu.newbridge.HomeFlowRequest;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.PageItemAdapter;
import com.baidu.newbridge.PageListSource;
import com.baidu.newbridge.PageLoadCallback;
import com.baidu.newbridge.R;
import com.baidu.newbridge.main.home.view.viewpager.HeaderScrollHelper;
import com.baidu.newbridge.main.home.model.HomeFlowItemModel;
import com.baidu.newbridge.main.home.model.HomeFlowModel;
import com.baidu.newbridge.main.home.view.hot.view.LoadFinishHeadView;
import com.baidu.newbridge.net.AQCBaseListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description: 首页-热门
 */
public class HomeHotView extends BaseView implements HeaderScrollHelper.ScrollableContainer {

    /**
     * Header shown when a load finishes. It reports the number of items received, or the error
     * text.
     */
    public LoadFinishHeadView loadFinishHeadView;
    public HomeFlowRequest flowRequester;
    public PageListView pageListView;
    public HomeFlowListAdapter flowAdapter;

    public HomeHotView(@NonNull Context context) {
        super(context);
        new HashMap<>();
        new HashMap<>();
    }

    public HomeHotView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        new HashMap<>();
        new HashMap<>();
    }

    public HomeHotView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new HashMap<>();
        new HashMap<>();
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.include_page_listview;
    }

    @Override
    public void init(Context context) {
        // loadFinishHeadView is assigned before start() so that a page callback never finds it
        // null.
        flowRequester = new HomeFlowRequest(context);
        pageListView = findViewById(R.id.home_hot_list);
        loadFinishHeadView = new LoadFinishHeadView(context);
        pageListView.addCustomFinishHeadView(loadFinishHeadView);
        pageListView.setAppendTop(true);
        pageListView.setShowAllLoad(false);
        pageListView.setEnableRefresh(true);
        pageListView.setPageListAdapter(new FlowPageAdapter());
        pageListView.setFinishDuration(800);
        pageListView.start();
        pageListView.getListView().setOnTouchListener(Entrance.getListener());
    }

    /**
     * 刷新页面
     */
    public void autoRefresh() {
        // Guards calls made before init() has run, while pageListView is still null.
        if (pageListView != null) {
            pageListView.autoRefresh();
        }
    }

    /**
     * Connects PageListView paging to requestFlow. The adapter it creates is also kept in
     * flowAdapter.
     */
    public class FlowPageAdapter implements PageListSource<HomeFlowItemModel> {
        @Override
        public void requestPageData(int page, final PageLoadCallback loader) {
            requestFlow(page, loader);
        }

        @Override
        public PageItemAdapter<HomeFlowItemModel> createAdapter(List<HomeFlowItemModel> items) {
            // Replaced each time the list asks for a new adapter, so flowAdapter always points to
            // the latest one.
            flowAdapter = new HomeFlowListAdapter(getContext(), items);
            return flowAdapter;
        }

    }

    /**
     * Loads one page of the hot feed. The page number is not sent with the request; it only
     * decides whether HomeFlowManager is notified.
     */
    public final void requestFlow(final int page, final PageLoadCallback loader) {
        flowRequester.requestHotFlow(new Callback<ArrayList<HomeFlowItemModel>>() {
            @Override
            public void onFail(int errorNo, String errorMsg) {
                // The list is told of the failure first, then the header shows the message.
                loader.onLoadFail(errorNo, errorMsg);
                loadFinishHeadView.showError(errorMsg);
            }

            @Override
            public void onSuccess(ArrayList<HomeFlowItemModel> list) {
                // ListUtils.isEmpty guards list.size(), so an empty result shows a count of 0.
                if (ListUtil.isEmpty(list)) {
                    loadFinishHeadView.showFinish(0);
                } else {
                    loadFinishHeadView.showFinish(list.size());
                }
                // An empty list is still delivered as a success, not as a failure.
                AQCBaseListModel<HomeFlowItemModel> homeModel = new HomeFlowModel();
                homeModel.setList(list);
                loader.onLoadSuccess(homeModel);
                // Only pages numbered 2 and above notify HomeFlowManager; pages below 2 do not.
                if (page >= 2) {
                    HomeFlowManager.getInstance().onPageLoaded();
                }
            }
        });
    }

    @Override
    public View getScrollableView() {
        // Requires init() to have run first, otherwise pageListView is null.
        return pageListView.getListView();
    }
}
