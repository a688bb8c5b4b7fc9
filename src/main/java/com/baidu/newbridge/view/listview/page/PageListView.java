/*
 * A paged list inside a refresh layout, with a scrolling list and a status view stacked over it
 * for the loading, empty and error states. Pages come from a pluggable IPageListAdapter. start,
 * autoStart and a refresh request page 1, while the list's scroll callback and its footer retry
 * ask for the next page. Each reply arrives at an OnPageDataListener. On success it shows the
 * status, replaces or appends the data and decides whether everything is loaded. On failure it
 * rolls back the page number and shows an error. The fields currentPage, isLoading, isAll and
 * isLocal carry the paging state between these calls.
 */
package com.baidu.newbridge.view.listview.page;

import com.baidu.crm.customui.listview.page.IPageModel;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.common.BaseListAdapter;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.view.PageLoadingView;
import com.baidu.newbridge.view.listview.OnListEventListener;
import com.baidu.newbridge.view.listview.ScrollListView;
import com.baidu.xin.aiqicha.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.header.CustomerRefreshFooter;
import com.scwang.smart.refresh.layout.header.CustomerRefreshHead;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页加载列表，包括空页面，错误页面加载中页面
 */
public class PageListView extends SmartRefreshLayout {

    /**
     * Page numbers start at 1. Requesting this page clears isAll, and a successful reply to it
     * clears dataList.
     */
    public static final int FIRST_PAGE = 1;
    // 加载更多列表
    private ScrollListView listView;
    // 当前页
    private int currentPage;
    // 是否允许加载下一页
    private boolean nextPage = true;
    // 加载中按钮是否显示
    private boolean showLoading = true;
    // 错误按钮是否显示
    private boolean showError = true;
    // 空显示
    private boolean showEmpty = true;
    // 全部加载完时是否展示提示
    private boolean showAllLoad = true;
    // 是否已初始化
    private boolean isStart;
    // 是否以返回数据中的页码重置当前页
    private boolean isResetPage = false;
    // 当前页是否正在加载中
    private boolean isLoading = false;
    // 数据adapter
    private BaseListAdapter dataAdapter;
    // 数据list
    private List<Object> dataList = new ArrayList<>();
    // 分页数据接口实现
    private IPageListAdapter pageListAdapter;
    // 默认空状态文字
    private String defaultEmptyMsg1, defaultEmptyMsg2;
    // 空状态按钮文字
    private String emptyBtnText;
    // 分页管理view
    private PageLoadingView pageLoadingView;
    // 默认全部加载完提示
    private String defaultNotMoreMsg = "到底了，没有更多内容了";
    // 点击重试监听器
    private OnClickListener onErrorClickListener;
    // 是否全部加载完成
    private boolean isAll;
    // 当前是否是本地缓存
    private boolean isLocal;
    // 最大数量设置
    private int maxListSize = 0;
    // 达到最大数量监听器
    private OnMaxSizeListener onMaxSizeListener;
    // 列表事件监听实现
    private OnListEventListener onListEventListener;

    /**
     * Both constructors run init, so listView and pageLoadingView are set once construction ends.
     */
    public PageListView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PageListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    // 设置最大数量
    public void setMaxListSize(int maxListSize) {
        // 0 means no limit. Otherwise loadData stops requesting pages after page 1 once the
        // adapter holds at least this many rows.
        this.maxListSize = maxListSize;
    }

    // 设置分页数据接口实现
    public void setPageListAdapter(IPageListAdapter pageListAdapter) {
        this.pageListAdapter = pageListAdapter;
    }

    public boolean isNextPage() {
        return nextPage;
    }

    public void setNextPage(boolean nextPage) {
        this.nextPage = nextPage;
        // Turning paging off also hides the bottom loading footer. Turning it back on does not
        // show the footer again.
        if (!nextPage) {
            listView.hindLoadingView();
        }
    }

    public void hindBottomLoading() {
        listView.hindLoadingView();
    }

    // 设置空状态点击事件
    public void setEmptyBtnTextAndClick(String emptyBtnText, OnClickListener onClickListener) {
        // The listener goes straight to the status view. The text is only stored here and is
        // passed on when showEmptyView runs.
        this.pageLoadingView.setOnEmptyClickListener(onClickListener);
        this.emptyBtnText = emptyBtnText;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public boolean isShowError() {
        return showError;
    }

    public void setShowError(boolean showError) {
        this.showError = showError;
    }

    public boolean isShowEmpty() {
        return showEmpty;
    }

    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }

