/*
 * Combines a paged list, a company bar and a condition panel, and ties the bar and panel to list
 * scrolling. On each scroll event the list reports its visible range. The view turns the last
 * visible data row into a 1-based page number of ten rows and passes it to the scroll-page
 * listener. It then moves the condition panel's top margin within a 40dp band and sets the bar's
 * key from the registered groups that sit above the bar. `init` must run first to fill `location`,
 * `marginLayoutParams` and the child views, and `resetCompanyBar` sets the `topMargin` baseline
 * that the band is measured from; most other methods forward to `PageListView` or `ConditionView`.
 */
package com.baidu.newbridge.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.baidu.abymg.Entrance;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.listview.OnListEventListener;
import com.baidu.crm.customui.listview.page.OnMaxSizeListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.search.normal.condition.BaseConditionView;
import com.baidu.newbridge.search.normal.condition.ConditionView;
import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.condition.listener.OnConditionSelectListener;
import com.baidu.newbridge.search.normal.model.ConditionAdvanceModel;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.normal.view.CompanyBarView;
import com.baidu.xin.aiqicha.R;

import java.util.List;
import java.util.Map;

public class HoldPageListView extends BaseView {
    public static final String TAG = "HoldPageListView";
    /**
     * Pixel height of 40dp, which is the width of the band the condition panel's top margin may
     * move in; set in `initBarView` and again on every scroll.
     */
    public int headHeight = 0;
    public PageListView mPageListView;
    public CompanyBarView mCompanyBarView;
    /**
     * Reused buffer for the company bar's screen position, written by `getLocationOnScreen`; index
     * 1 holds the y value compared in `changeCompanyBar`.
     */
    public int[] location;
    /**
     * The condition view's own layout params, changed in place and applied through
     * `requestLayout`; null until `initConditionView` runs.
     */
    public ViewGroup.MarginLayoutParams marginLayoutParams;
    public ConditionView mConditionView;
    public OnScrollPageListener mOnScrollPageListener;
    /**
     * Upper end of the condition panel's margin band, with `topMargin - headHeight` as the lower
     * end; stays 0 until `resetCompanyBar` sets it.
     */
    public int topMargin = 0;

    public HoldPageListView(Context context) {
        super(context);
    }

