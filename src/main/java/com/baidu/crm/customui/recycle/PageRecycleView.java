/*
 * Stacks a refreshable list under a full-screen loading, empty and error view, and loads data into
 * the list one page at a time through an IPageRecycleAdapter. Start, autoStart, pull-to-refresh,
 * load-more and error-tap retries all go through loadData. loadData picks which loading indicator
 * to show, sets isLoading and asks the adapter for the page. Its callback then calls showError,
 * showEmptyView(page), or setData with showSuccessView. The shared fields currentPage, isLoading,
 * isAll and isLocal carry state between these steps and keep requests from overlapping.
 * setPageListAdapter must be called before any load, and a CompanyTask from createLoadTask is
 * completed when the next load ends.
 */
package com.baidu.crm.customui.recycle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.crm.customui.add.AddFrameLayout;
import com.baidu.crm.customui.listview.OnListEventListener;
import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.crm.customui.listview.page.OnListAdapterListener;
import com.baidu.crm.customui.listview.page.OnMaxSizeListener;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.listview.page.OnPageShowStateListener;
import com.baidu.crm.customui.loading.PageLoadingConfig;
import com.baidu.crm.customui.loading.PageLoadingView;
import com.baidu.crm.customui.loading.ViewLoadingConfig;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.company.CompanyTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装PageRecycleView，自动实现加载动画、分页加载、串行执行
 */
public class PageRecycleView extends AddFrameLayout {

    /**
     * Null until setAdapter runs on the first non-empty page, or on an empty first page when
     * showEmpty is off; several checks treat null the same as a list with no items.
     */
    public RecycleBaseAdapter dataAdapter;
    /**
     * 首页
     */
    public static final int FIRST_PAGE = 1;
    /**
     * 当前第几页
     */
    private int currentPage;
    /**
     * 总页数
     * 页面跳转使用
     */
    private int totalPage;
    /**
     * 页面布局
     */
    private PageLoadingView pageLoadingView;
    /**
     * 列表显示
     */
    private RefreashRecyclerView listView;

    /**
     * Passed to createAdapter when the adapter is built; after that, new pages reach the adapter
     * through addData, and this list is only cleared on a first page.
     */
    private List<Object> dataList = new ArrayList<>();
    /**
     * Supplies both the page data (requestPageData) and the adapter built over dataList
     * (createAdapter); with none set, loadData shows the empty state and stops.
     */
    private IPageRecycleAdapter pageListAdapter;
    /**
     * The caller's listener; the wrapper installed in setAdapter forwards to it after updating the
     * empty or success view.
     */
    private OnListAdapterListener onListAdapterListener;
    /**
     * 页面跳转接口
     */
    private OnPageChangeListener onPageChangeListener;
    /**
     * 空数据文案1
     */
    private String defaultEmptyMsg1;
    /**
     * 没有更多数据文案
     */
    private String defaultNotMoreMsg = "到底了，没有更多内容了";
    /**
     * 空数据文案2
     */
    private String defaultEmptyMsg2 = "这里空空如也…";
    /**
     * 空数据按钮文案
     */
    private String emptyBtnText;
    /**
     * 这个页模块最多展示x条数据
     */
    private int maxListSize;
    /**
     * 一页数据
     */
    private int pageSize;
    /**
     * 是否已经加载完
     */
    private boolean isAll;
    /**
     * 是否还有下一页
     */
    private boolean nextPage = true;
    /**
     * 是否显示加载状态
     */
    private boolean showLoading = true;
    /**
     * 是否显示出错界面
     */
    private boolean showError = true;
    /**
     * 是否显示空数据界面
     */
    private boolean showEmpty = true;
    /**
     * 是否展示“到底了，没有更多内容了”
     */
    private boolean showAllLoad = true;
    /**
     * 根据接口的return page重置page页码
     */
    private boolean isResetPage = false;
    /**
     * 是否隐藏主页面全屏的PageLoadingView
     */
    private boolean hidePageLoading;
    /**
     * 页面是否开始加载任务
     */
    private boolean isStart;
    /**
     * 加载成功后是否将列表移动到顶部
     */
    private boolean isScrollTopOnSuccess = true;
    /**
     * 非首次加载时也显示全屏加载和错误状态
     */
    private boolean notFirstLoadButShowError;
    /**
     * 是否已展示本地数据
     */
    private boolean isLocal;
    /**
     * 下拉是否是往上添加item
     */
    public boolean isAppendTop;
    /**
     * 父类控制加载更多逻辑
     */
    private boolean isControlByParent;
    /**
     * 下拉刷新等事件回调
     */
    private OnRefreshListener onRefreshListener;
    /**
     * 列表达到最大数量回调
     */
    private OnMaxSizeListener onMaxSizeListener;
    /**
     * 加载loading状态
     */
    public boolean isLoading;
    /**
     * 加载任务
     */
    private CompanyTask loadTask;
    /**
     * 错误状态点击事件
     */
    private View.OnClickListener onErrorClickListener;

