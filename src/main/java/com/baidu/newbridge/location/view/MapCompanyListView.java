/*
 * A white vertical list view that shows paged company entries and hands each page fetch to an
 * outside GetDataFromServiceListener. startRequestData installs the inner ListAdapter on the
 * PageListView and starts paging. PageListView then calls requestPageData, which stores the page
 * number and that page's OnPageDataListener. The host later reports back through
 * setPageListSuccess or setPageListFail, which route the result to the stored listener. After a
 * success that carries a forward limit, a footer is shown and further paging is stopped; any
 * footer state change reloads the current page. Touches are also watched, and on release the
 * vertical drag distance is reported to a ScrollListener.
 */
package com.baidu.newbridge.location.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.newbridge.location.adapter.MapCompanyListAdapter;
import com.baidu.newbridge.location.model.MapRangeModel;
import com.baidu.newbridge.search.normal.view.footer.SearchFooterView;
import com.baidu.ufosdk.R;

import java.util.List;

public class MapCompanyListView extends BaseLinearView {
    public static final String TAG = "MapCompanyListView";

    public PageListView pageListView;
    /**
     * Last page number asked for by PageListView. It starts at 1 and is overwritten on every
     * requestPageData.
     */
    public int currentPage = 1;

    public MapCompanyListAdapter mapCompanyListAdapter;
    /**
     * Callback from the most recent requestPageData. Success and failure results go only to it,
     * and any result that arrives before the first request is dropped.
     */
    public OnPageDataListener pageDataListener;

    /**
     * Created once by startRequestData; a non-null value means the adapter is already installed on
     * the list.
     */
    public ListAdapter adapter;
    public SearchFooterView footView;
    public PullOutListener pullOutListener;

    public ScrollListener scrollListener;

    /**
     * Y of the last ACTION_DOWN and Y of the latest ACTION_MOVE; their difference is reported on
     * ACTION_UP.
     */
    public float posY;
    public float currentPosY;

    public GetDataFromServiceListener serviceListener;

    /**
     * Hook that fetches one page. The host must answer through setPageListSuccess or
     * setPageListFail, or the stored pageDataListener is never called.
     */
    public interface GetDataFromServiceListener {
        void getDataFromService(int curPage);
    }

    public MapCompanyListView(@NonNull Context context) {
        super(context);
    }