    public HoldPageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HoldPageListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_hold_page_list;
    }

    @Override
    public void init(Context context) {
        // Allocated before `initBarView`, which writes into it.
        location = new int[2];
        mPageListView = findViewById(R.id.hold_page_list_view);
        setOnTouchListener(Entrance.getListener());
        initBarView();
        initPageListView();
        // `marginLayoutParams` is assigned here, and the scroll callback registered just before
        // dereferences it, but that callback only fires once scrolling starts.
        initConditionView();
    }

    public interface OnScrollPageListener {
        void onScrollPageListener(int page);
    }

    private void initBarView() {
        mCompanyBarView = findViewById(R.id.hold_bar_view);
        // The position taken here is only a first value; `changeCompanyBar` reads it again before
        // every comparison.
        mCompanyBarView.getLocationOnScreen(location);
        headHeight = ScreenUtil.dip2px(40.0f);
    }

    private void initConditionView() {
        mConditionView = findViewById(R.id.hold_condition_view);
        marginLayoutParams = (ViewGroup.MarginLayoutParams) mConditionView.getLayoutParams();
    }

    private void initPageListView() {
        mPageListView.setOnListEventListener(new OnListEventListener() {
            @Override
            public void onScrolling(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                ListView listView = mPageListView.getListView();
                if (listView != null) {
                    // Index of the last visible item, counted with header rows included.
                    int count = firstVisibleItem + visibleItemCount - 1;
                    ListAdapter listAdapter = listView.getAdapter();
                    if (listAdapter instanceof HeaderViewListAdapter) {
                        HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) listAdapter;
                        // Number of data rows only. With 25 data rows, 1 header and 1 footer,
                        // first=20 and visible=7 give count 26, min gives 25, which equals the
                        // size and drops to 24; page is then 24/10+1 = 3.
                        int realScrollSize = listAdapter.getCount()
                                - headerViewListAdapter.getHeadersCount() - headerViewListAdapter.getFootersCount();
                        count = Math.min(count, realScrollSize);
                        // Landing exactly on the size means the last visible item lies past the
                        // data rows, so one is taken off to stay within 0..size-1.
                        if (count == realScrollSize) {
                            count = count - 1;
                        }
                    }
                    // An empty range gives -1 here (0 + 0 - 1), which is raised to 0 so the
                    // reported page is 1.
                    count = Math.max(count, 0);
                    // Pages hold ten rows, so rows 0–9 give page 1 and rows 10–19 give page 2.
                    int page = count / 10 + 1;
                    if (mOnScrollPageListener != null) {
                        mOnScrollPageListener.onScrollPageListener(page);
                    }
                }
                // Runs even when the inner `ListView` is null, so the panel and bar update whether
                // or not a page was reported.
                calculateConditionViewTopMargin(totalItemCount);
            }
        });
    }

    /**
     * 设置列表顶部边距
     */
    public void setListTopMargin(int topMargin) {
        // The list's parent must supply `MarginLayoutParams`, or the cast throws.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mPageListView.getLayoutParams();
        params.topMargin = topMargin;
        mPageListView.setLayoutParams(params);
    }

    public void setConditionViewVisibility(int visibility) {
        mConditionView.setVisibility(visibility);
    }

    public void setPageListViewVisibility(int visibility) {
        mPageListView.setVisibility(visibility);
    }

    public void setNextPage(boolean isNext) {
        if (mPageListView != null) {
            mPageListView.setNextPage(isNext);
        }
    }

    public void setEmpty(String name, String id) {
        if (mPageListView != null) {
            mPageListView.setEmpty(name, id);
        }
    }

    public void setEmptyImage(int id, int width, int height) {
        if (mPageListView != null) {
            mPageListView.setEmptyImage(id, width, height);
        }
    }

    public void setEmptyBtnTextAndClick(String text, View.OnClickListener listener) {
        if (mPageListView != null) {
            mPageListView.setEmptyBtnTextAndClick(text, listener);
        }
    }

    public void setOnErrorClickListener(View.OnClickListener listener) {
        if (mPageListView != null) {
            mPageListView.setOnErrorClickListener(listener);
        }
    }

    public void setLoadingImg(int resId) {
        if (mPageListView != null) {
            mPageListView.setLoadingImg(resId);
        }
    }

    public void setSelection(int position) {
        if (mPageListView != null) {
            // Only `mPageListView` is null-checked; `getListView()` is dereferenced directly.
            mPageListView.getListView().setSelection(position);
        }
    }

    public void setCustomEmptyView(View view) {
        mPageListView.setCustomEmptyView(view);
    }

    public void addHeadView(View headView, boolean isTransHead) {
        if (headView != null) {
            // Adds the same 40dp as `headHeight` to the header's top padding and keeps the other
            // three paddings as they were.
            if (isTransHead) {
                int topSpace = headView.getPaddingTop();
                int bottomSpace = headView.getPaddingBottom();
                int leftSpace = headView.getPaddingLeft();
                int rightSpace = headView.getPaddingRight();
                headView.setPadding(leftSpace, topSpace + ScreenUtil.dip2px(40.0f), rightSpace, bottomSpace);
            }
            mPageListView.addHeadView(headView);
        }
    }

    public void addFootView(View footView) {
        if (mPageListView != null) {
            mPageListView.addFootView(footView);
        }
    }

    public void removeFootView(View binding) {
        if (mPageListView != null) {
            mPageListView.removeFootView(binding);
        }
    }

    public void setShowAllLoad(boolean isShow) {
        if (mPageListView != null) {
            mPageListView.setShowAllLoad(isShow);
        }
    }

    public void setOnMaxSizeListener(OnMaxSizeListener onMaxSizeListener) {
        if (mPageListView != null) {
            mPageListView.setOnMaxSizeListener(onMaxSizeListener);
        }
    }

    public void loadNextPage() {
        if (mPageListView != null) {
            mPageListView.loadNextPage();
        }
    }

    public void showNotMoreView() {
        if (mPageListView != null) {
            mPageListView.showNotMoreView();
        }
    }

    public void setOnScrollPageListener(OnScrollPageListener onScrollPageListener) {
        mOnScrollPageListener = onScrollPageListener;
    }

    public void addCompanyBarViewList(String key, ViewGroup viewGroup) {
        mCompanyBarView.addViewList(key, viewGroup);
    }

    public PageListView getPageListView() {
        return mPageListView;
    }

    public int getHeaderViewsCount() {
        return mPageListView.getListView().getHeaderViewsCount();
    }

    public int getFooterViewsCount() {
        return mPageListView.getListView().getFooterViewsCount();
    }

    public ConditionView getConditionView() {
        return mConditionView;
    }

    public void setConditionViewData(Map<String, ConditionItemModel> data) {
        mConditionView.setData(data);
    }

    public void setConditionViewData(Map<String, ConditionItemModel> data, ConditionAdvanceModel advanceModel) {
        mConditionView.setData(data, advanceModel);
    }

    public void setConditionTabClickListener(ConditionView.ConditionTabClickListener listener) {
        mConditionView.setConditionTabClickListener(listener);
    }

    public void setOnConditionSelectListener(OnConditionSelectListener listener) {
        mConditionView.setOnConditionSelectListener(listener);
    }

    public Map<String, List<ConditionItemModel.ConditionSubItemModel>> getConditionViewSelectCondition() {
        return mConditionView.getClick();
    }

    public void addConditionSubView(String k, String name, BaseConditionView view) {
        // The string form wraps the key in a `ConditionKey` and defers to the overload below.
        ConditionKey k2 = new ConditionKey(k);
        addConditionSubView(k2, name, view);
    }

    public void addConditionSubView(ConditionKey k, String name, BaseConditionView view) {
        mConditionView.addConditionView(k, name, view);
    }

    public void setConditionViewOnResume() {
        mConditionView.onResume();
    }

    public void showBottomLoadingView() {
        mPageListView.showLoadingView();
    }

    public void hidePageLoadingView() {
        mPageListView.hidePageLoadingView();
    }

    public void hideConditionView() {
        mConditionView.hideView();
    }

    public void setCompanyBarViewVisibility(int visibility) {
        mCompanyBarView.setVisibility(visibility);
    }

    /**
     * Makes `top` the new baseline, jumps the list to its first row, clears and hides the bar, and
     * puts the condition panel back at that baseline.
     */
    public void resetCompanyBar(int top) {
        if (mCompanyBarView == null) {
            return;
        }
        this.topMargin = top;
        mPageListView.getListView().setSelection(0);
        mCompanyBarView.resetView();
        mCompanyBarView.setVisibility(INVISIBLE);
        if (marginLayoutParams != null) {
            marginLayoutParams.topMargin = top;
            mConditionView.requestLayout();
        }
    }

    /**
     * 计算 ConditionView 距离顶部距离
     */
    private void calculateConditionViewTopMargin(int totalItemCount) {
        // Recomputed on every call instead of reusing the value from `initBarView`.
        headHeight = ScreenUtil.dip2px(40.0f);
        // 在可移动范围内跟随偏移，超出范围时贴到上下边界
        int resultTopMargin = marginLayoutParams.topMargin - totalItemCount;
        // With topMargin 300, headHeight 120, margin 300 and totalItemCount 50, the candidate is
        // 250 and lies in [180, 300], so it is kept. A following call with 100 gives 150, which is
        // out of range; since 100 >= 0 the margin snaps to 180.
        if ((topMargin - headHeight) <= resultTopMargin && resultTopMargin <= topMargin) {
            marginLayoutParams.topMargin = resultTopMargin;
        } else {
            // Snaps to the upper end only when `totalItemCount` is negative; any value of zero or
            // more snaps to the lower end.
            marginLayoutParams.topMargin = totalItemCount >= 0 ? topMargin - headHeight : topMargin;
        }
        mConditionView.requestLayout();
        // The bar is updated after the panel's margin changes, so its key follows the new layout.
        changeCompanyBar();
    }

    /**
     * ConditionView 向上滚动时，改变 CompanyBar 中的名称
     */
    private void changeCompanyBar() {
        // Taken fresh each time because the stored value from init may be out of date.
        mCompanyBarView.getLocationOnScreen(location);
        for (Map.Entry<String, ViewGroup> entry : mCompanyBarView.getViewGroupMap().entrySet()) {
            ViewGroup view = entry.getValue();
            String key = entry.getKey();
            int[] location2 = new int[2];
            view.getLocationOnScreen(location2);
            // Any registered group whose top is above the bar's top shows the bar with that
            // group's key. When several qualify, the last one in the map's iteration order sets
            // the key.
            if (location2[1] < location[1]) {
                mCompanyBarView.setVisibility(View.VISIBLE);
                mCompanyBarView.setKey(key);
                mCompanyBarView.requestLayout();
            } else if (TextUtils.equals(mCompanyBarView.getFirstKey(), key)) {
                mCompanyBarView.setVisibility(INVISIBLE);
            }
        }
    }
}