    /**
     * Every constructor runs init, so listView and pageLoadingView exist before any setter;
     * several setters use them without a null check.
     */
    public PageRecycleView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PageRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PageRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Tapping the full-screen error view reloads from the first page through start(), which also
     * sets isStart so a later autoStart does nothing, and then notifies the caller's own listener.
     */
    private View createPageLoadingView(Context context) {
        pageLoadingView = new PageLoadingView(context);
        pageLoadingView.setOnErrorViewClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                start();
                if (onErrorClickListener != null) {
                    onErrorClickListener.onClick(v);
                }
            }

        });
        return pageLoadingView;
    }

    /**
     * The list starts with pull-to-refresh off and load-more on; setEnableRefresh turns refresh
     * on. Refresh, load-more and footer-error taps are routed back into this class's paging logic.
     */
    private View createRecycleView(Context context) {
        listView = new RefreashRecyclerView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setEnableRefresh(false);
        listView.setEnableLoadMore(true);
        listView.setOnRefreshListener(this::runRefresh);
        listView.setOnErrorClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With no items shown, the failed load was the first page, so it is asked for again.
                // Otherwise currentPage was rolled back, so this retry asks for the same page again.
                if (!isLoading && (dataAdapter == null || dataAdapter.getItemCount() == 0)) {
                    loadData(FIRST_PAGE, true, false);
                } else {
                    loadNextPage();
                }
            }

        });
        listView.setOnLoadMoreListener(this::runLoadNextPage);
        listView.setOnPageScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The cast relies on the LinearLayoutManager installed above.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null && pageSize > 0) {
                    int firstCompletelyVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // The page is estimated from the last visible position. For example, with
                    // pageSize 20 and position 45: 45 / 20 = 2, plus 1 gives page 3. That value is
                    // then capped at totalPage, so with totalPage left at 0 the reported page is
                    // 0.
                    int page = (firstCompletelyVisibleItemPosition / pageSize) + 1;
                    page = page > totalPage ? totalPage : page;
                    if (onPageChangeListener != null) {
                        onPageChangeListener.onPageChange(page, totalPage, newState);
                    }
                }
            }

            // Only the scroll-state change reports a page; plain scrolling adds nothing.
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

        });
        return listView;
    }

    /**
     * 内部下拉刷新
     */
    private void runRefresh() {
        // A refresh that arrives during a load only closes the pull header, so no second request
        // starts.
        if (isLoading) {
            listView.refreshEnd();
            return;
        }
        // In append-top mode a pull asks for currentPage + 1 without clearing (flush false,
        // isHeadRefresh true), and setData inserts the result at index 0. Otherwise the first page
        // is reloaded. The listener is told after the request has been issued.
        if (isAppendTop) {
            loadData(++currentPage, false, true);
        } else {
            loadData(PageRecycleView.FIRST_PAGE, true, true);
        }
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    /**
     * onLoadMore is reported even when the guards in loadNextPage skip the request.
     */
    private void runLoadNextPage() {
        loadNextPage();
        if (onRefreshListener != null) {
            onRefreshListener.onLoadMore();
        }
    }

    /**
     * Posted from showNotMoreView, so the footer loader is hidden after the current frame has been
     * handled.
     */
    private void runHideLoadingView() {
        listView.hindLoadingView();
    }

    /**
     * @param success 是否成功
     * @param error   错误信息
     */
    private void onTaskLoaded(boolean success, String error) {
        // The pending task is read, then reported as success or failure, then cleared. Each task
        // from createLoadTask therefore gets exactly one result, and the next createLoadTask
        // builds a new one. With no task pending this does nothing.
        CompanyTask task = loadTask;
        if (task == null) {
            return;
        }

        if (success) {
            task.onTaskSuccess();
        } else {
            task.onTaskFail(error);
        }

        loadTask = null;
    }

    /**
     * 设置列表数据
     * 下拉刷新时可往上添加item
     */
    private void setData(IPageModel loadData, int page, boolean isHeadRefresh) {
        // Only a first page empties dataList; later pages add to what is already shown.
        if (page == FIRST_PAGE) {
            dataList.clear();
        }

        if (dataAdapter == null) {
            dataList.addAll(loadData.getPageDataList());
            setAdapter();
        } else {
            // Items go to the top only for an append-top pull; a load-more in the same mode still
            // appends at the end.
            if (isAppendTop && isHeadRefresh) {
                dataAdapter.addData(loadData.getPageDataList(), 0);
                if (isScrollTopOnSuccess) {
                    listView.setSelection(0);
                }
            } else {
                dataAdapter.addData(loadData.getPageDataList());
            }
        }

        // A maxListSize of 0 means no limit. With 50, the listener fires once the adapter reports
        // 50 or more items, and loadData then refuses any later page.
        if (maxListSize != 0 && dataAdapter != null && dataAdapter.getCount() >= maxListSize) {
            if (onMaxSizeListener != null) {
                onMaxSizeListener.onMaxSize(dataAdapter.getCount());
            }
        }
    }

    /**
     * Sets isAll, so loadNextPage and loadCurPage stop. On the first page, with showEmpty on, the
     * list is hidden behind the empty view; with it off, the adapter is cleared or created so an
     * empty list stays visible. On later pages, an empty result means the end of the data. Under
     * parent control only isAll changes.
     */
    private void showEmptyView(int page) {
        isAll = true;
        if (page == PageRecycleView.FIRST_PAGE) {
            if (!isControlByParent) {
                if (showEmpty) {
                    listView.setVisibility(INVISIBLE);
                } else {
                    if (dataAdapter != null) {
                        dataAdapter.clear();
                        listView.setVisibility(VISIBLE);
                        listView.hindLoadingView();
                    } else {
                        // Creating the adapter from the empty dataList lets an empty list be
                        // shown.
                        setAdapter();
                        listView.setVisibility(VISIBLE);
                        listView.hindLoadingView();
                    }
                }
                showEmptyView();
            }
        } else {
            if (!isControlByParent) {
                showNotMoreView();
            }
        }
    }

    /**
     * 添加headView到外层布局
     *
     * @param headView
     */
    public void addCustomFinishHeadView(View headView) {
        if (listView != null) {
            listView.addCustomFinishHeadView(headView);
        }
    }

    /**
     * 列表底部添加其他footView
     *
     * @param footView
     */
    public void addFootView(View footView) {
        if (listView == null) return;
        listView.addFooterView(footView);
    }

    /**
     * 列表底部添加其他footView
     *
     * @param footView
     */
    public void addFootViewBeforeLoading(View footView) {
        if (listView == null) return;
        listView.addFooterView(footView, 0);
    }

    /**
     * 列表头部添加其他headView
     *
     * @param headView
     */
    public void addHeadView(View headView) {
        if (listView == null) return;
        listView.addHeaderView(headView);
    }

    /**
     * 添加页面加载自定义属性
     */
    public void addPageLoadingCustomAttr(String key, String value) {
        pageLoadingView.addCustomAttr(key, value);
    }

    /**
     * 自动允许刷新
     *
     * @param isLoadPage 是否重新加载页面
     */
    public void autoRefresh(boolean isLoadPage) {
        // true reloads the first page as a head refresh, so the full-screen loader is skipped; it
        // is ignored while a load is running. false hands over to listView.autoRefresh.
        if (isLoadPage) {
            if (!isLoading) {
                loadData(PageRecycleView.FIRST_PAGE, true, true);
            }
        } else {
            listView.autoRefresh();
        }
    }

    public void autoRefresh() {
        autoRefresh(true);
    }

    /**
     * 只自动执行一次
     */
    public void autoStart() {
        // isStart is set here and by start(), so autoStart loads only once and never after start().
        if (isStart) {
            return;
        }
        isStart = true;
        loadData(PageRecycleView.FIRST_PAGE, true, false);
    }

    /**
     * Clears only the adapter's items; currentPage, isAll and the pending task are left as they
     * are.
     */
    public void cleanData() {
        if (dataAdapter != null) {
            dataAdapter.clear();
        }
    }

    /**
     * 创建加载任务
     */
    public CompanyTask createLoadTask() {
        // Returns the same task until a load finishes and onTaskLoaded clears it. Any load that
        // ends while the task is pending completes it, whether or not the task started that load.
        if (loadTask == null) {
            loadTask = new CompanyTask() {
                @Override
                public void startTask() {
                    start();
                }
            };
        }
        return loadTask;
    }

    /**
     * 获取当前页码
     *
     * @return
     */
    public int getCurrentPage() {
        return currentPage;
    }

    public RefreashRecyclerView getListView() {
        return listView;
    }

    public OnRefreshListener getOnRefreshListener() {
        return onRefreshListener;
    }

    public int getPageLoadingState() {
        return pageLoadingView.getLoadingState();
    }


    public PageLoadingConfig getPageLoadingViewConfig() {
        return pageLoadingView.getCopyConfig();
    }

    public ViewLoadingConfig getViewLoadingConfig() {
        return listView.getCopyConfig();
    }

    /**
     * 隐藏页面加载状态
     */
    public void hidePageLoadingView() {
        listView.setVisibility(VISIBLE);
        pageLoadingView.setViewGone();
        setVisibility(VISIBLE);
    }

    /**
     * 隐藏列表底部加载loading
     */
    public void hindBottomLoading() {
        listView.hindLoadingView();
    }

    /**
     * The list is added first and the page view second, so the page view draws on top of the list
     * in this FrameLayout; addViewInLayout adds them without requesting a new layout.
     */
    public void init(Context context) {
        addViewInLayout(createRecycleView(context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addViewInLayout(createPageLoadingView(context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isDataLoading() {
        return isLoading;
    }

    public boolean isLoadAll() {
        return isAll;
    }

    public boolean isNextPage() {
        return nextPage;
    }

    public boolean isPageLoadSuccess() {
        return pageLoadingView.getLoadingState() == 3;
    }

    public boolean isShowAllLoad() {
        return showAllLoad;
    }

    public boolean isShowEmpty() {
        return showEmpty;
    }

    public boolean isShowError() {
        return showError;
    }

    /**
     * 是否显示加载中动画
     *
     * @return
     */
    public boolean isShowLoading() {
        return showLoading;
    }

    /**
     * 加载当前一页（刷新一页）
     */
    public void loadCurPage() {
        // Requests currentPage again without moving forward. Because flush is false, a failure
        // still steps currentPage back one: for example, a retry of page 3 that fails leaves
        // currentPage at 2.
        if (nextPage && !isAll && !isLoading) {
            loadData(currentPage, false, false);
        }
    }

    /**
     * 加载一页数据的实现
     *
     * @param page
     * @param flush 是否是刷新
     */
    public void loadData(int page, boolean flush, boolean isHeadRefresh) {
        // A first page clears isAll so paging can resume. A later page is refused once maxListSize
        // is reached: the pending task is failed and the method returns before currentPage is
        // written, so any increment made by the caller stays.
        if (page == FIRST_PAGE) {
            isAll = false;
        } else {
            if (maxListSize != 0 && dataAdapter != null && dataAdapter.getItemCount() >= maxListSize) {
                onTaskLoaded(false, null);
                return;
            }
        }
        // Set before the request, so the callback's rollback and any isResetPage override work
        // from the page actually requested.
        currentPage = page;

        // Without a page adapter nothing is requested and isLoading stays false.
        if (pageListAdapter == null) {
            listView.setVisibility(View.INVISIBLE);
            showEmptyView();
            onTaskLoaded(false, null);
            return;
        }
        // First page, normal load: a full-screen loader, or the footer loader when hidePageLoading
        // is on. Later pages: the footer loader. With notFirstLoadButShowError, the full-screen
        // loader is shown unless the list is visible with items, whatever showLoading or
        // isHeadRefresh say. A head refresh, or showLoading off, only hides the footer, since the
        // pull header already shows progress.
        if (page == FIRST_PAGE && showLoading && !isHeadRefresh && !notFirstLoadButShowError) {
            if (hidePageLoading) {
                pageLoadingView.setViewGone();
                listView.showLoadingView();
                setVisibility(View.VISIBLE);
            } else {
                pageLoadingView.showLoadingView();
                listView.hindLoadingView();
                setVisibility(View.VISIBLE);
            }
        } else if (showLoading && !isHeadRefresh && !notFirstLoadButShowError) {
            listView.showLoadingView();
            setVisibility(View.VISIBLE);
        } else if (notFirstLoadButShowError) {
            if (dataAdapter != null && dataAdapter.getItemCount() != 0) {
                if (listView.getVisibility() == View.VISIBLE) {
                    listView.hindLoadingView();
                } else {
                    pageLoadingView.showLoadingView();
                    listView.hindLoadingView();
                    setVisibility(View.VISIBLE);
                }
            } else {
                pageLoadingView.showLoadingView();
                listView.hindLoadingView();
                setVisibility(View.VISIBLE);
            }
        } else {
            listView.hindLoadingView();
        }

        // Set before the request and cleared in both callbacks. It blocks loadNextPage,
        // loadCurPage, runRefresh, autoRefresh(true) and the footer-error reload while a page is
        // in flight.
        isLoading = true;

        // The callback keeps this call's page, flush and isHeadRefresh values but reads
        // currentPage from the field when it runs.
        pageListAdapter.requestPageData(page, new OnPageDataListener() {
            @Override
            public void onFail(int code, String... errorMsg) {
                boolean loadDataError = false;
                // Ends the indicator that matches the request: the pull header for the first page,
                // the load-more footer for any other page.
                if (page == PageRecycleView.FIRST_PAGE) {
                    listView.refreshEnd();
                } else {
                    listView.loadMoreEnd();
                }
                // A failed non-flush load steps currentPage back, so the next loadNextPage asks
                // for the same page again: if page 3 fails, currentPage becomes 2 and the retry
                // requests 3.
                if (!flush && currentPage > FIRST_PAGE) {
                    currentPage = currentPage - 1;
                }
                isLoading = false;
                // The error is hidden only when local data is showing and this was a first-page
                // load, unless notFirstLoadButShowError is on. isLocal is then cleared, so any
                // later failure is shown.
                if (!isLocal || page != FIRST_PAGE || notFirstLoadButShowError) {
                    showError(page, errorMsg);
                }
                isLocal = false;
                // The task receives the first error message, or a fixed fallback text when none
                // was given.
                if (errorMsg != null && errorMsg.length > 0) {
                    loadDataError = true;
                }
                onTaskLoaded(false, loadDataError ? errorMsg[0] : "服务异常");
            }

            @Override
            public void onSuccess(IPageModel loadData) {
                if (page == PageRecycleView.FIRST_PAGE) {
                    listView.refreshEnd();
                } else {
                    listView.loadMoreEnd();
                }
                isLoading = false;
                // A null model is passed to onFail with code -1, so it gets the same rollback,
                // error display and task failure.
                if (loadData == null) {
                    onFail(-1, "服务异常");
                    return;
                }
                // When isResetPage is on, a non-zero page number from the server replaces the page
                // that was requested.
                if (loadData.getCurrentPage() != 0 && isResetPage) {
                    currentPage = loadData.getCurrentPage();
                }
                List<?> list = loadData.getPageDataList();
                // An empty page is handled by showEmptyView(page): the empty state on the first
                // page, the end of the data on later pages.
                if (ListUtil.isEmpty(list)) {
                    showEmptyView(page);
                } else {
                    showSuccessView();
                    setData(loadData, page, isHeadRefresh);
                    // No jump to the top when this first page replaces local data that is already
                    // shown (isLocal still true).
                    if (page == PageRecycleView.FIRST_PAGE && !isLocal && isScrollTopOnSuccess) {
                        listView.setSelection(0);
                    }
                    if (dataAdapter != null) {
                        // The end is reached when the server gives a non-zero total and the
                        // adapter already holds at least that many items. For example, with a
                        // total of 45, 40 items keep paging and 60 stop it.
                        boolean addAllLoad = loadData.getAllListCount() != 0 && loadData.getAllListCount() <= dataAdapter.getItemCount();

                        // At the end, showNotMoreView runs with canDelay true. Otherwise the
                        // footer loader shows while nextPage allows more pages, and is hidden when
                        // it does not.
                        if (addAllLoad || loadData.isPageLoadAll()) {
                            showNotMoreView(true);
                        } else if (nextPage) {
                            showLoadingView();
                        } else {
                            listView.hindLoadingView();
                        }
                    }
                }
                // Local data only matters until the first network result has been handled.
                isLocal = false;
                onTaskLoaded(true, null);
            }
        });
    }

    /**
     * 加载下一页
     */
    public void loadNextPage() {
        // currentPage is raised before loadData; a failure rolls it back, but a refusal at
        // maxListSize does not.
        if (nextPage && !isAll && !isLoading) {
            loadData(++currentPage, false, false);
        }
    }

    /**
     * 移出滚动列表底部其他footView
     *
     * @param footView
     */
    public void removeFootView(View footView) {
        if (listView == null) return;
        listView.removeFooterView(footView);
    }

    /**
     * Needs pageListAdapter to be set, and builds a new adapter on every call. The wrapper
     * listener switches between the empty and success views by item count before forwarding to the
     * caller.
     */
    public void setAdapter() {
        dataAdapter = pageListAdapter.createAdapter(dataList);
        if (dataAdapter != null) {
            dataAdapter.setOnListAdapterListener(new OnListAdapterListener() {

                @Override
                public void onAdapter(Object model, View view, int position) {
                    if (onListAdapterListener != null) {
                        onListAdapterListener.onAdapter(model, view, position);
                    }
                }

                @Override
                public void onNotifyDataSetChanged(List<?> dataList) {
                    // Reads the dataAdapter field, that is, the most recently created adapter.
                    if (dataAdapter.getCount() == 0) {
                        showEmptyView();
                    } else {
                        showSuccessView();
                    }

                    if (onListAdapterListener != null) {
                        onListAdapterListener.onNotifyDataSetChanged(dataList);
                    }
                }
            });
            listView.setAdapter(dataAdapter);
        }
    }

    /**
     * 设置是否是下拉添加到 顶部
     *
     * @param appendTop
     */
    public void setAppendTop(boolean appendTop) {
        isAppendTop = appendTop;
    }

    /**
     * 父类控制加载更多逻辑
     */
    public void setControlByParent(boolean controlByParent) {
        isControlByParent = controlByParent;
    }

    /**
     * 设置页码
     *
     * @param page
     */
    public void setCurrentPage(int page) {
        // The next loadNextPage will request page + 1.
        this.currentPage = page;
    }

    /**
     * 自定义空状态View
     *
     * @param emptyView
     */
    public void setCustomEmptyView(View emptyView) {
        pageLoadingView.setCustomEmptyView(emptyView);
    }

    /**
     * 设置内部刷新loading动画
     *
     * @param res
     */
    public void setCustomerRefreshLottieRes(String res) {
        if (listView != null) {
            listView.setLottieRes(res);
        }
    }

    /**
     * 设置没有更多数据文案
     *
     * @param defaultNotMoreMsg
     */
    public void setDefaultNotMoreMsg(String defaultNotMoreMsg) {
        this.defaultNotMoreMsg = defaultNotMoreMsg;
    }

    /**
     * 设置空数据文案
     */
    public void setEmpty(String defaultEmptyMsg1, String defaultEmptyMsg2) {
        this.defaultEmptyMsg1 = defaultEmptyMsg1;
        this.defaultEmptyMsg2 = defaultEmptyMsg2;
    }

    /**
     * 设置空布局的按钮
     *
     * @param buttonTxt
     * @param onClick
     */
    public void setEmptyBtnTextAndClick(String buttonTxt, View.OnClickListener onClick) {
        // The listener is set at once, but the button text only appears at the next showEmptyView.
        pageLoadingView.setOnEmptyClickListener(onClick);
        emptyBtnText = buttonTxt;
    }

    /**
     * 设置空状态图片
     */
    public void setEmptyImage(int emptyImage, int emptyImageNight, int backgroundColor) {
        pageLoadingView.setEmptyImage(emptyImage, emptyImageNight, backgroundColor);
    }

    /**
     * 是否允许刷新页面
     *
     * @param enableRefresh
     */
    public void setEnableRefresh(boolean enableRefresh) {
        listView.setEnableRefresh(enableRefresh);
    }

    public void setFinishDuration(int finishDuration) {
        if (listView != null) {
            listView.setFinishDuration(finishDuration);
        }
    }

    /**
     * 是否隐藏PageLoadingView
     *
     * @param hidePageLoading
     */
    public void setHidePageLoading(boolean hidePageLoading) {
        this.hidePageLoading = hidePageLoading;
    }

    /**
     * 设置加载动画资源
     *
     * @param res
     */
    public void setLoadingImg(int res) {
        pageLoadingView.setLoadingImg(res);
    }

    /**
     * 设置本地数据源
     *
     * @param loadData
     */
    public void setLocalData(IPageModel loadData) {
        // Only non-empty data is used. It is shown as the first page and marks isLocal, which
        // suppresses the next first-page error and scroll-to-top.
        if (loadData != null && !ListUtil.isEmpty(loadData.getPageDataList())) {
            isLocal = true;
            showSuccessView();
            setData(loadData, FIRST_PAGE, false);
        }
    }

    /**
     * 设置最大数量
     */
    public void setMaxListSize(int maxListSize) {
        // 0 disables the limit checked in setData and loadData.
        this.maxListSize = maxListSize;
    }

    /**
     * 设置开启加载更多
     *
     * @param nextPage
     */
    public void setNextPage(boolean nextPage) {
        // Turning it off hides the footer loader at once and stops loadNextPage and loadCurPage.
        this.nextPage = nextPage;
        if (!nextPage) {
            listView.hindLoadingView();
        }
    }

    /**
     * 非首次加载时也显示全屏加载和错误状态
     *
     * @param notFirstLoadButShowError
     */
    public void setNotFirstLoadButShowError(boolean notFirstLoadButShowError) {
        this.notFirstLoadButShowError = notFirstLoadButShowError;
    }

    /**
     * 加载错误状态点击事件
     */
    public void setOnErrorClickListener(View.OnClickListener onErrorClickListener) {
        this.onErrorClickListener = onErrorClickListener;
    }

    /**
     * 设置适配器回调
     *
     * @param onListAdapterListener
     */
    public void setOnListAdapterListener(OnListAdapterListener onListAdapterListener) {
        this.onListAdapterListener = onListAdapterListener;
    }

    /**
     * 列表回调
     */
    public void setOnListEventListener(OnListEventListener onListEventListener) {
        if (listView == null) return;
        listView.setOnListEventListener(onListEventListener);
    }

    /**
     * 设置最大监听回调
     */
    public void setOnMaxSizeListener(OnMaxSizeListener onMaxSizeListener) {
        this.onMaxSizeListener = onMaxSizeListener;
    }

    /**
     * 设置页码改变监听
     *
     * @param onPageChangeListener
     */
    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    /**
     * 下拉监听回调
     */
    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * 设置列表适配器
     *
     * @param pageListAdapter
     */
    public void setPageListAdapter(IPageRecycleAdapter pageListAdapter) {
        this.pageListAdapter = pageListAdapter;
    }

    /**
     * 设置背景
     *
     * @param res
     */
    public void setPageLoadingViewBg(int res) {
        pageLoadingView.setBackgroundResource(res);
    }

    /**
     * 设置全局配置
     *
     * @param config
     */
    public void setPageLoadingViewConfig(PageLoadingConfig config) {
        pageLoadingView.setCurrentConfig(config);
    }

    /**
     * 设置页面消失
     */
    public void setPageLoadingViewGone() {
        pageLoadingView.setViewGone();
    }

    /**
     * 页面切换状态监听
     *
     * @param listener
     */
    public void setPageShowStateListener(OnPageShowStateListener listener) {
        pageLoadingView.setOnPageShowStateListener(listener);
    }

    /**
     * Used only for the page estimate in the scroll listener; 0 turns page-change callbacks off.
     */
    public void setPageSize(int size) {
        pageSize = size;
    }

    /**
     * 加载成功后是否将列表移动到顶部
     */
    public void setScrollTopOnSuccess(boolean scrollTopOnSuccess) {
        this.isScrollTopOnSuccess = scrollTopOnSuccess;
    }

    /**
     * 设置展示“到底了，没有更多内容了”
     */
    public void setShowAllLoad(boolean isShow) {
        this.showAllLoad = isShow;
    }

    /**
     * 设置是否显示空状态
     */
    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }

    /**
     * 设置是否显示错误状态
     */
    public void setShowError(boolean showError) {
        this.showError = showError;
    }

    /**
     * 是否显示加载状态
     */
    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    /**
     * 设置总分页数量
     */
    public void setTotalPage(int totalPage) {
        // Caps the page reported to OnPageChangeListener.
        this.totalPage = totalPage;
    }

    /**
     * 设置列表底部loading样式
     *
     * @param style
     */
    public void setViewLoadStyle(int style) {
        listView.setViewLoadStyle(style);
    }

    /**
     * 设置列表底部loading配置
     *
     * @param config
     */
    public void setViewLoadingConfig(ViewLoadingConfig config) {
        listView.setCurrentConfig(config);
    }

    /**
     * With showEmpty off, the page view is hidden and nothing empty is drawn; list visibility is
     * left to the caller.
     */
    public void showEmptyView() {
        if (showEmpty) {
            pageLoadingView.showEmptyBlackView(defaultEmptyMsg1, defaultEmptyMsg2, emptyBtnText);
        } else {
            pageLoadingView.setViewGone();
        }
    }

    /**
     * Treated as an empty first page, so it also sets isAll and hides or clears the list.
     */
    public void showEmptyViewOnly() {
        showEmptyView(PageRecycleView.FIRST_PAGE);
    }

    /**
     * Unlike the private showError(page, ...), this ignores the showError flag and always hides
     * the list.
     */
    public void showError(String errorMsg) {
        listView.setVisibility(GONE);
        pageLoadingView.showErrorView(errorMsg);
        setVisibility(VISIBLE);
    }

    public void showLoadingView() {
        listView.showLoadingView();
    }

    /**
     * 显示没有更多数据
     */
    public void showNotMoreView() {
        showNotMoreView(false);
    }

    /**
     * 显示没有更多数据view
     *
     * @param canDelay 不展示没有更多文案时，是否延迟隐藏底部loading
     */
    public void showNotMoreView(boolean canDelay) {
        // isAll is set even under parent control, which stops internal paging. When the end text
        // is off, canDelay hides the footer loader after a post; otherwise the footer is left as
        // it is.
        isAll = true;
        if (!isControlByParent) {
            pageLoadingView.setViewGone();
            if (showAllLoad) {
                listView.showLoadAllDataView(defaultNotMoreMsg);
            } else if (canDelay) {
                listView.post(this::runHideLoadingView);
            }
        }
    }

    /**
     * Hides the list entirely (GONE) behind the full-screen loader.
     */
    public void showPageLoadingView() {
        pageLoadingView.showLoadingView();
        listView.hindLoadingView();
        listView.setVisibility(View.GONE);
        setVisibility(VISIBLE);
    }

    /**
     * 显示列表内容
     */
    public void showSuccessView() {
        // This view itself is made visible even under parent control; only the child views are
        // left to the parent.
        if (!isControlByParent) {
            listView.setVisibility(VISIBLE);
            pageLoadingView.setViewGone();
            if (showLoading) {
                listView.showSuccess();
            } else {
                listView.hindLoadingView();
            }
        }
        setVisibility(VISIBLE);
    }

    /**
     * 开始加载
     */
    public void start() {
        // Unlike autoStart, always reloads the first page, and it marks the list as started so
        // autoStart later does nothing.
        isStart = true;
        loadData(FIRST_PAGE, true, false);
    }

    /**
     * First page with hidePageLoading: the error appears in the list footer, and tapping it
     * reloads the first page. Without it: existing items stay visible and no error is shown,
     * unless notFirstLoadButShowError swaps them for the full-screen error. An empty list shows
     * the full-screen error when either flag allows it. Later pages show the footer error, and
     * tapping it retries the rolled-back page.
     */
    private void showError(int page, String... errorMsg) {
        if (page == PageRecycleView.FIRST_PAGE) {
            if (hidePageLoading) {
                listView.setVisibility(VISIBLE);
                pageLoadingView.setViewGone();
                if (showError) {
                    listView.showErrorView("点击加载更多");
                }
            } else {
                if (dataAdapter != null && dataAdapter.getItemCount() != 0) {
                    if (notFirstLoadButShowError) {
                        pageLoadingView.showErrorView(errorMsg);
                        listView.setVisibility(GONE);
                    } else {
                        listView.setVisibility(VISIBLE);
                        //已有数据时不显示错误状态
                    }
                } else {
                    listView.setVisibility(INVISIBLE);
                    if (showError || notFirstLoadButShowError) {
                        pageLoadingView.showErrorView(errorMsg);
                    }
                }
            }
        } else {
            pageLoadingView.setViewGone();
            if (showError) {
                listView.showErrorView("点击加载更多");
            }
        }
    }
}