    public boolean isShowAllLoad() {
        return showAllLoad;
    }

    // 设置全部加载完时显示
    public void setShowAllLoad(boolean showAllLoad) {
        this.showAllLoad = showAllLoad;
    }

    public ScrollListView getListView() {
        return listView;
    }

    public void setOnErrorClickListener(OnClickListener onErrorClickListener) {
        this.onErrorClickListener = onErrorClickListener;
    }

    public void setOnMaxSizeListener(OnMaxSizeListener onMaxSizeListener) {
        this.onMaxSizeListener = onMaxSizeListener;
    }

    protected void init(Context context) {
        // The status view is added to the frame after the list, so it is drawn over the list. The
        // frame then becomes the refresh content.
        initRefresh();
        // 容器
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 列表
        listView = new ScrollListView(context);
        //去掉分割线
        listView.setDividerHeight(0);
        listView.setDivider(null);
        listView.setSelector(getResources().getDrawable(R.color.transparent));
        listView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The list's scroll callback drives loadNextPage, whose guards drop the call while a page
        // is loading or after all data is in.
        listView.setListScrollListener(() -> loadNextPage());
        listView.setOnErrorClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Tapping the footer error retries the next page. onFail has already moved
                // currentPage back, so the same page number is requested again.
                loadNextPage();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        frameLayout.addView(listView);
        // 页面管理view，空状态、加载中和错误展示
        pageLoadingView = new PageLoadingView(context);
        pageLoadingView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pageLoadingView.setEmptyImage(R.drawable.home_list_empty, ScreenUtil.dip2px(200.0F), ScreenUtil.dip2px(112.0F));
        pageLoadingView.setOnErrorViewClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A tap on the full-page error view reloads from page 1 before the caller's own
                // listener runs.
                start();
                if (onErrorClickListener != null) {
                    onErrorClickListener.onClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        frameLayout.addView(pageLoadingView);
        setRefreshContent(frameLayout);
    }

    private void initRefresh() {
        // Both refresh and load-more of the layout start disabled. Further pages are driven by the
        // list's own callback instead.
        setEnableRefresh(false);
        setEnableLoadMore(false);
        setRefreshHeader(new CustomerRefreshHead(getContext(), null, 0));
        setRefreshFooter(new CustomerRefreshFooter(getContext(), null, 0));
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh reloads page 1 with flush set, and with hiddenLoad set so no loading
                // view is shown. Both callbacks call finishRefresh to end the refresh.
                loadData(FIRST_PAGE, true, true);
            }
        });
    }

    public void setLoadingImg(int id) {
        pageLoadingView.setLoadingImg(id);
    }

    /**
     * 初始化首页
     */
    public void start() {
        // Sets isStart so later autoStart calls do nothing. start itself reloads page 1 every time
        // it is called.
        isStart = true;
        loadData(FIRST_PAGE, true, false);
    }

    /**
     * 未启动时自动加载首页
     */
    public void autoStart() {
        // autoStart loads page 1 only if start was never called. It does not set isStart itself,
        // so each autoStart call before start triggers another load.
        if (isStart) {
            return;
        }
        loadData(FIRST_PAGE, true, false);
    }

    /**
     * 加载下一页
     */
    public void loadNextPage() {
        // Three guards apply: paging is off, all data is loaded, or a request is in flight.
        // Example: with currentPage 2 and no guard set, currentPage becomes 3 before the request,
        // and onFail moves it back to 2.
        if (!nextPage || isAll || isLoading) {
            return;
        }
        currentPage++;
        loadData(currentPage, false, false);
    }

    /**
     * 加载数据
     *
     * @param page       请求页数
     * @param flush      是否为刷新，刷新失败时不回退页码
     * @param hiddenLoad 是否隐藏加载中提示
     */
    private void loadData(final int page, final boolean flush, final boolean hiddenLoad) {
        // Page 1 clears isAll so a reload can page again. A later page is dropped once the limit
        // is reached: with maxListSize 50 and 50 rows, no request is made.
        if (page == FIRST_PAGE) {
            isAll = false;
        } else if (maxListSize != 0 && dataAdapter != null && dataAdapter.getCount() >= maxListSize) {
            return;
        }
        currentPage = page;
        // Without a page source, the list is hidden and the empty state is shown, and no request
        // is made.
        if (pageListAdapter == null) {
            listView.setVisibility(INVISIBLE);
            showEmptyView();
            return;
        }
        // Page 1 shows the full-page loading view. Later pages show the loading footer inside the
        // list. If hiddenLoad is set or showLoading is off, only the footer is hidden.
        if (page == FIRST_PAGE && showLoading && !hiddenLoad) {
            pageLoadingView.showLoadingView();
            setVisibility(VISIBLE);
        } else if (showLoading && !hiddenLoad) {
            listView.showLoadingView();
            setVisibility(VISIBLE);
        } else {
            listView.hindLoadingView();
        }
        // isLoading blocks loadNextPage until one of the two callbacks clears it.
        isLoading = true;
        pageListAdapter.requestPageData(page, new OnPageDataListener() {
            @Override
            public void onSuccess(IPageModel model) {
                finishRefresh();
                isLoading = false;
                // A null model is handled as a failure with code -1. That path also runs the page
                // rollback.
                if (model == null) {
                    onFail(-1, "服务异常");
                    return;
                }
                // Only when isResetPage is set and the reply carries a nonzero page does that page
                // replace currentPage.
                if (model.getCurrentPage() != 0 && isResetPage) {
                    // 更新当前页
                    currentPage = model.getCurrentPage();
                }
                // An empty reply on page 1 shows the empty state. An empty reply on a later page
                // marks everything as loaded.
                if (ListUtil.isEmpty(model.getPageDataList())) {
                    // 加载数据为空
                    showEmptyView(page);
                } else {
                    // 有数据，展示列表
                    showSuccessView();
                    // 刷新数据
                    setData(model, page);
                    // 首页需要定位在最上方
                    if (page == FIRST_PAGE && !isLocal) {
                        // Page 1 scrolls back to the top, except for the first network reply after
                        // cached data was shown, so the cached scroll position is kept.
                        listView.setSelection(0);
                    }
                    // 总数不大于已加载数量，或后台标记已全部加载，展示全部加载完
                    if (dataAdapter != null && ((model.getAllListCount() != 0 && model.getAllListCount() <= dataAdapter.getCount()) || model.isPageLoadAll())) {
                        // Example: allListCount 45 with 45 rows in the adapter shows the end
                        // footer. An allListCount of 0 counts as unknown, so only isPageLoadAll
                        // can end paging.
                        showNotMoreView();
                    }
                }
                // isLocal is cleared after the first reply, so cached data only affects that one
                // reply.
                isLocal = false;
            }

            @Override
            public void onFail(int code, String... errorMsg) {
                finishRefresh();
                // 加载下一页失败时回退页码
                if (!flush && currentPage > 1) {
                    // Only next-page loads roll back, because flush is true for the page 1 loads.
                    // Example: if page 3 fails, currentPage returns to 2, so the next attempt asks
                    // for page 3 again.
                    currentPage--;
                }
                isLoading = false;
                // When cached data is showing and page 1 fails, the cached list stays and no error
                // replaces it.
                if (!isLocal || page != FIRST_PAGE) {
                    showError(page, errorMsg);
                }
                isLocal = false;
            }
        });
    }

    /**
     * 展示错误view
     */
    private void showError(int page, String... errorMsg) {
        // 首页失败，展示错误页
        if (page == 1) {
            // A page 1 failure hides the list and, if errors are enabled, shows the full error
            // view. A later page failure keeps the list and puts a tap-to-retry footer under it.
            listView.setVisibility(INVISIBLE);
            if (showError) {
                pageLoadingView.showErrorView(errorMsg);
            }
        } else {
            // 下一页失败，在列表底部展示错误
            pageLoadingView.setViewGone();
            if (showError) {
                listView.showErrorView("点击加载更多");
            }
        }
    }

    /**
     * 展示空views
     *
     * @param page
     */
    private void showEmptyView(int page) {
        // Any empty reply sets isAll, which blocks loadNextPage until page 1 is requested again.
        isAll = true;
        if (page == FIRST_PAGE) {
            // 只针对首页
            if (showEmpty) {
                // With the empty state on, the list is hidden behind it. With it off, the list
                // stays visible but holds no rows, either by clearing the adapter or by building
                // one.
                listView.setVisibility(INVISIBLE);
            } else {
                if (dataAdapter != null) {
                    // 不展示空状态时，清空列表
                    dataAdapter.clearData();
                    listView.setVisibility(VISIBLE);
                } else {
                    setAdapter();
                    listView.setVisibility(VISIBLE);
                }
            }
            showEmptyView();
        } else {
            // 下一页为空，展示全部加载完
            showNotMoreView();
        }
    }

    /**
     * 显示全部加载完了
     */
    public void showNotMoreView() {
        // Can also be called from outside to end paging. isAll stays set until page 1 is requested
        // again.
        isAll = true;
        pageLoadingView.setViewGone();
        if (showAllLoad) {
            listView.showLoadAllDataView(defaultNotMoreMsg);
        } else {
            listView.hindLoadingView();
        }
    }

    /**
     * 显示正常加载页面
     */
    private void showSuccessView() {
        // Makes both the list and this layout visible and hides the status view. The footer then
        // shows its success state, or stays hidden when showLoading is off.
        listView.setVisibility(VISIBLE);
        pageLoadingView.setViewGone();
        setVisibility(VISIBLE);
        // 重新显示列表
        if (showLoading) {
            listView.showSuccess();
        } else {
            listView.hindLoadingView();
        }
    }

    /**
     * 刷新设置列表数据
     *
     * @param model
     * @param page  当前页
     */
    private void setData(IPageModel model, int page) {
        // Page 1 empties dataList before the new rows are added.
        if (page == FIRST_PAGE) {
            dataList.clear();
        }
        if (dataAdapter == null) {
            // The first page with data fills dataList and builds the adapter over it. Later pages
            // go through appendData on the existing adapter.
            dataList.addAll(model.getPageDataList());
            setAdapter();
        } else {
            dataAdapter.appendData(model.getPageDataList());
        }
        // The listener fires on every page that leaves the row count at or above the limit, not
        // just the first.
        if (maxListSize != 0 && dataAdapter.getCount() >= maxListSize && onMaxSizeListener != null) {
            onMaxSizeListener.onMaxSize(dataAdapter.getCount());
        }
    }

    /**
     * 创建adapter，并设置到列表中
     */
    private void setAdapter() {
        // Needs pageListAdapter to be set. The adapter it returns is built over the shared
        // dataList.
        dataAdapter = pageListAdapter.createAdapter(dataList);
        listView.setAdapter(dataAdapter);
    }

    /**
     * 设置本地数据
     *
     * @param model
     */
    public void setLocalData(IPageModel model) {
        // Cached data is shown as page 1, and only when it is non-empty. isLocal then makes the
        // next page 1 reply skip the scroll to the top and keeps a page 1 error from replacing the
        // cached list.
        if (model == null || ListUtil.isEmpty(model.getPageDataList())) {
            return;
        }
        //设置本地缓存
        isLocal = true;
        showSuccessView();
        setData(model, 1);
    }

    /**
     * 设置空状态显示
     *
     * @param msg1 大文字内容
     * @param msg2 小文字内容
     */
    public void setEmpty(String msg1, String msg2) {
        this.defaultEmptyMsg1 = msg1;
        this.defaultEmptyMsg2 = msg2;
    }

    /**
     * 设置头部view
     *
     * @param headView 头部内容
     */
    public void addHeadView(View headView) {
        if (listView == null) {
            return;
        }
        listView.addHeaderView(headView);
    }

    /**
     * 添加底部内容
     *
     * @param footView 底部内容
     */
    public void addFootView(View footView) {
        if (listView == null) {
            return;
        }
        listView.addFooterLayoutView(footView);
    }

    /**
     * 添加底部内容（加载中之前）
     *
     * @param footView 底部内容
     */
    public void addFootViewBeforeLoading(View footView) {
        if (listView == null) {
            return;
        }
        listView.addFooterLayoutViewBeforeLoading(footView);
    }

    /**
     * 删除底部内容
     *
     * @param footView 底部view
     */
    public void removeFootView(View footView) {
        if (listView == null) {
            return;
        }
        listView.removeFooterLayoutView(footView);
    }

    /**
     * 设置列表事件监听器
     */
    public void setOnListEventListener(OnListEventListener onListEventListener) {
        if (listView == null) {
            return;
        }
        listView.setOnListEventListener(onListEventListener);
    }

    public void showEmptyView() {
        if (showEmpty) {
            // Uses the texts stored by setEmpty and setEmptyBtnTextAndClick. With showEmpty off,
            // the status view is simply hidden.
            pageLoadingView.showEmptyBlackView(defaultEmptyMsg1, defaultEmptyMsg2, emptyBtnText);
        } else {
            pageLoadingView.setViewGone();
        }
    }

    /**
     * 设置空状态图片
     *
     * @param imgId  图片id
     * @param width  图片宽度
     * @param height 图片高度
     */
    public void setEmptyImage(int imgId, int width, int height) {
        pageLoadingView.setEmptyImage(imgId, width, height);
    }


}
