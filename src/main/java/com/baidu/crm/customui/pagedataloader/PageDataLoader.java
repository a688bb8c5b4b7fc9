/*
 * Drives a paged list shown in a pull-to-refresh ListView and switches among four panels: list,
 * empty, error and loading. setupViews must run first, because every view field stays null until
 * it binds them. loadTask and a pull from the start both fetch the first page through
 * loadDataForResult and replace the adapter, while a pull from the end fetches the page after
 * mLastPageData and appends its rows. mLastPageData is the shared state that records the last page
 * loaded with rows, and all three error hooks lead into onLoadingError.
 */
package com.baidu.crm.customui.pagedataloader;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.crm.customui.R;
import com.baidu.crm.customui.pulltorefresh.PullToRefreshBase;
import com.baidu.crm.customui.pulltorefresh.view.PullToRefreshEmptyView;
import com.baidu.crm.customui.pulltorefresh.view.PullToRefreshListView;
import com.baidu.crm.utils.device.NetworkUtils;
import com.baidu.crm.utils.function.ViewUtils;
import com.baidu.crm.utils.thread.UIUtil;
import com.baidu.crm.utils.toast.ToastUtil;

import java.util.List;

/**
 * 分页加载列表数据的基类
 */
public class PageDataLoader<T> implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView>{

    /**
     * One page of results as returned by a load; getPageNum is used to compute the next page to
     * request.
     */
    public interface PageData<T> {

        boolean hasNextPageData();

        List<T> getDataList();

        int getPageNum();

        boolean isSuccess();
    }

    /**
     * 分页数据加载结果的回调
     */
    public interface OnReturnResultListener<T> {
        /**
         * data may be null, and every result handler treats null like a failure; errorDesc becomes
         * the error text, with a fallback message when it is empty.
         */
        void onReturnResult(PageData<T> data, String errorDesc);
    }

    public Context mContext;
    /**
     * Set only when a page succeeds and has at least one row; while it is null, pullEndTask does
     * nothing.
     */
    public PageData<T> mLastPageData;

    public PullToRefreshListView mPtrListView;
    public PullToRefreshEmptyView mPtrEmptyView;
    public ListView mListView;
    public PullToRefreshEmptyView.EmptyViewContainer mEmptyViewContainer;

    public View mErrorView;
    public TextView mErrorViewText;
    public View mLoadingView;

    public PageDataLoader(Context context) {
        mContext = context;
    }

    /**
     * Compares the next page number with the page count, rounded up. For example, amount 25 and
     * size 10 give 2 + 1 = 3 pages, so currentPage 2 returns true (3 <= 3) and currentPage 3
     * returns false. A size of 0 throws ArithmeticException.
     */
    public static boolean hasNextPage(int amount, int size, int currentPage) {
        return currentPage + 1 <= amount / size + ((amount % size == 0) ? 0 : 1);
    }

    /**
     * Chooses whether the list may also be pulled from the end; the loaders set the pull mode from
     * its answer.
     */
    public boolean canPullEnd(PageData<T> pageData) {
        return pageData.hasNextPageData();
    }

    public ListView getListView() {
        return mListView;
    }

    public void hideErrorView() {
        mErrorView.setVisibility(View.INVISIBLE);
    }

    public void hideLoadingView() {
        mLoadingView.setVisibility(View.INVISIBLE);
    }

    public void hideRefreshView() {
        mPtrListView.setVisibility(View.INVISIBLE);
    }

    /**
     * The loading panel stays up until the listener fires, then onLoadFinish picks the list, empty
     * or error panel.
     */
    public void loadTask() {
        showLoadingView();

        loadDataForResult(getFirstPageNum(), new OnReturnResultListener<T>() {
            @Override
            public void onReturnResult(PageData<T> data, String errorDesc) {
                hideLoadingView();
                onLoadFinish(data, errorDesc);
            }
        });
    }

