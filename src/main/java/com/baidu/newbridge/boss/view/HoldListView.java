/*
 * Wraps a ScrollListView with a pop view that can pin to the top, a full-page loading view and
 * paging state. addPopView puts the pop view inside a fixed-height header. On each scroll,
 * updatePopState compares the header's screen Y with that of the overlay popLayout, moves the one
 * popView instance between the two, and tells popStateListener. The loadAll and
 * scrollBottomEnabled flags gate bottom-of-list callbacks, and showLoading, showSuccess and
 * showAllLoaded switch the loading views and set loadAll. addPopView must run before showLoading,
 * showSuccess or showAllLoaded, because they use headerLayout.
 */
package com.baidu.newbridge.boss.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.common.CommonAdapter;
import com.baidu.newbridge.utils.function.ViewUtils;
import com.baidu.newbridge.utils.loading.ViewLoading;
import com.baidu.newbridge.view.PageLoadingView;
import com.baidu.newbridge.view.listview.ListScrollListener;
import com.baidu.newbridge.view.listview.OnListEventListener;
import com.baidu.newbridge.view.listview.ScrollListView;
import com.baidu.xin.aiqicha.R;

public class HoldListView extends FrameLayout {

    private ScrollListView listView;
    private FrameLayout popLayout;
    private FrameLayout headerLayout;
    private View popView;
    /**
     * Screen Y of popLayout, read once on the first scroll with a non-empty adapter and then
     * reused; 0 means it has not been read yet.
     */
    private int popTopY = 0;
    private PageLoadingView pageLoadView;
    /**
     * Set by showAllLoaded or setLoadAll(true), and while it is true, bottom-of-list callbacks are
     * dropped; showLoading and showSuccess clear it.
     */
    private boolean loadAll = false;
    private PopStateListener popStateListener;
    private CommonAdapter adapter;
    /**
     * 滑动到底部时是否回调
     */
    private boolean scrollBottomEnabled = true;

