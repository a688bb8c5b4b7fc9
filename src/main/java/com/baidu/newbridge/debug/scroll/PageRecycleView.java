/*
 * A frame that stacks a pull-to-refresh list under a full-page loading, empty and error view, and
 * loads it page by page through a PageListSource. loadData requests a page. Its callback ends in
 * handleEmpty, handlePageData with end-of-list detection, or showErrorState, and then always in
 * finishLoadTask. currentPage is advanced before a request and rolled back on failure or at the
 * size cap, while dataLoading and loadAll gate loadNextPage. setPageListAdapter must be called
 * before loading; with controlByParent set, showSuccessView, showNotMoreView and handleEmpty leave
 * the child views alone.
 */
package com.baidu.newbridge.debug.scroll;

import com.baidu.crm.customui.recycle.RefreashRecyclerView;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.crm.customui.add.AddFrameLayout;
import com.baidu.crm.customui.loading.PageLoadingView;
import com.baidu.newbridge.ListAdapterListener;
import com.baidu.newbridge.ListEventListener;
import com.baidu.newbridge.LoadTask;
import com.baidu.newbridge.PageLoadingConfig;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.PageRequestCallback;
import com.baidu.newbridge.OnMaxSizeListener;
import com.baidu.newbridge.OnPageShowStateListener;
import com.baidu.newbridge.PageResult;
import com.baidu.newbridge.PageListSource;
import com.baidu.newbridge.RefreshConfig;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class PageRecycleView extends AddFrameLayout {

    /**
     * Page numbers are 1-based; every comparison against this value decides between first-page and
     * later-page behavior.
     */
    public static final int FIRST_PAGE = 1;
    //正在加载中
    public boolean dataLoading;
    //加载适配器
    public PageListSource pageListSource;
    //列表数据
    public List<Object> dataList = new ArrayList<>();
    public RecycleBaseAdapter dataAdapter;
    //加载状态View
    public PageLoadingView loadingView;
    //刷新列表
    public RefreashRecyclerView refreshRecyclerView;
    //加载页码
    public int currentPage;
    //页大小
    public int pageSize;
    //是否有下页
    public boolean nextPage = true;

    public LoadTask loadTask;

    //默认提示语
    public String notMoreMsg = "到底了，没有更多内容了";
    public String emptyTitle;
    public String emptyMsg = "这里空空如也…";
    public String emptyBtnText;

    //是否显示提示语界面
    public boolean showLoading = true, showError = true, showEmpty = true, showAllLoad = true;
    //是否翻页状态同步，默认否
    public boolean pageSyncEnabled = false;
    public boolean scrollTopOnSuccess = true;
    //是否已加载完所有列表
    public boolean loadAll;

    public ListAdapterListener listAdapterListener;
    public OnMaxSizeListener maxSizeListener;

    /**
     * Set by setLocalData. Until the next page-1 response, it suppresses the scroll to top on
     * success and the full error state on failure.
     */
    public boolean localDataShown;
    public OnClickListener errorClickListener;
    /**
     * When true, a pull refresh fetches the next page silently and inserts it at the top instead
     * of reloading page 1.
     */
    public boolean appendTop;

    public boolean hidePageLoading = false;
    public boolean notFirstLoadShowError = false;
    /**
     * Zero means no cap. Otherwise later pages stop once the adapter holds this many items.
     */
    public int maxListSize = 0;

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

    public void init(Context context) {
        // Both children fill the frame. The loading view is added second, so it draws over the
        // list whenever it is visible.
        addViewInLayout(createRefreshView(context), new FrameLayout.LayoutParams(-1, -1));
        addViewInLayout(createLoadingView(context), new FrameLayout.LayoutParams(-1, -1));
    }

    /**
     * 设置最大长度
     *
     * @param maxListSize
     */
    public void setMaxListSize(int maxListSize) {
        this.maxListSize = maxListSize;
    }

    /**
     * 是否隐藏pageLoading
     *
     * @param hidePageLoading
     */
    public void setHidePageLoading(boolean hidePageLoading) {
        this.hidePageLoading = hidePageLoading;
    }

    /**
     * 如果非第一次加载失败，则显示全屏错误状态
     *
     * @param notFirstLoadShowError
     */
    public void setNotFirstLoadButShowError(boolean notFirstLoadShowError) {
        this.notFirstLoadShowError = notFirstLoadShowError;
    }

    /**
     * 设置当前请求页码
     *
     * @param currentPage
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * 设置错误点击回调
     *
     * @param errorClickListener
     */
    public void setOnErrorClickListener(OnClickListener errorClickListener) {
        this.errorClickListener = errorClickListener;
    }

    /**
     * 设置列表监听
     *
     * @param listAdapterListener
     */
    public void setOnListAdapterListener(ListAdapterListener listAdapterListener) {
        this.listAdapterListener = listAdapterListener;
    }

    /**
     * 设置分页加载监听
     *
     * @param listEventListener
     */
    public void setOnListEventListener(ListEventListener listEventListener) {
        if (refreshRecyclerView == null) {
            return;
        }
        this.refreshRecyclerView.setOnListEventListener(listEventListener);
    }

    /**
     * 成功获取到数据是否滑动到顶部，默认可以
     *
     * @param scrollTopOnSuccess
     */
    public void setScrollTopOnSuccess(boolean scrollTopOnSuccess) {
        this.scrollTopOnSuccess = scrollTopOnSuccess;
    }

    /**
     * 设置分页读取
     *
     * @param pageListAdapter
     */
    public void setPageListAdapter(PageListSource pageListAdapter) {
        this.pageListSource = pageListAdapter;
    }

    /**
     * 设置适配器
     */
    public void setAdapter() {
        // pageListSource must already be set, or this line throws. The wrapper below keeps the
        // full-page state in step with the adapter's item count on every notify.
        this.dataAdapter = this.pageListSource.createAdapter(dataList);
        if (this.dataAdapter != null) {
            this.dataAdapter.setOnListAdapterListener(new ListAdapterListener() {
                @Override
                public void onAdapter(Object bean, View view, int index) {
                    if (PageRecycleView.this.listAdapterListener != null) {
                        PageRecycleView.this.listAdapterListener.onAdapter(bean, view, index);
                    }
                }

                @Override
                public void onNotifyDataSetChanged(List<?> data) {
                    //若适配器中有数据，则展示为成功状态
                    if (PageRecycleView.this.dataAdapter.getCount() == 0) {
                        showEmptyView();
                    } else {
                        showSuccessView();
                    }

                    if (PageRecycleView.this.listAdapterListener != null) {
                        PageRecycleView.this.listAdapterListener.onNotifyDataSetChanged(data);
                    }
                }
            });
            this.refreshRecyclerView.setAdapter(this.dataAdapter);
        }
    }

    public final View createRefreshView(Context context) {
        refreshRecyclerView = new RefreashRecyclerView(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        refreshRecyclerView.setLayoutManager(layoutManager);
        refreshRecyclerView.setEnableRefresh(false);
        refreshRecyclerView.setEnableLoadMore(false);
        // Refresh and load-more start disabled; the refresh route is only taken once a caller
        // enables them through the list's own setters.
        refreshRecyclerView.setOnRefreshListener(() -> {
            //刷新时重新加载
            reload();
        });
        refreshRecyclerView.setOnErrorClickListener(new OnClickListener() {
            // With nothing listed, the error tap restarts from page 1 with the initial loading UI.
            // Otherwise it only retries the next page.
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                //加载更多时点击错误事件
                if (dataAdapter == null || dataAdapter.getItemCount() == 0) {
                    loadData(FIRST_PAGE, true, false);
                } else {
                    loadNextPage();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Load-more and the bottom error tap go through loadNextPage, whose guards drop
        // duplicate requests; the error tap reloads page 1 while nothing is listed.
        refreshRecyclerView.setOnLoadMoreListener(this::loadNextPage);
        return refreshRecyclerView;
    }

    public final View createLoadingView(Context context) {
        loadingView = new PageLoadingView(context);
        loadingView.setOnErrorViewClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // start() also sets started, so a later autoStart does nothing. The external
                // listener runs after the reload has been issued.
                start();
                if (errorClickListener != null) {
                    errorClickListener.onClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return loadingView;
    }

    public RefreshConfig getViewLoadingConfig() {
        return refreshRecyclerView.getCopyConfig();
    }

    /**
     * 设置刷新配置
     *
     * @param refreshConfig
     */
    public void setViewLoadingConfig(RefreshConfig refreshConfig) {
        refreshRecyclerView.setCurrentConfig(refreshConfig);
    }

    public PageLoadingConfig getPageLoadingViewConfig() {
        return loadingView.getCopyConfig();
    }

    /**
     * 设置分页配置
     *
     * @param pageLoadingConfig
     */
    public void setPageLoadingViewConfig(PageLoadingConfig pageLoadingConfig) {
        loadingView.setCurrentConfig(pageLoadingConfig);
    }

    /**
     * 设置加载图片
     *
     * @param loadingImg
     */
    public void setLoadingImg(@DrawableRes int loadingImg) {
        loadingView.setLoadingImg(loadingImg);
    }

    /**
     * 设置定制空布局
     *
     * @param customEmptyView
     */
    public void setCustomEmptyView(View customEmptyView) {
        loadingView.setCustomEmptyView(customEmptyView);
    }

    /**
     * 设置空白页面样式
     *
     * @param emptyIcon
     */
    public void setEmptyImage(@DrawableRes int emptyIcon, int width, int height) {
        loadingView.setEmptyImage(emptyIcon, width, height);
    }

    public void setDefaultNotMoreMsg(String msg) {
        this.notMoreMsg = msg;
    }

    /**
     * 请求是否下页
     *
     * @param nextPage
     */
    public void setNextPage(boolean nextPage) {
        // Clearing the flag makes loadNextPage a no-op and removes the bottom loader at once.
        this.nextPage = nextPage;
        if (!nextPage) {
            refreshRecyclerView.hindLoadingView();
        }
    }

    public int getPageLoadingState() {
        return loadingView.getLoadingState();
    }

    /**
     * 设置状态监听
     *
     * @param listener
     */
    public void setPageShowStateListener(OnPageShowStateListener listener) {
        loadingView.setOnPageShowStateListener(listener);
    }

    /**
     * 是否展示loading状态，默认true
     *
     * @param showLoading
     */
    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    /**
     * 是否展示失败状态，默认true
     *
     * @param showError
     */
    public void setShowError(boolean showError) {
        this.showError = showError;
    }

    /**
     * 全部加载完成时是否展示状态
     *
     * @param shoAllLoad
     */
    public void setShowAllLoad(boolean shoAllLoad) {
        this.showAllLoad = shoAllLoad;
    }

    /**
     * 设置是否展示空数据状态，默认true，如果指空则展示内置成功界面
     *
     * @param showEmpty
     */
    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }

    /**
     * 向list头部添加view
     *
     * @param v
     */
    public void addHeadView(View v) {
        if (refreshRecyclerView == null) {
            return;
        }
        refreshRecyclerView.addHeaderView(v);
    }

    /**
     * 向list头部添加view
     *
     * @param v
     */
    public void addCustomFinishHeadView(View v) {
        if (refreshRecyclerView != null) {
            refreshRecyclerView.addHeaderView(v);
        }
    }

    /**
     * 向list底部添加view
     *
     * @param v
     */
    public void addFootView(View v) {
        if (refreshRecyclerView == null) {
            return;
        }
        refreshRecyclerView.addFooterView(v);
    }

    /**
     * 移除Footer
     *
     * @param v
     */
    public void removeFootView(View v) {
        if (refreshRecyclerView == null) {
            return;
        }
        refreshRecyclerView.removeFooterView(v);
    }

    /**
     * 向list底部footView之前添加view
     *
     * @param v
     */
    public void addFootViewBeforeLoading(View v) {
        if (refreshRecyclerView == null) {
            return;
        }
        refreshRecyclerView.addFooterView(v, 0);
    }

    /**
     * 设置空数据标题和描述
     *
     * @param title
     * @param msg
     */
    public void setEmpty(String title, String msg) {
        emptyTitle = title;
        emptyMsg = msg;
    }

    /**
     * 设置空按钮文本
     *
     * @param emptyBtnText
     */
    public void setEmptyBtnTextAndClick(String emptyBtnText, OnClickListener emptyBtnClick) {
        this.loadingView.setOnEmptyClickListener(emptyBtnClick);
        this.emptyBtnText = emptyBtnText;
    }

    /**
     * 设置加载时背景
     *
     * @param bgRes
     */
    public void setPageLoadingViewBg(int bgRes) {
        this.loadingView.setBackgroundResource(bgRes);
    }

    /**
     * 刷新动画
     *
     * @param animRes
     */
    public void setCustomerRefreshLottieRes(String animRes) {
        if (refreshRecyclerView != null) {
            refreshRecyclerView.setLottieRes(animRes);
        }
    }

    /**
     * 设置刷新动画结束后,停留时间
     *
     * @param finishDuration
     */
    public void setFinishDuration(int finishDuration) {
        if (refreshRecyclerView != null) {
            refreshRecyclerView.setFinishDuration(finishDuration);
        }
    }

    /**
     * 获取PageRecycleView 的 RecyclerView
     */
    public RecyclerView getListView() {
        return refreshRecyclerView;
    }

    /**
     * 设置加载样式
     *
     * @param style
     */
    public void setViewLoadStyle(int style) {
        refreshRecyclerView.setViewLoadStyle(style);
    }

    /**
     * 添加定制属性
     *
     * @param key
     * @param value
     */
    public void addPageLoadingCustomAttr(String key, String value) {
        this.loadingView.addCustomAttr(key, value);
    }

    /**
     * 设置控制方式
     *
     * @param controlByParent
     */
    public void setControlByParent(boolean controlByParent) {
        this.controlByParent = controlByParent;
    }

    /**
     * 设置列表达到最大长度时的监听
     *
     * @param maxSizeListener
     */
    public void setOnMaxSizeListener(OnMaxSizeListener maxSizeListener) {
        this.maxSizeListener = maxSizeListener;
    }

    /**
     * 设置分页大小
     *
     * @param pageSize
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * 启动加载
     */
    public void start() {
        started = true;
        loadData(FIRST_PAGE, true, false);
    }

    public boolean started;

    public boolean controlByParent;

    /**
     * 自动加载
     */
    public void autoStart() {
        // Only skips after start(). Earlier autoStart calls do not set started, so repeated calls
        // each reload page 1.
        if (started) {
            return;
        }
        loadData(FIRST_PAGE, true, false);
    }

    /**
     * 自动刷新
     */
    public void autoRefresh(boolean fromPageLoad) {
        // The page-load route reloads page 1 silently, so no loading screen appears, and it is
        // dropped while a request is in flight. The other route plays the list's refresh
        // animation, whose listener ends in reload().
        if (fromPageLoad) {
            if (dataLoading) {
                return;
            }
            loadData(FIRST_PAGE, true, true);
        } else {
            refreshRecyclerView.autoRefresh();
        }
    }

    /**
     * 是否分页至最后
     */
    public boolean isLoadAll() {
        return loadAll;
    }

    /**
     * 隐藏底部加载
     */
    public void hindBottomLoading() {
        refreshRecyclerView.hindLoadingView();
    }

    /**
     * 展示加载中界面
     */
    public void showPageLoadingView() {
        loadingView.showLoadingView();
        refreshRecyclerView.hindLoadingView();
        refreshRecyclerView.setVisibility(GONE);
        setVisibility(VISIBLE);
    }

    /**
     * 展示加载中View
     */
    public void showLoadingView() {
        refreshRecyclerView.showLoadingView();
    }

    /*隐藏加载中View*/
    public void hidePageLoadingView() {
        refreshRecyclerView.setVisibility(VISIBLE);
        loadingView.setViewGone();
        setVisibility(VISIBLE);
    }

    /*加载分页页面*/
    public void loadData(int start, boolean init, boolean silent) {
        //首页请求时重置加载完毕状态
        if (start == FIRST_PAGE) {
            // A fresh first page clears the end-of-list flag so that paging can resume.
            loadAll = false;
        } else if (this.maxListSize != 0) {
            //如果不是第一页，数据量超过最大数量了，提示加载完毕，不再请求
            if (this.dataAdapter != null && this.dataAdapter.getItemCount() >= this.maxListSize) {
                // Example: maxListSize is 50 and the adapter holds 50 items. loadNextPage has
                // already moved currentPage from 2 to 3, so it is rolled back to 2, the not-more
                // footer is shown, and no request is sent.
                showNotMoreView();
                if (currentPage == start) {
                    currentPage--;
                }
                finishLoadTask(false, null);
                return;
            }
        }
        // The page is recorded before the request so the failure path can roll it back.
        currentPage = start;
        //没有初始化分页表
        if (pageListSource == null) {
            // Without a source, the list is hidden, the empty view is shown, and any pending load
            // task is reported as failed.
            refreshRecyclerView.setVisibility(INVISIBLE);
            showEmptyView();
            finishLoadTask(false, null);
            return;
        }
        //首页并且展示加载状态且不是后台静默的情况下
        if (start == FIRST_PAGE && showLoading && !silent && !this.notFirstLoadShowError) {
            // hidePageLoading keeps the full-page loader off and uses the list's own loading
            // indicator instead.
            if (this.hidePageLoading) {
                this.loadingView.setViewGone();
                refreshRecyclerView.showLoadingView();
                setVisibility(VISIBLE);
            } else {
                loadingView.showLoadingView();
                refreshRecyclerView.hindLoadingView();
                setVisibility(VISIBLE);
            }
        } else if (showLoading && !silent && !this.notFirstLoadShowError) {
            //不是首页并且需要显示加载的情况下，展示加载中View
            refreshRecyclerView.showLoadingView();
            setVisibility(VISIBLE);
        } else if (this.notFirstLoadShowError) {
            // In error-first mode the full-page loader is used whenever the list is empty or
            // hidden. A visible list with items only has its footer loader cleared.
            if (this.dataAdapter == null || this.dataAdapter.getItemCount() == 0 || refreshRecyclerView.getVisibility() != VISIBLE) {
                loadingView.showLoadingView();
                refreshRecyclerView.hindLoadingView();
                setVisibility(VISIBLE);
            } else {
                refreshRecyclerView.hindLoadingView();
            }
        } else {
            refreshRecyclerView.hindLoadingView();
        }
        // Set just before the request and cleared at the top of both callbacks. It blocks
        // loadNextPage and autoRefresh(true) in between.
        dataLoading = true;
        pageListSource.requestPageData(start, new PageRequestCallback() {
            @Override
            public void onSuccess(PageResult result) {
                // The refresh animation is ended on both success and failure so it never stays
                // spinning.
                refreshRecyclerView.refreshEnd();
                //加载结束
                dataLoading = false;
                //获取结果失败,翻页回归
                if (result == null) {
                    // A null result goes through the failure path, so the page rollback and error
                    // state apply.
                    onFail(-1, "服务异常");
                    return;
                }
                //获取到页码，并且需要同步页码
                if (result.getCurrentPage() != 0 && pageSyncEnabled) {
                    //以返回的页码修正当前页码
                    currentPage = result.getCurrentPage();
                }
                //请求成功，并获取到空数据
                if (ListUtil.isEmpty(result.getPageDataList())) {
                    //处理空数据
                    handleEmpty(start);
                } else {
                    //展示成功界面
                    showSuccessView();
                    //处理数据
                    handlePageData(result, start, silent);
                    // Cached data shown through setLocalData suppresses the jump to the top, so
                    // the user's position is kept.
                    if (start == FIRST_PAGE && !localDataShown && scrollTopOnSuccess) {
                        refreshRecyclerView.setSelection(0);
                    }

                    if (dataAdapter != null) {
                        //有返回总页数量，并且数量小于等于当前adapter长度，即翻页到了最底部
                        if ((result.getAllListCount() != 0 && result.getAllListCount() <= dataAdapter.getItemCount())
                                || result.isPageLoadAll()) { //或者后台返回加载全部结束
                            //展示加载全部界面
                            showNotMoreView();
                            //没有返回页总数量，并且列表长度小于页大小，也是最底部
                        } else if (pageSize != 0 && dataAdapter.getItemCount() < pageSize) {
                            // Example: pageSize is 20 and the first page returns 12 items. The
                            // adapter count 12 is below 20, so the list is marked as fully loaded.
                            // This check uses the whole adapter count, not the size of the latest
                            // page.
                            showNotMoreView();
                        }
                    }
                }
                // The cached-data mark only covers the first response after it was set.
                localDataShown = false;
                finishLoadTask(true, null);
            }

            @Override
            public void onFail(int errCode, String... errMsg) {
                refreshRecyclerView.refreshEnd();
                //翻页至上一页
                if (!init && currentPage > FIRST_PAGE) {
                    // Example: loadNextPage raised currentPage from 2 to 3 and the request failed.
                    // It drops back to 2, so the next retry asks for page 3 again. Requests made
                    // with init set are not rolled back.
                    currentPage--;
                }
                dataLoading = false;
                // The error UI is skipped only for a page-1 failure while cached data is on screen
                // and error-first mode is off. The user then keeps seeing the cached list.
                if (!localDataShown || start != FIRST_PAGE || notFirstLoadShowError) {
                    showErrorState(start, errMsg);
                }
                //清空存储值
                localDataShown = false;
                // The task gets the first error message, or a fixed default when none was passed.
                finishLoadTask(false, (errMsg != null && errMsg.length > 0) ? errMsg[0] : "服务异常");
            }

        });
    }

    /*加载下一页*/
    public void loadNextPage() {
        // Increments before calling loadData so that loadData records and, on failure, rolls back
        // the new page.
        if (nextPage && !loadAll && !dataLoading) {
            loadData(++currentPage, false, false);
        }
    }

    /**
     * 展示成功界面
     */
    public void showSuccessView() {
        // With controlByParent set, only this frame's visibility changes.
        if (!controlByParent) {
            refreshRecyclerView.setVisibility(View.VISIBLE);
            loadingView.setViewGone();
            if (showLoading) {
                refreshRecyclerView.showSuccess();
            } else {
                refreshRecyclerView.hindLoadingView();
            }
        }
        setVisibility(View.VISIBLE);
    }

    public void showNotMoreView() {
        // Set even when the parent controls the views, so loadNextPage stops either way.
        loadAll = true;
        if (!controlByParent) {
            loadingView.setViewGone();
            if (showAllLoad) {
                refreshRecyclerView.showLoadAllDataView(notMoreMsg);
            } else {
                refreshRecyclerView.hindLoadingView();
            }
        }
    }

    /**
     * 是否有下页
     */
    public boolean isNextPage() {
        return nextPage;
    }

    /**
     * 正在加载中
     */
    public boolean isDataLoading() {
        return dataLoading;
    }

    /*展示空数据情况*/
    public final void handleEmpty(int pageNo) {
        // An empty page always ends paging, whichever page number it was.
        loadAll = true;
        //第一页返回空数据的情况
        if (pageNo == FIRST_PAGE) {
            //不由父布局控制页面展示时
            if (!controlByParent) {
                // With the empty view enabled, the list is hidden behind it. Otherwise the list is
                // emptied, or an adapter is created over the current data list, and left visible.
                if (showEmpty) {
                    //隐藏RecyclerView
                    refreshRecyclerView.setVisibility(INVISIBLE);
                } else {
                    //外部不需要展示空数据，清空列表，重置适配器
                    if (dataAdapter != null) {
                        dataAdapter.clear();
                        refreshRecyclerView.setVisibility(VISIBLE);
                        refreshRecyclerView.hindLoadingView();
                    } else {
                        setAdapter();
                        refreshRecyclerView.setVisibility(VISIBLE);
                        refreshRecyclerView.hindLoadingView();
                    }
                }
                // When showEmpty is false this only hides the loading view, so the emptied list
                // stays in view.
                showEmptyView();
            }
        } else {
            //非第一页返回空数据，展示全部加载完毕
            if (!controlByParent) {
                showNotMoreView();
            }
        }
    }

    /**
     * 展示无数据界面
     */
    public void showEmptyView() {
        if (showEmpty) {
            loadingView.showEmptyBlackView(emptyTitle, emptyMsg, emptyBtnText);
        } else {
            loadingView.setViewGone();
        }
    }

    /**
     * 展示无数据界面
     */
    public void showEmptyViewOnly() {
        // 1 is FIRST_PAGE, so this takes the first-page empty branch.
        handleEmpty(1);
    }

    /**
     * 展示错误
     *
     * @param msg
     */
    public void showError(String msg) {
        refreshRecyclerView.setVisibility(GONE);
        loadingView.showErrorView(msg);
        setVisibility(VISIBLE);
    }

    //展示本地缓存数据
    public void setLocalData(PageResult pageResult) {
        if (pageResult != null && !ListUtil.isEmpty(pageResult.getPageDataList())) {
            // Only a non-empty cached result is applied. It is handled as page 1, which replaces
            // the list contents.
            localDataShown = true;
            this.showSuccessView();
            handlePageData(pageResult, 1, false);
        }
    }

    /**
     * 设置是否类添加到头部
     *
     * @param appendTop
     */
    public void setAppendTop(boolean appendTop) {
        this.appendTop = appendTop;
    }

    /*加载完数据后，处理数据*/
    public final void handlePageData(PageResult pageResult, int start, boolean silent) {
        //如果是首页刷新,则重置集合
        if (start == FIRST_PAGE) {
            // A first page replaces the backing list instead of appending to it.
            dataList.clear();
        }
        //检查适配器是否为空，为空就重新设置适配器
        if (dataAdapter == null) {
            // The first adapter is created over the already filled list, so the first page appears
            // without a separate add.
            dataList.addAll(pageResult.getPageDataList());
            setAdapter();
        } else {
            //后台静默展示数据情况下，并且是添加到头部的模式
            if (appendTop && silent) {
                // Silent loads in append-top mode insert the new items at position 0, which is how
                // reload() adds items for a pull refresh.
                dataAdapter.addData(pageResult.getPageDataList(), 0);
                if (scrollTopOnSuccess) {
                    refreshRecyclerView.setSelection(0);
                }
            } else {
                dataAdapter.addData(pageResult.getPageDataList());
            }
        }
        // The max-size listener is called on each load that ends at or above the cap, not only the
        // first time the cap is reached.
        if (this.maxListSize != 0 && this.dataAdapter.getCount() >= this.maxListSize) {
            if (this.maxSizeListener != null) {
                this.maxSizeListener.onMaxSize(this.dataAdapter.getCount());
            }
        }
    }

    /*请求数据失败,则展示相应操作,
     * 首页数据与非首页数据,展示的view不同*/
    public final void showErrorState(int pageNo, String... errMsg) {
        //第一页加载失败
        if (pageNo == FIRST_PAGE) {
            //如果需要隐藏loading层，直接展示刷新的bar即可
            if (this.hidePageLoading) {
                // hidePageLoading keeps the full-page error off and shows a tappable error row
                // inside the list.
                refreshRecyclerView.setVisibility(VISIBLE);
                loadingView.setViewGone();
                if (showError) {
                    refreshRecyclerView.showErrorView("点击加载更多");
                }
            }
            else {
                //列表为空,展示PageLoadingView的error
                if (dataAdapter == null || dataAdapter.getItemCount() == 0) {
                    // An empty list is covered by the full-page error. Error-first mode shows it
                    // even when showError is false.
                    refreshRecyclerView.setVisibility(View.INVISIBLE);
                    //展示error
                    if (showError || this.notFirstLoadShowError) {
                        loadingView.showErrorView(errMsg);
                    }
                }
                //如果列表不为空,但是需要展示error
                else if (this.notFirstLoadShowError) {
                    //隐藏列表
                    loadingView.showErrorView(errMsg);
                    refreshRecyclerView.setVisibility(GONE);
                } else {
                    //展示轻提示
                    refreshRecyclerView.setVisibility(VISIBLE);
                }
            }
        }
        //非首页加载失败时，底部展示提示语
        else {
            // For later pages the list stays visible and only the footer shows a tappable error
            // row, which leads to loadNextPage through createRefreshView.
            loadingView.setViewGone();
            if (showError) {
                refreshRecyclerView.showErrorView("点击加载更多");
            }
        }
    }

    /**
     * 重新加载
     */
    private void reload() {
        // The appendTop route is silent and not init, so a failure rolls currentPage back.
        if (appendTop) {
            loadData(++currentPage, false, true);
        } else {
            loadData(FIRST_PAGE, true, true);
        }
    }

    public LoadTask createLoadTask() {
        // The task is created once and reused until a load finishes. Its onLoad runs start(),
        // which reloads page 1.
        if (loadTask == null) {
            this.loadTask = new LoadTask() {
                @Override
                public void onLoad() {
                    start();
                }
            };
        }
        return loadTask;
    }

    public final void finishLoadTask(boolean success, String msg) {
        //获取当前task
        if (loadTask == null) {
            return;
        }
        //成功和失败都消耗一次
        if (success) {
            // Each task is notified exactly once, on the first load to finish, and is then
            // released. The next createLoadTask builds a new task.
            loadTask.onLoadSuccess();
        } else {
            loadTask.onLoadFail(msg);
        }
        loadTask = null;
    }

    /**
     * 清除数据
     */
    public void cleanData() {
        if (dataAdapter != null) {
            dataAdapter.clear();
        }
    }

    /**
     * 获取当前View的显示状态
     *
     * @return
     */
    public boolean isPageLoadSuccess() {
        return loadingView.getLoadingState() == 3;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public boolean isShowError() {
        return showError;
    }

    public boolean isShowEmpty() {
        return showEmpty;
    }

    public boolean isShowAllLoad() {
        return showAllLoad;
    }
}
