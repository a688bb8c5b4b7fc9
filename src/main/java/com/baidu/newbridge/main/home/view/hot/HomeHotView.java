/*
 * Shows a paged, pull-to-refresh list of HomeFlowItemModel items and exposes its inner ListView to
 * HeaderScrollHelper as the scrollable view. init wires a PageListView to FlowPageAdapter.
 * FlowPageAdapter forwards each page request to requestFlow, which fetches data through
 * HomeRequest and hands the result to the page loader wrapped in a HomeFlowModel. After every
 * load, LoadFinishHeadView shows either the number of items received or the error message. The
 * fields are only assigned in init, so autoRefresh and getScrollableView depend on init having run
 * first.
 */
package com.baidu.newbridge.main.home.view.hot;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.abymg.Entrance;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.newbridge.main.home.request.HomeRequest;
import com.baidu.newbridge.main.home.view.hot.adapter.HomeFlowAdapter;
import com.baidu.newbridge.utils.dialog.NotificationDialogManger;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.crm.utils.ListUtil;
import com.baidu.xin.aiqicha.R;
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
     * Header attached to the list in init; requestFlow reports each load's item count or error
     * message to it.
     */
    public LoadFinishHeadView loadFinishHeadView;
    /**
     * Created in init and used by every requestFlow call.
     */
    public HomeRequest flowRequester;
    public PageListView pageListView;
    /**
     * Replaced each time PageListView asks FlowPageAdapter for a new adapter.
     */
    public HomeFlowAdapter flowAdapter;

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
        // The requester and header are created before the adapter is attached and start() is
        // called, because requestFlow reads both fields.
        flowRequester = new HomeRequest(context);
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
        // pageListView is null until init runs, so a call made earlier does nothing.
        if (pageListView != null) {
            pageListView.autoRefresh();
        }
    }

    /**
     * Bridges PageListView's paging callbacks to this view: data requests go to requestFlow and
     * adapter creation is stored in flowAdapter.
     */
    public class FlowPageAdapter implements IPageListAdapter<HomeFlowItemModel> {
        @Override
        public void requestPageData(int page, final OnPageDataListener<HomeFlowItemModel> loader) {
            requestFlow(page, loader);
        }

        @Override
        public BridgeBaseAdapter<HomeFlowItemModel> createAdapter(List<HomeFlowItemModel> items) {
            flowAdapter = new HomeFlowAdapter(getContext(), items, false);
            return flowAdapter;
        }

    }

    /**
     * Loads one page of the hot feed. The page number is not sent with the request; it only
     * decides whether the feed notification dialog opens.
     */
    public final void requestFlow(final int page, final OnPageDataListener<HomeFlowItemModel> loader) {
        flowRequester.requestFlowData(new NetworkRequestCallBack<ArrayList<HomeFlowItemModel>>() {
            @Override
            public void onFail(int errorNo, String errorMsg) {
                // The loader is told of the failure first, then the header shows the same message.
                loader.onFail(errorNo, errorMsg);
                loadFinishHeadView.showError(errorMsg);
            }

            @Override
            public void onSuccess(ArrayList<HomeFlowItemModel> list) {
                // A null or empty list reports 0; for example, a page of 12 items calls
                // showFinish(12).
                if (ListUtil.isEmpty(list)) {
                    loadFinishHeadView.showFinish(0);
                } else {
                    loadFinishHeadView.showFinish(list.size());
                }
                // The list is wrapped in a HomeFlowModel so the loader receives an
                // AQCBaseListModel; a null list is passed through setList unchanged.
                AQCBaseListModel<HomeFlowItemModel> homeModel = new HomeFlowModel();
                homeModel.setList(list);
                loader.onSuccess(homeModel);
                // Only pages numbered 2 and above open the feed notification dialog; pages below 2 do not.
                if (page >= 2) {
                    NotificationDialogManger.getInstance().openFeed();
                }
            }
        });
    }

    @Override
    public View getScrollableView() {
        // pageListView is assigned in init, so this requires init to have run.
        return pageListView.getListView();
    }
}