    /***
     * Callback when the loading is finished.
     */
    public void onLoadFinish(PageData<T> pageData, String errorDesc) {
        if (pageData != null) {
            if (pageData.isSuccess()) {
                List<T> dataList = pageData.getDataList();

                // A successful but empty page shows the empty panel and leaves mLastPageData
                // unchanged.
                if (dataList != null && dataList.size() > 0) {
                    mLastPageData = pageData;

                    showDataView();
                    ArrayAdapter<T> adapter = createListAdapter(mContext, pageData);
                    mListView.setAdapter(adapter);

                    // Pulling from the end is enabled only while more pages remain, so the last
                    // page allows only the pull from the start.
                    if (!canPullEnd(pageData)) {
                        mPtrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else {
                        mPtrListView.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                } else {
                    showEmptyView();
                }
            } else {
                // A failed page and a null page take the same route: error panel, error hook, then
                // the error text.
                showErrorView();
                onLoadFinishError(pageData);
                setErrorViewText(errorDesc);
            }
        } else {
            showErrorView();
            onLoadFinishError(pageData);
            setErrorViewText(errorDesc);
        }

    }

    public void onLoadFinishError(PageData<T> pageData) {
        onLoadingError(pageData);
    }

    /**
     * Callback when the refresh is finished.
     */
    public void onPullEndFinish(PageData<T> pageData, String errorDesc) {
         if (pageData != null) {
             if (pageData.isSuccess()) {
                 List<T> dataList = pageData.getDataList();

                 if (dataList != null && dataList.size() > 0) {
                     mLastPageData = pageData;

                     // The cast expects the adapter set by onLoadFinish or onPullStartFinish to be
                     // an ArrayAdapter, so new rows are appended to the rows already shown.
                     ArrayAdapter<T> adapter = (ArrayAdapter<T>) ViewUtils.getActualAdapter(mListView);
                     adapter.addAll(dataList);
                     adapter.notifyDataSetChanged();

                     // Here the mode can only narrow to PULL_FROM_START; it is not widened again
                     // on this path.
                     if (!canPullEnd(pageData)) {
                         mPtrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                     }
                 } else {
                     // An empty next page sets the mode to BOTH and leaves the rows and
                     // mLastPageData unchanged.
                     mPtrListView.setMode(PullToRefreshBase.Mode.BOTH);
                 }
             } else {
                 onPullEndFinishError(pageData);
                 setErrorViewText(errorDesc);
             }
         } else {
             // When the page is null, the panels do not change and the list stays visible; the
             // user sees a toast while the error text is still set.
             ToastUtil.showToastCenter(R.string.page_data_loader_network_time_out_msg);
             onPullEndFinishError(pageData);
             setErrorViewText(errorDesc);
         }
    }

    public void onPullEndFinishError(PageData<T> pageData) {
        onLoadingError(pageData);
    }

    /**
     * Here is where the your pullEnd task begins.
     * @param refreshView The PullToRefreshBase who called.
     */
    @Override
    public void onPullEndToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Without a network no load starts, so the pull indicator has to be reset here; the reset
        // is posted through UIUtil.post and runs after this callback returns.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToastCenter(R.string.page_data_loader_no_network_msg);
            UIUtil.post(new Runnable() {

                @Override
                public void run() {
                    mPtrListView.onRefreshComplete();
                }
            });
            return;
        }

        pullEndTask();
    }

    /**
     * Callback when the refresh is finished.
     */
    public void onPullStartFinish(PageData<T> pageData, String errorDesc) {
        // Like onLoadFinish, but it also handles an empty result and leaves the panels alone when
        // the page is null.
        if (pageData != null) {
            if (pageData.isSuccess()) {
                List<T> dataList = pageData.getDataList();
                if (dataList != null && dataList.size() > 0) {
                    mLastPageData = pageData;

                    showDataView();
                    ArrayAdapter<T> adapter = createListAdapter(mContext, pageData);
                    // The pull mode is set before the new adapter replaces the old one, so rows
                    // appended earlier are discarded.
                    if (!canPullEnd(pageData)) {
                        mPtrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else {
                        mPtrListView.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                    mListView.setAdapter(adapter);
                } else {
                    // With no rows, both views are limited to PULL_FROM_START, so the only way
                    // onward is another refresh from the top.
                    mPtrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    mPtrEmptyView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

                    showEmptyView();
                }
            } else {
                showErrorView();
                onPullStartFinishError(pageData);
                setErrorViewText(errorDesc);
            }
        } else {
            // A null page here does not show the error panel; only the hook runs and the error
            // text is set.
            onPullStartFinishError(pageData);
            setErrorViewText(errorDesc);
        }

    }

    public void onPullStartFinishError(PageData<T> pageData) {
        onLoadingError(pageData);
    }

    /**
     * Here is where the your pullStart task begins.
     * @param refreshView The PullToRefreshBase who started refresh.
     */
    @Override
    public void onPullStartToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Both pull views are reset, since the start pull may have come from either the list or
        // the empty view.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToastCenter(R.string.page_data_loader_no_network_msg);
            UIUtil.post(new Runnable() {

                @Override
                public void run() {
                    mPtrListView.onRefreshComplete();
                    mPtrEmptyView.onRefreshComplete();
                }
            });
            return;
        }
        pullStartTask();
    }

