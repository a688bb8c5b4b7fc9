/*
 * A list page loader built on PageDataLoader that puts BridgeLoadingLayout indicators into the
 * list's header and footer and into the empty view's header, and adds its own progress and empty
 * views. setupViews wires this up. pullStartTask reloads the first page and writes a success or
 * failure tip into every header indicator. pullEndTask either requests the next page or, when the
 * last page reports no next page, makes no request: it feeds in a made-up empty final page and
 * flags both footers as fake-loading so they show the end tip without the spinner. Subclasses
 * choose through getSearchTypeView whether the search-result empty art is used.
 */
package com.baidu.newbridge.view.pageloader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.commonkit.util.ResourceUtils;
import com.baidu.commonkit.ui.pagedataloader.PageDataLoader;
import com.baidu.commonkit.ui.pulltorefresh.CustomLoadingLayout;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BridgePageDataLoader<T> extends PageDataLoader<T> {
    private Context mContext;

    /**
     * Header indicators 1 and 2 go into the list's header layout and header loading view, and 3
     * into the empty view's header. Each is created only if the matching layout is a
     * CustomLoadingLayout, so any of them may stay null.
     */
    private BridgeLoadingLayout loadingHeaderLayout1;

    private BridgeLoadingLayout loadingHeaderLayout2;

    private BridgeLoadingLayout loadingHeaderLayout3;

    /**
     * Footer indicators use the pull-up animation and are created only when the list footer is a
     * CustomLoadingLayout.
     */
    private BridgeLoadingLayout loadingFooterLayout1;

    private BridgeLoadingLayout loadingFooterLayout2;

    /**
     * Kept so that setEmptyText can change the message after setupViews.
     */
    private TextView emptyTextView;
    /**
     * Chooses the wording of the pull-down tips: for news, success names the number of items
     * returned.
     */
    private boolean isNews;

    public BridgePageDataLoader(Context context) {
        super(context);
        this.mContext = context;
        isNews = false;
    }

    public BridgePageDataLoader(Context context, boolean isNews) {
        super(context);
        this.mContext = context;
        this.isNews = isNews;
    }

    @Override
    public void setupViews(View view) {
        // Base setup runs first, then the custom indicators and empty view are put in and the list
        // dividers are removed.
        super.setupViews(view);
        setProgressView();
        setEmptyView();
        getListView().setDivider(null);
    }

    public void setProgressView() {
        LinearLayout mLayoutProgress;
        ProgressBar mProgressBar;
        TextView mTvLoading;
        // In the initial loading view, the stock progress bar and text are hidden and the inflated
        // custom progress view is shown in their container.
        if (mLoadingView != null) {
            mLayoutProgress = (LinearLayout) mLoadingView.findViewById(R.id.ll_progressbar_custom_view_pagedata_loader);
            mProgressBar = (ProgressBar) mLoadingView.findViewById(R.id.progressbar_pagedata_loader);
            mTvLoading = (TextView) mLoadingView.findViewById(R.id.tv_pagedata_loader);
            View progressView = View.inflate(mContext, R.layout.page_data_loader_loading_newbridge, null);
            mLayoutProgress.addView(progressView);
            mLayoutProgress.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
            mTvLoading.setVisibility(View.GONE);
        }

        if (mPtrListView != null && mPtrListView.getHeaderLayout() instanceof CustomLoadingLayout) {
            loadingHeaderLayout1 = new BridgeLoadingLayout(mContext);
            loadingHeaderLayout2 = new BridgeLoadingLayout(mContext);

            ((CustomLoadingLayout) mPtrListView.getHeaderLayout()).setCustomView(loadingHeaderLayout1);
            ((CustomLoadingLayout) mPtrListView.getHeaderLoadingView()).setCustomView(loadingHeaderLayout2);
        }

        if (mPtrListView != null && mPtrListView.getFooterLayout() instanceof CustomLoadingLayout) {
            // false selects the pull-up Lottie asset in BridgeLoadingLayout.
            loadingFooterLayout1 = new BridgeLoadingLayout(mContext, false);
            loadingFooterLayout2 = new BridgeLoadingLayout(mContext, false);
            ((CustomLoadingLayout) mPtrListView.getFooterLayout()).setCustomView(loadingFooterLayout1);
            ((CustomLoadingLayout) mPtrListView.getFooterLoadingView()).setCustomView(loadingFooterLayout2);
        }

        if (mPtrEmptyView != null && mPtrEmptyView.getHeaderLayout() instanceof CustomLoadingLayout) {
            loadingHeaderLayout3 = new BridgeLoadingLayout(mContext);
            ((CustomLoadingLayout) mPtrEmptyView.getHeaderLayout()).setCustomView(loadingHeaderLayout3);
        }
    }

    public void setEmptyView() {
        View emptyView = View.inflate(mContext, R.layout.page_data_loader_empty_newbridge, null);
        ImageView emptyImage = emptyView.findViewById(R.id.iv_page_data_empty_bridge);
        emptyTextView = emptyView.findViewById(R.id.tv_page_data_empty_bridge);
        // Search pages swap the empty image and text for search-specific resources looked up by
        // name.
        if (getSearchTypeView()) {
            emptyImage.setImageDrawable(ResourceUtils.getDrawable("page_data_loader_serach_result_empty"));
            emptyTextView.setText(ResourceUtils.getString("page_data_loader_search_result_empty"));
        }
        mEmptyViewContainer.setLinearLayoutCustomView(emptyView);
    }

    public void setEmptyText(String tag) {
        // Does nothing if setEmptyView has not run yet.
        if (emptyTextView != null) {
            emptyTextView.setText(tag);
        }
    }

    /**
     * 是否是搜索结果页面
     */
    protected abstract boolean getSearchTypeView();

    @Override
    public void pullStartTask() {
        // A null pageData counts as failure. Success tips pass add=true so the icon shows, and
        // failure tips pass false. For news, a 12-item page puts 12 into the tip.
        loadDataForResult(getFirstPageNum(), new ResultCallback() {
            @Override
            public void onReturnResult(PageData pageData, String errorMsg) {
                if (pageData != null) {
                    if (isNews) {
                        setLoadingHeaderText("为您推荐" + pageData.getDataList().size() + "条更新", true);
                    } else {
                        setLoadingHeaderText("刷新成功", true);
                    }
                } else {
                    if (isNews) {
                        setLoadingHeaderText("加载失败，请重新加载", false);
                    } else {
                        setLoadingHeaderText("刷新失败", false);
                    }
                }
                mPtrListView.k();
                mPtrEmptyView.k();
                onPullStartFinish(pageData, errorMsg);
            }
        });
    }


    @Override
    public void pullEndTask() {
        if (mLastPageData != null) {
            // Next page number, for example a last page of 3 requests page 4. Nothing happens
            // while no page has been loaded.
            final int page = mLastPageData.getPageNum() + 1;
            if (!mLastPageData.hasNextPageData()) {
                // No request is made here. Flagging both footers as fake-loading makes their next
                // refreshing() show this end tip directly, and keeps reset() from clearing it.
                setLoadingFooterText("到底了，没有更多内容了", false);
                loadingFooterLayout1.setFakeLoading(true);
                loadingFooterLayout2.setFakeLoading(true);
                mPtrListView.k();
                // A made-up final page that reports success, carries the page number, has an empty
                // list and no next page, and is handed on as if it had been loaded.
                onPullEndFinish(new PageData<T>() {

                    @Override
                    public boolean isSuccess() {
                        return true;
                    }

                    @Override
                    public int getPageNum() {
                        return page;
                    }

                    @Override
                    public List<T> getDataList() {
                        return new ArrayList<>();
                    }

                    @Override
                    public boolean hasNextPageData() {
                        return false;
                    }
                }, null);
            } else {
                loadDataForResult(page, new ResultCallback() {
                    @Override
                    public void onReturnResult(PageData pageData, String errorMsg) {
                        if (pageData != null) {
                            // A null or empty list also ends paging with the end tip.
                            if (pageData.getDataList() == null || pageData.getDataList().size() == 0) {
                                setLoadingFooterText("到底了，没有更多内容了", false);
                            } else {
                                // An empty tip sets icon and text INVISIBLE, so the footer's
                                // completion row collapses.
                                setLoadingFooterText("", false);
                                mPtrListView.setSmoothScrollDelay(0);
                            }
                        } else {
                            setLoadingFooterText("加载失败，请重新加载", false);
                        }
                        mPtrListView.k();
                        // The zero delay set above only covers the k() call; afterwards any zero
                        // delay is put back to 1000.
                        if (mPtrListView.getSmoothScrollDelay() == 0) {
                            mPtrListView.setSmoothScrollDelay(1000);
                        }
                        onPullEndFinish(pageData, errorMsg);
                    }
                });
            }
        }
    }


    /**
     * Applies the tip to each header indicator that was actually created.
     */
    public void setLoadingHeaderText(String tip, boolean add) {
        if (loadingHeaderLayout1 != null) {
            loadingHeaderLayout1.setCompleteText(tip, add);
        }
        if (loadingHeaderLayout2 != null) {
            loadingHeaderLayout2.setCompleteText(tip, add);
        }
        if (loadingHeaderLayout3 != null) {
            loadingHeaderLayout3.setCompleteText(tip, add);
        }
    }


    /**
     * Applies the tip to each footer indicator that was created.
     */
    public void setLoadingFooterText(String tip, boolean add) {
        if (loadingFooterLayout1 != null) {
            loadingFooterLayout1.setCompleteText(tip, add);
        }
        if (loadingFooterLayout2 != null) {
            loadingFooterLayout2.setCompleteText(tip, add);
        }
    }


    @Override
    protected boolean canPullEnd(PageData<T> pageData) {
        return true;
    }

}