    public MapCompanyListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MapCompanyListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.layout_map_company_list;
    }

    @Override
    public void init(Context context) {
        setBackgroundColor(getResources().getColor(R.color.white));
        pageListView = findViewById(com.baidu.xin.aiqicha.R.id.map_company_list_view);
        pageListView.setEmpty(context.getString(com.baidu.xin.aiqicha.R.string.not_found),
                context.getString(com.baidu.xin.aiqicha.R.string.retry_search));
        pageListView.getListView().setBackTopView(findViewById(com.baidu.crm.splash.R.id.backTop),
                2, -2500, 500);
        pageListView.setOnClickListener(MapCompanyListView::ignoreClick);
        initFooterView();
    }

    /**
     * 初始化FootView
     */
    private void initFooterView() {
        footView = new SearchFooterView(getContext());
        // Stays hidden until checkCount finds a forward limit in a successful response.
        footView.setVisibility(GONE);
        footView.setOnUserStateChangeListener(this::onFooterReload);
        pageListView.addFootView(footView);
    }

    // Any footer state change reloads the current page
    private void onFooterReload(int curPage) {
        footView.setVisibility(View.GONE);
        // Clearing load-all and re-enabling the next page undoes what checkCount set, so
        // loadCurPage can request the page again through requestPageData.
        pageListView.setLoadAll(false);
        pageListView.setNextPage(true);
        pageListView.loadCurPage();
    }

    public PageListView getPageListView() {
        return pageListView;
    }

    /**
     * 判断FootView是否显示
     */
    public boolean isFootViewVisible() {
        // footView is only assigned in initFooterView, so this call depends on init having run.
        return footView.getVisibility() == View.VISIBLE;
    }

    public class ListAdapter implements IPageListAdapter<MapRangeModel.ListBean> {

        private ListAdapter() {
        }

        @Override
        public BridgeBaseAdapter<MapRangeModel.ListBean> createAdapter(List<MapRangeModel.ListBean> data) {
            // Kept in the outer field so checkCount can read how many items are loaded.
            mapCompanyListAdapter =
                    new MapCompanyListAdapter(pageListView.getContext(), data);
            return mapCompanyListAdapter;
        }

        @Override
        public void requestPageData(int page, OnPageDataListener pageDataListener) {
            currentPage = page;
            // The outer class is named because the parameter hides the field. Later success and
            // failure calls report to this stored listener.
            MapCompanyListView.this.pageDataListener = pageDataListener;
            getDataFromService(page);
        }
    }

    /**
     * 页面数据加载失败
     */
    public void setPageListFail(String errMsg) {
        if (pageDataListener != null) {
            // The error code is always -1, and the caller's message is passed through unchanged.
            pageDataListener.onFail(-1, errMsg);
        }
    }

    /**
     * 页面数据加载成功
     */
    public void setPageListSuccess(MapRangeModel data) {
        if (pageDataListener != null) {
            if (data != null) {
                pageDataListener.onSuccess(data);
                // Called after onSuccess, so the item count it reads is taken once the listener
                // has handled the new page.
                checkCount(data);
            } else {
                // A null response counts as a failure, with a fixed message and code -1.
                pageDataListener.onFail(-1, "获取数据失败");
            }
        }
    }

    /**
     * Paging stops only when an adapter exists and the response has a forward limit. In that case
     * the footer shows the limit with the current item count, for example a limit present with 10
     * items loaded gives a visible footer and setNextPage(false). Otherwise the footer is hidden
     * and paging goes on.
     */
    private void checkCount(MapRangeModel data) {
        if (mapCompanyListAdapter != null && data.getLimitForward() != null) {
            footView.setMapData(data.getLimitForward(), mapCompanyListAdapter.getCount());
            footView.setVisibility(View.VISIBLE);
            pageListView.setNextPage(false);
        } else {
            footView.setVisibility(View.GONE);
            pageListView.setNextPage(true);
        }
    }

    /**
     * 开始加载数据
     */
    public void startRequestData() {
        // Repeated calls reuse the installed adapter, but each call still restarts paging through
        // start().
        if (adapter == null) {
            adapter = new ListAdapter();
            pageListView.setPageListAdapter(adapter);
        }
        pageListView.start();
    }

    public void setServiceListener(MapCompanyListView.GetDataFromServiceListener serviceListener) {
        this.serviceListener = serviceListener;
    }

    private void getDataFromService(int currentPage) {
        // With no service listener set, the request is dropped and nothing reports back to
        // pageDataListener.
        if (serviceListener != null) {
            serviceListener.getDataFromService(currentPage);
        }
    }

    public void onDestroy() {
        // The null check allows onDestroy to run before init has created the footer.
        if (footView != null) {
            footView.onDestroy();
        }
    }

    // Consumes clicks on the list without doing anything
    private static void ignoreClick(View view) {

    }

    public void setPullOutListener(PullOutListener pullOutListener) {
        this.pullOutListener = pullOutListener;
    }

    public void setScrollListener(MapCompanyListView.ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                posY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                currentPosY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // A downward finger move gives a positive dy: down at 300 with the last move at
                // 420 gives 120. currentPosY is not reset on ACTION_DOWN, so a release with no
                // move uses the value left by the previous gesture.
                float dy = currentPosY - posY;
                if (scrollListener != null) {
                    scrollListener.scrollListener(dy);
                }
                break;

            default:
                break;
        }
        // Every action reaches this line, so the tracking never stops child views from handling
        // touches.
        return super.dispatchTouchEvent(ev);
    }

    public interface ScrollListener {
        /**
         * @param dy Y轴移动的距离
         */
        void scrollListener(float dy);
    }

    public interface PullOutListener {

        void onPullOutListener(View view);
    }

}