    public void pullEndTask() {
        if (mLastPageData != null) {
            // The request continues from the last page with rows; if mLastPageData has page 3,
            // page 4 is requested.
            loadDataForResult(mLastPageData.getPageNum() + 1, new OnReturnResultListener<T>() {
                @Override
                public void onReturnResult(PageData<T> data, String errorDesc) {
                    // The pull indicator is reset before the result is handled, so it stops
                    // whether the load worked or failed.
                    mPtrListView.onRefreshComplete();
                    onPullEndFinish(data, errorDesc);
                }
            });
        }
    }

    public void pullStartTask() {
        loadDataForResult(getFirstPageNum(), new OnReturnResultListener<T>() {
            @Override
            public void onReturnResult(PageData<T> data, String errorDesc) {
                mPtrListView.onRefreshComplete();
                // Either view may have started this pull, so both indicators are reset.
                mPtrEmptyView.onRefreshComplete();
                onPullStartFinish(data, errorDesc);
            }
        });
    }

    public void refresh() {
        mPtrListView.setRefreshing(false);
    }

    public void setErrorViewText(String errorDesc) {
        // An empty or null description falls back to a fixed message, so the error panel never
        // shows blank text.
        String message = TextUtils.isEmpty(errorDesc) ? "服务异常" : errorDesc;
        mErrorViewText.setText(message);
    }

    /**
     * Binds every view field and listener by id from the given root; the other methods dereference
     * these fields without null checks.
     */
    public void setupViews(View view) {
        mPtrListView = (PullToRefreshListView) view.findViewById(R.id.ptr_list);
        mPtrListView.setOnRefreshListener(this);
        // The list begins with both pull directions, and the empty view allows only the pull from
        // the start.
        mPtrListView.setMode(PullToRefreshBase.Mode.BOTH);

        mListView = mPtrListView.getRefreshableView();
        mListView.setOnItemClickListener(this);

        mPtrEmptyView = (PullToRefreshEmptyView) view.findViewById(R.id.ptr_empty_view);
        mEmptyViewContainer = (PullToRefreshEmptyView.EmptyViewContainer) mPtrEmptyView.getRefreshableView();
        mPtrEmptyView.setOnRefreshListener(this);
        mPtrEmptyView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        mErrorView = view.findViewById(R.id.load_data_error_layout);
        mErrorViewText = (TextView) mErrorView.findViewById(R.id.load_data_error_text);

        mLoadingView = view.findViewById(R.id.loading_view);

        View refreshView = view.findViewById(R.id.load_data_retry);
        // The retry button runs loadTask again, which goes back through the loading panel.
        refreshView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loadTask();
            }
        });
    }

    /**
     * Each show method makes exactly one of the four panels visible and hides the other three.
     */
    public void showDataView() {
        mPtrListView.setVisibility(View.VISIBLE);
        mPtrEmptyView.setVisibility(View.INVISIBLE);
        mErrorView.setVisibility(View.INVISIBLE);
        mLoadingView.setVisibility(View.INVISIBLE);
    }

    public void showEmptyView() {
        mPtrListView.setVisibility(View.INVISIBLE);
        mPtrEmptyView.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.INVISIBLE);
        mLoadingView.setVisibility(View.INVISIBLE);
    }

    public void showErrorView() {
        mPtrListView.setVisibility(View.INVISIBLE);
        mPtrEmptyView.setVisibility(View.INVISIBLE);
        mErrorView.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.INVISIBLE);
    }

    public void showLoadingView() {
        mPtrListView.setVisibility(View.INVISIBLE);
        mPtrEmptyView.setVisibility(View.INVISIBLE);
        mErrorView.setVisibility(View.INVISIBLE);
        mLoadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Changes only the list's visibility and leaves the other panels as they are.
     */
    public void showRefreshView() {
        mPtrListView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns null here; onLoadFinish and onPullStartFinish pass its result straight to
     * setAdapter.
     */
    public ArrayAdapter<T> createListAdapter(Context context, PageData<T> pageData) {
        return null;
    }

    /**
     * loadTask and pullStartTask both start from this page number; pullEndTask counts up from the
     * last page loaded.
     */
    public int getFirstPageNum() {
        return 1;
    }

    public void loadData() {

    }

    /**
     * Has an empty body here; each loader above depends on the listener being called once with the
     * page or null.
     */
    public void loadDataForResult(int pageNum, OnReturnResultListener<T> listener) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    public PageData<T> onLoadData(int pageNum) {
        return null;
    }

    /**
     * Common sink for the load, pull-start and pull-end error hooks, and receives null when no
     * page came back.
     */
    public void onLoadingError(PageData<T> pageData) {

    }
}
