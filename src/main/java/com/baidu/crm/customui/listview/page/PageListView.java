/*
 * Wraps a ScrollListView and a PageLoadingView in a FrameLayout that serves as the content of a
 * SmartRefreshLayout, and uses them to load a list one page at a time. Every request goes through
 * loadData, which picks which loading indicator to show, sets isLoading, and asks the
 * IPageListAdapter for one page through an OnPageDataListener. On success the rows are appended or
 * replaced through setData, and then the success, empty or no-more view is chosen; on failure the
 * page counter is rolled back and showError runs. Pull-to-refresh, reaching the list end and taps
 * on either error view all lead back into loadData; isLoading, nextPage and isAll guard the
 * refresh and next-page paths. A CompanyTask from createLoadTask is told the outcome of the next
 * finished load through onTaskLoaded and is then dropped.
 */
package com.baidu.crm.customui.listview.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.baidu.crm.customui.layout.header.CustomerRefreshFooter;
import com.baidu.crm.customui.layout.header.CustomerRefreshHead;
import com.baidu.crm.customui.layout.header.PageHeadConfig;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.baidu.crm.customui.listview.OnListEventListener;
import com.baidu.crm.customui.listview.ScrollListView;
import com.baidu.crm.customui.loading.PageLoadingConfig;
import com.baidu.crm.customui.loading.PageLoadingView;
import com.baidu.crm.customui.loading.ViewLoadingConfig;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.company.CompanyTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页刷新列表
 */
public class PageListView extends SmartRefreshLayout {

    /**
     * Pages are numbered from 1. A request for this page resets isAll in loadData and clears
     * dataList in setData. It also takes the first-page branches of the indicator and error
     * handling.
     */
    public static final int FIRST_PAGE = 1;
    public String defaultNotMoreMsg = "到底了，没有更多内容了";
    /**
     * Only defaultEmptyMsg2 gets an initial value, so defaultEmptyMsg1 stays null until setEmpty
     * is called. Both are passed to showEmptyBlackView.
     */
    public String defaultEmptyMsg1, defaultEmptyMsg2 = "这里空空如也…";
    /**
     * isStart is set by start() and turns autoStart into a no-op. isLocal is set by setLocalData
     * and cleared when the next server load ends. While it is true, a failed first page shows no
     * error unless notFirstLoadButShowError is set, and a successful first page does not jump to
     * the top.
     */
    public boolean isStart, isLocal;
    /**
     * When false, loadNextPage and loadCurPage send nothing, and setNextPage(false) also hides the
     * list's bottom loading view.
     */
    public boolean nextPage = true;
    public boolean showLoading = true;
    public boolean showError = true;
    public boolean showEmpty = true;
    public boolean showAllLoad = true;
    public boolean isControlByParent;
    /**
     * When true, a nonzero page number returned by the model replaces currentPage after a
     * successful load.
     */
    public boolean isResetPage = false;
    /**
     * Jumps to row 0 after a successful server load of page 1, and after a head insert in
     * append-top mode.
     */
    public boolean isScrollTopOnSuccess = true;
    /**
     * Keeps the first visible row and its pixel offset in place when rows are appended; see
     * setData.
     */
    public boolean isScrollCurOnSuccess = false;
    /**
     * 是否顶部分页刷新加载
     */
    public boolean isAppendTop;
    /**
     * 是否加载分页
     */
    public boolean isLoading = false;
    public boolean hidePageLoading = false;
    /**
     * When set, loadData shows the full page loading view unless rows are already visible.
     * Failures then always reach showError, even for local data, and a first-page error replaces
     * rows that are shown.
     */
    public boolean notFirstLoadButShowError = false;
    public ScrollListView listView;
    /**
     * Incremented before a next-page request and decremented if that request fails, so after a
     * failure it names the last page that loaded. A pull in append-top mode also increments it.
     */
    public int currentPage;
    /**
     * Zero turns the check off. Otherwise, after a successful load, a total row count below this
     * value is treated as the last page.
     */
    public int pageSize;
    /**
     * The list handed to createAdapter. setData adds rows to it directly only while no adapter
     * exists yet.
     */
    public List<Object> dataList = new ArrayList<>();
    public BridgeBaseAdapter dataAdapter;
    public IPageListAdapter pageListAdapter;
    public String emptyBtnText;
    /**
     * Set by showNotMoreView and both empty paths. It is reset only by a page-1 loadData or
     * setLoadAll, and while true it blocks loadNextPage and loadCurPage.
     */
    public boolean isAll;
    public OnListAdapterListener onListAdapterListener;
    public OnMaxSizeListener onMaxSizeListener;
    public CustomerRefreshHead customerRefreshHead;
    public PageLoadingView pageLoadingView;
    public View.OnClickListener onErrorClickListener;
    /**
     * Static, so one config is shared by every instance. It is read only when refresh is enabled.
     */
    public static PageHeadConfig config;
    /**
     * At most one pending task. onTaskLoaded reports to it once and then clears it.
     */
    public CompanyTask loadTask;
    /**
     * Zero means no limit. Once the adapter holds this many rows, requests for pages after the
     * first stop before they are sent.
     */
    public int maxListSize = 0;

