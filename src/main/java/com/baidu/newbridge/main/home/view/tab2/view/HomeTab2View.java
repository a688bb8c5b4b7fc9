/*
 * Shows a paged, pull-to-refresh list of dynamic items loaded page by page through
 * HomeRequest.monitorDynamic. init finds the PageListView, attaches a finish header and hands the
 * list a ListAdapter, which builds the HomeTab2Adapter when the list asks for one and sends each
 * page request to getHomeHot. Each response goes both to the list's OnPageDataListener and to the
 * finish header, and a successful first page also notifies the optional RefreshListener.
 * refreshData decides between a first load and a forced refresh by whether the adapter exists and
 * holds items.
 */
package com.baidu.newbridge.main.home.view.tab2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.abymg.Entrance;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.newbridge.main.home.request.HomeRequest;
import com.baidu.newbridge.main.home.view.hot.view.LoadFinishHeadView;
import com.baidu.newbridge.main.home.view.tab2.adapter.HomeTab2Adapter;
import com.baidu.newbridge.main.home.view.tab2.model.HomeTab2ItemModel;
import com.baidu.newbridge.main.home.view.tab2.model.HomeTab2Model;
import com.baidu.newbridge.main.home.view.viewpager.HeaderScrollHelper;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class HomeTab2View extends BaseView implements HeaderScrollHelper.ScrollableContainer {

    public static final String TAG = "HomeTab2View";
    /**
     * Stays null until the list calls ListAdapter.createAdapter, so refreshData and
     * onDetachedFromWindow both check it before use.
     */
    public HomeTab2Adapter homeTab2Adapter;
    public PageListView pageListView;
    public HomeRequest request;
    public LoadFinishHeadView loadFinishHeadView;
    /**
     * Optional; getHomeHot checks it for null before calling it on a page-one success.
     */
    public RefreshListener refreshListener;

    public HomeTab2View(@NonNull Context context) {
        super(context);
    }

    public HomeTab2View(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeTab2View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_home_tab_hot_layout;
    }

    @Override
    public View getScrollableView() {
        // Returns the inner list so the header scroll helper can read its scroll state; it relies
        // on init having set pageListView.
        return pageListView.getListView();
    }

    @Override
    public void init(Context context) {
        request = new HomeRequest(context);
        pageListView = findViewById(R.id.list_page_view);
        loadFinishHeadView = new LoadFinishHeadView(context);
        loadFinishHeadView.setFinishTip("刷新成功");
        pageListView.addCustomFinishHeadView(loadFinishHeadView);
        // Only the show-all-loaded flag, refresh, adapter and finish duration come after this; the
        // adapter is handed over last among the list settings, so the header and flags are already
        // set when paging begins.
        pageListView.setAppendTop(false);
        pageListView.setShowAllLoad(false);
        pageListView.setEnableRefresh(true);
        pageListView.setPageListAdapter(new ListAdapter());
        pageListView.setFinishDuration(800);
        pageListView.getListView().setOnTouchListener(Entrance.getListener());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The adapter may never have been built if the list never loaded, hence the null check
        // before onDestroy.
        if (homeTab2Adapter != null) {
            homeTab2Adapter.onDestroy();
        }
    }

    public void refreshData(boolean isForce) {
        // An absent or empty adapter means nothing has loaded yet, so start() runs the first load
        // whatever isForce is; with items, only isForce true triggers autoRefresh, and isForce
        // false does nothing.
        if (homeTab2Adapter == null || homeTab2Adapter.getCount() == 0) {
            if (pageListView != null) {
                pageListView.start();
            }
        } else {
            if (isForce && pageListView != null) {
                pageListView.autoRefresh();
            }
        }
    }

    /**
     * 请求动态信息
     */
    private void getHomeHot(int page, final OnPageDataListener listener) {
        request.monitorDynamic(page, new NetworkRequestCallBack<HomeTab2Model>() {
            @Override
            public void onFail(int errNo, String msg) {
                // The base callback runs first, then the list is told of the failure and the
                // header shows the returned message.
                super.onFail(errNo, msg);
                listener.onFail(errNo, msg);
                loadFinishHeadView.showError(msg);
            }

            @Override
            public void onSuccess(HomeTab2Model data) {
                // The header is marked finished before the list gets the data; only page 1 fires
                // onRefresh, so a page-2 success leaves the listener untouched.
                loadFinishHeadView.showFinish(0);
                listener.onSuccess(data);
                if (page == 1 && refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }
        });
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public interface RefreshListener {

        void onRefresh();
    }

    public class ListAdapter implements IPageListAdapter<HomeTab2ItemModel> {

        @Override
        public BridgeBaseAdapter<HomeTab2ItemModel> createAdapter(List<HomeTab2ItemModel> datas) {
            // Kept in the outer field so refreshData can test its item count and
            // onDetachedFromWindow can release it.
            homeTab2Adapter = new HomeTab2Adapter(getContext(), datas);
            return homeTab2Adapter;
        }

        @Override
        public void requestPageData(int page, OnPageDataListener listener) {
            getHomeHot(page, listener);
            // Runs right after the request is issued, only for page 1 and only once an adapter
            // exists, so the very first load never reaches it.
            if (page == 1 && homeTab2Adapter != null) {
                homeTab2Adapter.refreshData();
            }
        }
    }

}