    public HoldListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HoldListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setOnPopStateChangeListener(PopStateListener popStateListener) {
        this.popStateListener = popStateListener;
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.search_listview_layout, this, true);
        listView = (ScrollListView) findViewById(R.id.listView);
        popLayout = (FrameLayout) findViewById(R.id.pop_layout);
        pageLoadView = (PageLoadingView) findViewById(R.id.page_load);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listView.setOnListEventListener(new OnListEventListener() {
            @Override
            public void onScrolling(int topItemY) {
                updatePopState();
            }
        });
        listView.setViewLoadStyle(ViewLoading.STYLE_TEXT);
    }

    /**
     * 滑动到底部监听
     */
    public void setListScrollListener(final ListScrollListener listScrollListener) {
        // The listener is wrapped so the loadAll and scrollBottomEnabled checks run at each bottom
        // event, not once at registration.
        listView.setListScrollListener(() -> triggerScrollBottom(listScrollListener));
    }

    private void triggerScrollBottom(ListScrollListener listScrollListener) {
        if (!loadAll && listScrollListener != null && scrollBottomEnabled) {
            listScrollListener.onScrollBottom();
        }
    }

    public void setScrollBottomEnable(boolean isEnable) {
        this.scrollBottomEnabled = isEnable;
    }


    /**
     * Moves popView between the list header and the overlay. Example: with popTopY 200 and the
     * header scrolled to screen Y 150, 150 < 200, so popView is pinned in popLayout; back at 220
     * it returns to the header. The child-count checks make each move happen once per crossing,
     * and the listener fires only when a move happens.
     */
    private void updatePopState() {
        if (headerLayout == null) {
            return;
        }
        if (listView.getAdapter() == null || listView.getAdapter().getCount() == 0) {
            return;
        }
        if (popTopY == 0) {
            int[] popViewLocation = new int[2];
            popLayout.getLocationOnScreen(popViewLocation);
            popTopY = popViewLocation[1];
        }
        int[] headerLocation = new int[2];
        headerLayout.getLocationOnScreen(headerLocation);
        int headerTopY = headerLocation[1];
        // A header Y of 0 is taken as no usable position and the update is skipped.
        if (headerTopY == 0) {
            return;
        }
        if (headerTopY < popTopY && popTopY != 0) {
            if (popView == null) {
                return;
            }
            //pop view 吸顶
            if (headerLayout.getChildCount() > 0) {
                headerLayout.removeAllViews();
                popLayout.addView(popView);
                popLayout.setVisibility(VISIBLE);
                if (popStateListener != null) {
                    popStateListener.onPopStateChanged(true);
                }
            }
        } else if (popTopY != 0 && headerTopY >= popTopY) {
            if (popView == null) {
                return;
            }
            //pop view 还原
            if (popLayout.getChildCount() > 0) {
                popLayout.removeAllViews();
                popLayout.setVisibility(GONE);
                headerLayout.addView(popView);
                if (popStateListener != null) {
                    popStateListener.onPopStateChanged(false);
                }
            }
        }
    }

    public void addPopView(View view) {
        this.popView = view;
        // Each call creates and adds another wrapper header.
        headerLayout = new FrameLayout(getContext());
        updatePopViewHeight();
        headerLayout.addView(popView);
        listView.addHeaderView(headerLayout);
    }

    public View getPopView() {
        return popView;
    }

    /**
     * Fixes the header's height to popView's measured height, so the header keeps its space in the
     * list while popView is pinned in the overlay. The height is also stored as the tag that
     * scrollToPopView reads.
     */
    public void updatePopViewHeight() {
        if (headerLayout == null || popView == null) {
            return;
        }
        final int height = ViewUtils.measureHeight(popView);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        headerLayout.setLayoutParams(layoutParams);
        headerLayout.setTag(height);
    }

    /**
     * 添加headerView
     */
    public void addHeaderView(View view) {
        listView.addHeaderView(view);
    }

    private int getFirstViewY() {
        View firstView = listView.getChildAt(listView.getFirstVisiblePosition());
        if (firstView == null) {
            return 0;
        }

        return firstView.getBottom();
    }

    public void showLoading(boolean isFirstPage) {
        loadAll = false;
        // A first page or an empty list uses the full-page loading view; later pages use the
        // list's own loading view.
        if (isFirstPage || listView.getAdapter() == null || listView.getAdapter().getCount() == 0) {
            pageLoadView.showLoadingView();
            listView.hindLoadingView();
        } else {
            listView.showLoadingView();
        }
        // The pop areas stay disabled while loading and are enabled again by showSuccess or
        // showAllLoaded.
        headerLayout.setEnabled(false);
        popLayout.setEnabled(false);
    }

    public void showSuccess() {
        loadAll = false;
        pageLoadView.setViewGone();
        headerLayout.setEnabled(true);
        popLayout.setEnabled(true);
        listView.showSuccess();
    }

    public void showAllLoaded() {
        loadAll = true;
        pageLoadView.setViewGone();
        headerLayout.setEnabled(true);
        popLayout.setEnabled(true);
        listView.hindLoadingView();
    }

    public void setAdapter(CommonAdapter adapter) {
        this.adapter = adapter;
        listView.setAdapter(adapter);
    }

    public CommonAdapter getAdapter() {
        return adapter;
    }

    public void addFooterView(View view) {
        listView.addFooterLayoutView(view);
    }

    public void hideLoading() {
        listView.hindLoadingView();
    }

    public void setViewLoadStyle(int viewLoadStyle) {
        this.listView.setViewLoadStyle(viewLoadStyle);
    }

    public void setPageLoadTop(int top) {
        // The cast requires pageLoadView's layout params to be LinearLayout params; any other kind
        // throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) pageLoadView.getLayoutParams();
        layoutParams.topMargin = top;
        pageLoadView.requestLayout();
    }

    public void setDividerHeight(int height) {
        listView.setDividerHeight(height);
    }

    /**
     * 使popView 滑动到距离list顶部0距离
     */
    public void scrollToPopView() {
        // Acts only while popView is pinned, that is, while popLayout is visible.
        if (popLayout != null && popLayout.getVisibility() == VISIBLE) {
            //headerView layout吸顶过
            listView.setSelection(listView.getHeaderViewsCount());
            if (headerLayout != null) {
                listView.smoothScrollBy(((Integer) headerLayout.getTag()) * -1, 0);
            }
        }
    }

    public void setLoadAll(boolean isLoadAll) {
        this.loadAll = isLoadAll;
    }
}