    public PageListView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PageListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both pull refresh and footer load-more start disabled. Next pages come from the list's
     * scroll listener set in init, not from the footer.
     */
    private void initRefresh() {
        setEnableRefresh(false);
        setEnableLoadMore(false);
        customerRefreshHead = new CustomerRefreshHead(getContext(), null, 0);
        setRefreshHeader(customerRefreshHead);
        setRefreshFooter(new CustomerRefreshFooter(getContext(), null, 0));
        setOnRefreshListener(new OnRefreshListener() {


            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // If a load is already running, a pull only closes the header, so it does not
                // start a second request.
                if (isLoading) {
                    finishRefresh();
                    return;
                }
                // In append-top mode a pull asks for the next page number, and setData inserts
                // that page at index 0. Otherwise the pull reloads page 1, which clears the list
                // on success.
                if (isAppendTop) {
                    currentPage++;
                    loadData(currentPage, true, true);
                } else {
                    loadData(FIRST_PAGE, true, true);
                }
            }
        });
    }

    /**
     * Builds the refresh content: a frame holding the list with the page loading view, both
     * filling the parent. Listeners set here route every retry and scroll-end event back into
     * loadData.
     */
    public void init(Context context) {
        initRefresh();
        FrameLayout layout = new FrameLayout(context);
        // The loading view is added after the list, so it is drawn over it.
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView = new ScrollListView(context);
        listView.setDividerHeight(0);
        listView.setDivider(null);
        // A transparent selector means a pressed row gets no highlight.
        listView.setSelector(getResources().getDrawable(R.color.transparent));
        listView.setLayoutParams(new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Each scroll callback from the list calls loadNextPage, and that method's guards decide
        // whether a request is sent.
        listView.setListScrollListener(() -> loadNextPage());
        listView.setOnErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no rows shown, the failed load was the first page, so it is asked for again.
                if (!isLoading && (dataAdapter == null || dataAdapter.getCount() == 0)) {
                    // The flush argument is false, so this counts as a normal first load and the
                    // first-page loading indicator is shown.
                    loadData(FIRST_PAGE, true, false);
                } else {
                    // A footer retry calls loadNextPage. onFail has already stepped currentPage
                    // back, so this asks for the same page again. For example, a failed page 3
                    // leaves currentPage at 2, and the retry requests 3.
                    loadNextPage();
                }
            }
        });
        layout.addView(listView);

        //error、empty view
        pageLoadingView = new PageLoadingView(context);
        pageLoadingView.setLayoutParams(new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pageLoadingView.setOnErrorViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // start() marks the view as started and reloads page 1 with the loading indicator.
                // The caller's listener is told after that.
                start();
                if (onErrorClickListener != null) {
                    onErrorClickListener.onClick(v);
                }
            }
        });
        layout.addView(pageLoadingView);
        // Makes the frame the content that the refresh layout scrolls and pulls.
        setRefreshContent(layout);
    }

    /**
     * Example: after page 2 has loaded, this requests page 3. If that fails, currentPage goes back
     * to 2.
     */
    public void loadNextPage() {
        if (nextPage && !isAll && !isLoading) {
            currentPage++;
            loadData(currentPage, false, false);
        }
    }


    /**
     * Same guards as loadNextPage, but it asks for currentPage again without moving it forward.
     */
    public void loadCurPage() {
        if (nextPage && !isAll && !isLoading) {
            loadData(currentPage, false, false);
        }
    }

    /**
     * 加载指定页数据
     *
     * @param page          页码
     * @param isHeadRefresh 是否头部刷新
     * @param flush         是否为刷新操作
     */
    public void loadData(final int page, final boolean isHeadRefresh, final boolean flush) {
        // Page 1 clears isAll so a fresh list can page again. For later pages, a full list ends
        // the call as a failed task with no request and no view change. For example, with
        // maxListSize 50 and 50 rows, a page-3 call returns here.
        if (page == FIRST_PAGE) {
            isAll = false;
        } else if (maxListSize != 0 && dataAdapter != null && dataAdapter.getCount() >= maxListSize) {
            onTaskLoaded(false, null);
            return;
        }
        // The page is stored before the adapter check, so the no-adapter path also records it.
        this.currentPage = page;
        // Without an IPageListAdapter nothing can be requested. The list is hidden, the empty view
        // is shown, or nothing if showEmpty is false, and the task fails.
        if (pageListAdapter == null) {
            listView.setVisibility(INVISIBLE);
            showEmptyView();
            onTaskLoaded(false, null);
            return;
        }
        // Picks the indicator. A non-refresh page 1 uses either the list's bottom loader (when
        // hidePageLoading is set) or the full page loader. Later pages use the bottom loader. With
        // notFirstLoadButShowError, visible rows are kept, otherwise the page loader is used.
        // Refreshes, and loads with showLoading off, just hide the bottom loader.
        if (page == FIRST_PAGE && showLoading && !flush && !notFirstLoadButShowError) {
            if (hidePageLoading) {
                pageLoadingView.setViewGone();
                listView.showLoadingView();
                setVisibility(VISIBLE);
            } else {
                pageLoadingView.showLoadingView();
                listView.hindLoadingView();
                setVisibility(VISIBLE);
            }
        } else if (showLoading && !flush && !notFirstLoadButShowError) {
            listView.showLoadingView();
            setVisibility(VISIBLE);
        } else if (notFirstLoadButShowError) {
            if (dataAdapter != null && dataAdapter.getCount() != 0 && listView.getVisibility() == VISIBLE) {
                listView.hindLoadingView();
            } else {
                pageLoadingView.showLoadingView();
                listView.hindLoadingView();
                setVisibility(VISIBLE);
            }
        } else {
            listView.hindLoadingView();
        }
        // Set just before the request and cleared by both callbacks. It blocks pulls,
        // loadNextPage, loadCurPage, autoRefresh(true) and the list error tap's first-page path.
        isLoading = true;
        // page, isHeadRefresh and flush are captured per request, but currentPage is shared state
        // that the callbacks read and change.
        pageListAdapter.requestPageData(page, new OnPageDataListener() {
            @Override
            public void onFail(int code, String... desc) {
                // Closes the pull header whether or not a pull started this load.
                finishRefresh();
                // Rolls back only for non-refresh loads past page 1, so that the next loadNextPage
                // asks for the failed page again.
                if (!flush && currentPage > FIRST_PAGE) {
                    currentPage--;
                }
                isLoading = false;
                // A failed first page after setLocalData leaves the local rows on screen without
                // an error, unless notFirstLoadButShowError is set.
                if (!isLocal || page != FIRST_PAGE || notFirstLoadButShowError) {
                    showError(page, desc);
                }
                isLocal = false;
                // The first desc string becomes the task's error message. If there is none, a
                // fixed default text is used.
                onTaskLoaded(false, desc != null && desc.length > 0 ? desc[0] : "服务异常");
            }

            @Override
            public void onSuccess(IPageModel model) {
                finishRefresh();
                isLoading = false;
                if (model == null) {
                    // A null model is handled as a failure with code -1. onFail repeats
                    // finishRefresh and applies the page rollback; isLoading is already false.
                    onFail(-1, "服务异常");
                    return;
                }
                if (model.getCurrentPage() != 0 && isResetPage) {
                    currentPage = model.getCurrentPage();
                }
                // An empty page sets isAll. On page 1 it clears the rows and shows the empty view;
                // on a later page it shows the not-more footer.
                if (ListUtil.isEmpty(model.getPageDataList())) {
                    showEmptyView(page);
                } else {
                    showSuccessView();
                    setData(model, page, isHeadRefresh);
                    // Only a fresh server page 1 jumps to the top. Local data, and
                    // isScrollTopOnSuccess set to false, leave the position alone.
                    if (page == FIRST_PAGE && !isLocal && isScrollTopOnSuccess) {
                        listView.setSelection(0);
                    }
                    if (dataAdapter != null) {
                        // There are three end tests: a known total that has been reached, the
                        // model's own load-all flag, or fewer rows than pageSize. The last one
                        // uses the whole row count. With pageSize 20, a first page of 12 rows ends
                        // paging, but 20 + 5 rows after page 2 does not.
                        if (model.getAllListCount() != 0
                                && model.getAllListCount() <= dataAdapter.getCount()) {
                            showNotMoreView();
                        } else if (model.isPageLoadAll()) {
                            showNotMoreView();
                        } else if (pageSize != 0 && dataAdapter.getCount() < pageSize) {
                            showNotMoreView();
                        }
                    }
                }
                // Cleared after any finished server load, so the local-data rules apply to one
                // load only.
                isLocal = false;
                onTaskLoaded(true, null);
            }
        });
    }

    /**
     * Each pending task is reported to once and then released, so later loads do not report to it
     * again. With no task, this does nothing.
     */
    private void onTaskLoaded(boolean success, String errorMsg) {
        if (loadTask == null) {
            return;
        }
        if (success) {
            loadTask.onTaskSuccess();
        } else {
            loadTask.onTaskFail(errorMsg);
        }
        loadTask = null;
    }

    public void addCustomFinishHeadView(View view) {
        if (customerRefreshHead != null) {
            customerRefreshHead.addHeadFinishView(view);
        }
    }

    public void addFootView(View view) {
        if (listView == null) {
            return;
        }
        listView.addFooterLayoutView(view);
    }

    public void addFootViewBeforeLoading(View view) {
        if (listView == null) {
            return;
        }
        listView.addFooterLayoutViewBeforeLoading(view);
    }

    public void addHeadView(View view) {
        if (listView == null) {
            return;
        }
        listView.addHeaderView(view);
    }

    public void addPageLoadingCustomAttr(String key, String value) {
        pageLoadingView.addCustomAttr(key, value);
    }

    /**
     * With isReset, page 1 is reloaded directly as a refresh, with no page loader and no header
     * pull, and the call is skipped while loading. Otherwise the library's autoRefresh runs, which
     * reaches the OnRefreshListener set in initRefresh.
     */
    public void autoRefresh(boolean isReset) {
        if (isReset) {
            if (!isLoading) {
                loadData(FIRST_PAGE, true, true);
            }
        } else {
            super.autoRefresh();
        }
    }

    /**
     * Does nothing once start() has run. It does not set isStart itself, so repeated autoStart
     * calls each reload page 1.
     */
    public void autoStart() {
        if (isStart) {
            return;
        }
        loadData(FIRST_PAGE, true, false);
    }

    public void cleanData() {
        if (dataAdapter != null) {
            dataAdapter.clear();
        }
    }

    /**
     * Reuses a pending task if there is one. The task's startTask calls start(), and the result of
     * the next finished load is reported to it through onTaskLoaded.
     */
    public CompanyTask createLoadTask() {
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

    public int getCurrentPage() {
        /********************************************************************************
         * 方法说明:获取当前页
         ********************************************************************************/
        return currentPage;
    }

    public ScrollListView getListView() {
        /********************************************************************************
         * 方法说明:获取listview
         ********************************************************************************/
        return listView;
    }

    public int getPageLoadingState() {
        /********************************************************************************
         * 方法说明: 获取分页loadingState状态
         ********************************************************************************/
        return pageLoadingView.getLoadingState();
    }

    public PageLoadingConfig getPageLoadingViewConfig() {
        /********************************************************************************
         * 方法说明: 获取当前分页config配置
         ********************************************************************************/
        return pageLoadingView.getCopyConfig();
    }

    public ViewLoadingConfig getViewLoadingConfig() {
        /********************************************************************************
         * 方法说明:获取当前页内部listview 详细loading config配置
         ********************************************************************************/
        return listView.getCopyConfig();
    }

    /**
     * Shows the list and removes the page loading view without changing any paging state.
     */
    public void hidePageLoadingView() {
        listView.setVisibility(VISIBLE);
        pageLoadingView.setViewGone();
        setVisibility(VISIBLE);
    }

    public void hindBottomLoading() {
        listView.hindLoadingView();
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

    public boolean isShowLoading() {
        return showLoading;
    }

    public void removeFootView(View view) {
        if (listView == null) {
            return;
        }
        listView.removeFooterLayoutView(view);
    }


    /**
     * Requires pageListAdapter to be set, because it is dereferenced here. The adapter is built
     * over dataList and gets a wrapping listener before being attached to the list.
     */
    public void setAdapter() {
        dataAdapter = pageListAdapter.createAdapter(dataList);
        if (dataAdapter != null) {
            dataAdapter.setOnListAdapterListener(new OnListAdapterListener() {
                @Override
                public void onAdapter(Object item, View view, int position) {
                    if (onListAdapterListener != null) {
                        onListAdapterListener.onAdapter(item, view, position);
                    }
                }

                @Override
                public void onNotifyDataSetChanged(List<?> dataList) {
                    // Every data change decides again between the empty and success views, so
                    // clearing the adapter from outside shows the empty view.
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


    public void setAppendTop(boolean appendTop) {
        isAppendTop = appendTop;
    }


    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setControlByParent(boolean controlByParent) {
        isControlByParent = controlByParent;
    }

    public void setCustomEmptyView(View view) {
        pageLoadingView.setCustomEmptyView(view);
    }

    public void setCustomerRefreshLottieRes(String resId) {
        if (customerRefreshHead != null) {
            customerRefreshHead.setLottieRes(resId);
        }
    }

    public void setDefaultNotMoreMsg(String msg) {
        this.defaultNotMoreMsg = msg;
    }

    public void setEmpty(String empty1, String empty2) {
        this.defaultEmptyMsg1 = empty1;
        this.defaultEmptyMsg2 = empty2;
    }

    public void setEmptyBtnTextAndClick(String emptyBtnText, View.OnClickListener listener) {
        pageLoadingView.setOnEmptyClickListener(listener);
        this.emptyBtnText = emptyBtnText;
    }

    public void setEmptyImage(int imgRes, int refreshRes, int errorRes) {
        pageLoadingView.setEmptyImage(imgRes, refreshRes, errorRes);
    }

    /**
     * When refresh is enabled and a static config exists, its animation resources are applied to
     * the header first. The disable call in initRefresh runs before the header exists and skips
     * this.
     */
    @Override
    public RefreshLayout setEnableRefresh(boolean enableRefresh) {
        if (enableRefresh) {
            if (config != null && customerRefreshHead != null) {
                customerRefreshHead.setGifRes(config.refreshLottieRes, config.pullLottieRes);
            }
        }
        return super.setEnableRefresh(enableRefresh);
    }

    public void setFinishDuration(int duration) {
        if (customerRefreshHead != null) {
            customerRefreshHead.setFinishDuration(duration);
        }
    }

    public void setHidePageLoading(boolean hidePageLoading) {
        this.hidePageLoading = hidePageLoading;
    }

    public void setLoadAll(boolean loadAll) {
        this.isAll = loadAll;
    }


    public void setLoadingImg(int imgRes) {
        pageLoadingView.setLoadingImg(imgRes);
    }


    /**
     * Shows cached rows as page 1 without a request, and ignores null or empty models. isLocal
     * changes how the next server load handles errors and scrolling.
     */
    public void setLocalData(IPageModel model) {
        if (model != null && !ListUtil.isEmpty(model.getPageDataList())) {
            isLocal = true;
            showSuccessView();
            setData(model, FIRST_PAGE, false);
        }
    }

    /**
     * 设置最大个数，达到最大个数，不允许在请求
     * 0 ：不设置
     */
    public void setMaxListSize(int maxListSize) {
        this.maxListSize = maxListSize;
    }

    /**
     * Turning paging off also hides the bottom loader that may be showing.
     */
    public void setNextPage(boolean nextPage) {
        this.nextPage = nextPage;
        if (!nextPage) {
            listView.hindLoadingView();
        }
    }

    public void setNotFirstLoadButShowError(boolean show) {
        this.notFirstLoadButShowError = show;
    }

    public void setOnErrorClickListener(View.OnClickListener onErrorClickListener) {
        this.onErrorClickListener = onErrorClickListener;
    }

    public void setOnListAdapterListener(OnListAdapterListener onListAdapterListener) {
        this.onListAdapterListener = onListAdapterListener;
    }

    public void setOnListEventListener(OnListEventListener onListEventListener) {
        if (listView == null) {
            return;
        }
        listView.setOnListEventListener(onListEventListener);
    }

    public void setOnMaxSizeListener(OnMaxSizeListener onMaxSizeListener) {
        this.onMaxSizeListener = onMaxSizeListener;
    }

    public void setPageListAdapter(IPageListAdapter pageListAdapter) {
        this.pageListAdapter = pageListAdapter;
    }

    public void setPageLoadingViewBg(int resId) {
        pageLoadingView.setBackgroundResource(resId);
    }

    public void setPageLoadingViewConfig(PageLoadingConfig config) {
        /********************************************************************************
         * 方法说明: 动态修改分页加载配置，可先通过 (getPageLoadingViewConfig)方法获取目前的配置，
         * 修改完成后再调用本方法
         ********************************************************************************/
        pageLoadingView.setCurrentConfig(config);
    }

    public void setPageLoadingViewGone() {
        pageLoadingView.setViewGone();
    }

    public void setPageShowStateListener(OnPageShowStateListener listener) {
        /********************************************************************************
         * 方法说明: 设置分页显示状态监听
         ********************************************************************************/
        pageLoadingView.setOnPageShowStateListener(listener);
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }


    /**
     * 后台加载完成，保留当前浏览记录
     */
    public void setScrollCurOnSuccess(boolean isScrollCurOnSuccess) {
        this.isScrollCurOnSuccess = isScrollCurOnSuccess;
    }

    public void setScrollTopOnSuccess(boolean scrollTopOnSuccess) {
        isScrollTopOnSuccess = scrollTopOnSuccess;
    }

    public static void setConfig(PageHeadConfig config) {
        PageListView.config = config;
    }

    public void setShowAllLoad(boolean showAllLoad) {
        this.showAllLoad = showAllLoad;
    }


    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }


    public void setShowError(boolean showError) {
        this.showError = showError;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void setViewLoadStyle(int listLoadStyle) {
        /********************************************************************************
         * 方法说明:设置样式
         ********************************************************************************/
        listView.setViewLoadStyle(listLoadStyle);
    }

    public void setViewLoadingConfig(ViewLoadingConfig config) {
        /********************************************************************************
         * 方法说明:设置当前页内部listview 详细loading config配置
         ********************************************************************************/
        listView.setCurrentConfig(config);
    }

    /**
     * Page 1 clears dataList, the list given to createAdapter. The first data creates the adapter,
     * and later pages go through addData.
     */
    private void setData(IPageModel model, int page, boolean isHeadRefresh) {
        if (page == FIRST_PAGE) {
            dataList.clear();
        }
        if (dataAdapter == null) {
            dataList.addAll(model.getPageDataList());
            setAdapter();
        } else {
            // A head refresh in append-top mode puts the new rows at index 0.
            if (isAppendTop && isHeadRefresh) {
                dataAdapter.addData(model.getPageDataList(), 0);
                if (isScrollTopOnSuccess) {
                    listView.setSelection(0);
                }
            } else {
                // Records the first visible position and its top offset so the view can be put
                // back after rows are appended.
                int position = 0;
                int top = 0;
                if (isScrollCurOnSuccess && listView.getChildCount() > 0) {
                    position = listView.getFirstVisiblePosition();
                    final View firstView = listView.getChildAt(0);
                    if (firstView != null) {
                        top = firstView.getTop();
                    }
                }
                dataAdapter.addData(model.getPageDataList());
                if (isScrollCurOnSuccess && dataAdapter.getCount() > 0 && position < dataAdapter.getCount()) {
                    final int finalPosition = position;
                    final int finalTop = top;
                    // The saved position is restored just before the next draw, after the new rows
                    // are laid out. The listener removes itself so it runs once, and returning
                    // false cancels that draw pass.
                    listView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            listView.getViewTreeObserver().removeOnPreDrawListener(this);
                            try {
                                listView.setSelectionFromTop(
                                        finalPosition,
                                        finalTop
                                );
                            } catch (Exception e) {
                            }
                            return false;
                        }
                    });
                }
            }
        }
        // Reports reaching the size limit after each data update. loadData then stops later page
        // requests.
        if (maxListSize != 0 && dataAdapter != null && dataAdapter.getCount() >= maxListSize) {
            if (onMaxSizeListener != null) {
                onMaxSizeListener.onMaxSize(dataAdapter.getCount());
            }
        }
    }

    /**
     * Sets isAll on every path, even when the parent controls the views. On page 1 with showEmpty,
     * rows are cleared and the list is hidden behind the empty view. Without showEmpty, an empty
     * list stays visible, and the adapter is created first if needed.
     */
    private void showEmptyView(int page) {
        isAll = true;
        if (page == FIRST_PAGE) {
            if (!isControlByParent) {
                if (showEmpty) {
                    if (dataAdapter != null) {
                        dataAdapter.clear();
                    }
                    listView.setVisibility(INVISIBLE);

                } else {
                    if (dataAdapter != null) {
                        dataAdapter.clear();
                        listView.setVisibility(VISIBLE);
                        listView.hindLoadingView();
                    } else {
                        setAdapter();
                        listView.setVisibility(VISIBLE);
                        listView.hindLoadingView();
                    }
                }
                showEmptyView();
            }
        } else if (!isControlByParent) {
            showNotMoreView();
        }
    }

    /**
     * Runs the page-1 empty handling, so it also sets isAll and clears any rows.
     */
    public void showEmptyViewOnly() {
        /********************************************************************************
         * 方法说明:单独显示Emptyview
         ********************************************************************************/
        showEmptyView(FIRST_PAGE);
    }

    /**
     * With showEmpty off, the page loading view is removed instead of showing an empty message.
     */
    public void showEmptyView() {
        if (showEmpty) {
            pageLoadingView.showEmptyBlackView(defaultEmptyMsg1, defaultEmptyMsg2, emptyBtnText);
        } else {
            pageLoadingView.setViewGone();
        }
    }

    /**
     * Removes the list from layout with GONE and shows the full page error with the given message.
     */
    public void showError(String msg) {
        listView.setVisibility(GONE);
        pageLoadingView.showErrorView(msg);
        setVisibility(View.VISIBLE);
    }

    /**
     * On page 1 with hidePageLoading, the error shows as a footer retry. Otherwise a full page
     * error is shown when there are no rows, and existing rows are kept unless
     * notFirstLoadButShowError is set. Later pages always use the footer retry, whose tap goes to
     * the list error handler in init.
     */
    private void showError(final int page, final String... desc) {
        if (page == FIRST_PAGE) {
            //第一页error
            if (hidePageLoading) {
                listView.setVisibility(VISIBLE);
                pageLoadingView.setViewGone();
                if (showError) {
                    listView.showErrorView("点击加载更多");
                }
            } else {
                if (dataAdapter == null || dataAdapter.getCount() == 0) {
                    listView.setVisibility(INVISIBLE);
                    if (showError || notFirstLoadButShowError) {
                        pageLoadingView.showErrorView(desc);
                    }
                } else {
                    if (notFirstLoadButShowError) {
                        pageLoadingView.showErrorView(desc);
                        listView.setVisibility(GONE);
                    } else {
                        listView.setVisibility(VISIBLE);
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


    public void showLoadingView() {
        listView.showLoadingView();
    }

    /**
     * Sets isAll even when the parent controls the views, so paging stops either way.
     */
    public void showNotMoreView() {
        isAll = true;
        if (!isControlByParent) {
            pageLoadingView.setViewGone();
            if (showAllLoad) {
                listView.showLoadAllDataView(defaultNotMoreMsg);
            } else {
                listView.hindLoadingView();
            }
        }
    }

    /**
     * Hides the list completely so only the page loader is visible.
     */
    public void showPageLoadingView() {
        pageLoadingView.showLoadingView();
        listView.hindLoadingView();
        listView.setVisibility(GONE);
        setVisibility(View.VISIBLE);
    }

    /**
     * With showLoading set, the list is told the load succeeded; otherwise its footer is hidden.
     * This layout is made visible even under parent control.
     */
    public void showSuccessView() {
        if (!isControlByParent) {
            listView.setVisibility(VISIBLE);
            pageLoadingView.setViewGone();
            if (showLoading) {
                listView.showSuccess();
            } else {
                listView.hindLoadingView();
            }
        }
        setVisibility(View.VISIBLE);
    }

    /**
     * Unlike autoStart, this always reloads page 1, and it marks the view as started so later
     * autoStart calls do nothing.
     */
    public void start() {
        isStart = true;
        loadData(FIRST_PAGE, true, false);
    }

}
