/*
 * Wraps a ScrollListView with a full-page loading view and a sticky header. The view passed to
 * addPopView sits in a header frame inside the list; each scroll event runs calculatePopPosition,
 * which moves it into the overlay popLayout once the header frame scrolls above the overlay's
 * screen Y, and back again when it returns. The load-state methods set isAll and enable or disable
 * both frames. isAll and isScrollBottomEnable decide whether a bottom-of-list event reaches the
 * caller. Sticky switching, autoSelectFirst and showPopLayout only act after addPopView has been
 * called; the header frame's tag holds the measured pop height.
 */
package com.baidu.crm.customui.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.R;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.loading.PageLoadingView;
import com.baidu.crm.utils.ViewUtils;

/**
 * 带列表头的CRM通用列表页
 */
public class HoldListView extends FrameLayout {

    public ScrollListView scrollListView;
    public OnPopStateChangeListener onPopStateChangeListener;

    public FrameLayout popLayout;
    public FrameLayout popHeadLayout;
    /**
     * The one view moved between popHeadLayout and popLayout; it sits in only one of them at a
     * time.
     */
    public View popView;
    public BridgeBaseAdapter adapter;
    public PageLoadingView pageLoadingView;

    /**
     * Holds popLayout's screen Y, not the header frame's; 0 means not yet measured.
     */
    public int popLayoutY = 0;  //popHead的原始y轴位置
    /**
     * Set true only by showNotMoreData; showLoading, showSuccessView and showErrorView clear it.
     * While true, bottom events are dropped.
     */
    public boolean isAll = false;
    public boolean isScrollBottomEnable = true;  //控制是否进行滑动到底部的逻辑

    public HoldListView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public HoldListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HoldListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflation must come first, because the three lookups below search the inflated children.
        LayoutInflater.from(context).inflate(R.layout.search_listview_layout, this, true);

        scrollListView = findViewById(R.id.listView);
        popLayout = findViewById(R.id.pop_layout);
        pageLoadingView = findViewById(R.id.page_load);

        scrollListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        scrollListView.setOnListEventListener(new OnListEventListener() {
            @Override
            public void onScrolling(int firstVisibleItem) {
                // Every scroll event re-checks the sticky state.
                calculatePopPosition();
            }
        });
        scrollListView.setViewLoadStyle(0);
    }

    /**
     * 设置滑动到底部的监听
     */
    public void setListScrollListener(final ListScrollListener listScrollListener) {
        // Each bottom event is wrapped so it passes the isAll and isScrollBottomEnable checks
        // first.
        scrollListView.setListScrollListener(() -> notifyScrollBottom(listScrollListener));
    }

    /**
     * 设置是否已加载全部数据
     */
    public void setLoadAll(boolean loadAll) {
        this.isAll = loadAll;
    }

    public void setViewLoadStyle(int style) {
        scrollListView.setViewLoadStyle(style);
    }

    /**
     * 设置状态改变监听
     */
    public void setOnPopStateChangeListener(OnPopStateChangeListener onPopStateChangeListener) {
        this.onPopStateChangeListener = onPopStateChangeListener;
    }

    /**
     * 滑动到底，触发加载的事件
     */
    private void notifyScrollBottom(ListScrollListener listScrollListener) {
        if (isAll || listScrollListener == null) {
            return;
        }
        // 启用滑动到底，进行加载逻辑处理
        if (isScrollBottomEnable) {
            listScrollListener.onScrollBottom();
        }
    }

    /**
     * 设置展示加载的顶部像素距离
     */
    public void setPageLoadTop(int topPx) {
        // The cast requires page_load to have LinearLayout params, that is, a LinearLayout parent
        // in the inflated layout; otherwise it throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pageLoadingView.getLayoutParams();
        params.topMargin = topPx;
        pageLoadingView.requestLayout();
    }

    /**
     * 根据popHead的位置切换悬浮popView的显示
     */
    private void calculatePopPosition() {
        // There is no switching before addPopView or while the list has no rows.
        if (popHeadLayout == null) {
            return;
        }
        if (scrollListView.getAdapter() == null || scrollListView.getAdapter().getCount() == 0) {
            return;
        }
        // 设置popHead的y轴起始位置
        if (popLayoutY == 0) {
            int[] location = new int[2];
            popLayout.getLocationOnScreen(location);
            popLayoutY = location[1];
        }
        int[] location = new int[2];
        popHeadLayout.getLocationOnScreen(location);
        int locationY = location[1];
        // A header frame at screen Y 0 is skipped, so no switch happens for that event.
        if (locationY == 0) {
            return;
        }
        // Example: the overlay is at Y 300. The header frame scrolls to Y 250, so popView moves
        // into the overlay and the listener gets true. Back at Y 320 (>= 300), it returns to the
        // header and the listener gets false. The child-count checks make each move run once per
        // crossing. Removing before adding matters because Android throws if a view that already
        // has a parent is added again.
        if (locationY < popLayoutY && popLayoutY != 0 && popView != null) {

            if (popHeadLayout.getChildCount() > 0) {
                popHeadLayout.removeAllViews();
                popLayout.addView(popView);
                popLayout.setVisibility(View.VISIBLE);
                if (onPopStateChangeListener != null) {
                    onPopStateChangeListener.onChange(true);
                }
            }
        } else if (popLayoutY != 0 && locationY >= popLayoutY && popView != null) {
            if (popLayout.getChildCount() > 0) {
                popLayout.removeAllViews();
                popLayout.setVisibility(View.GONE);
                popHeadLayout.addView(popView);
                if (onPopStateChangeListener != null) {
                    onPopStateChangeListener.onChange(false);
                }
            }
        }
    }

    /**
     * 第一个可见view的底部位置
     */
    private int getFirstViewY() {
        View firstVisibleItemView = scrollListView.getChildAt(scrollListView.getFirstVisiblePosition());
        // Returns 0 when the list has no child at that index.
        if (firstVisibleItemView == null) {
            return 0;
        }
        return firstVisibleItemView.getBottom();
    }

    public BridgeBaseAdapter getAdapter() {
        return adapter;
    }

    /**
     * 向下滑动，保证pop完全展示
     */
    public void autoSelectFirst() {
        if (popLayout != null && popLayout.getVisibility() == VISIBLE) {
            // Jumps to the first row after the headers; the header frame is itself one of those
            // headers.
            scrollListView.setSelection(scrollListView.getHeaderViewsCount());
            if (popHeadLayout != null) {
                // Scrolls back by the stored pop height, with no animation time, so the header
                // frame above that row comes into view. The tag is the Integer set by
                // updatePopHeight.
                scrollListView.smoothScrollBy((int) popHeadLayout.getTag() * -1, 0);
            }
        }
    }

    /**
     * 设置popView的显示状态
     */
    public void showPopLayout(boolean isShow) {
        if (popHeadLayout == null) {
            return;
        }
        if (isShow) {
            // Hiding sets the height to 0, so the real height is restored from the tag.
            popHeadLayout.getLayoutParams().height = (int) popHeadLayout.getTag();
            popHeadLayout.setVisibility(View.VISIBLE);
        } else {
            popHeadLayout.getLayoutParams().height = 0;
            popHeadLayout.setVisibility(View.GONE);
        }
    }

    public View getPopHeadLayout() {
        return popHeadLayout;
    }

    public View getPopView() {
        return popView;
    }

    /**
     * 加载完毕 点亮popView
     */
    public void showSuccessView() {
        isAll = false;
        pageLoadingView.setViewGone();
        if (popHeadLayout != null) {
            popHeadLayout.setEnabled(true);
        }
        popLayout.setEnabled(true);
        scrollListView.showSuccess();
    }

    /**
     * 显示加载框
     *
     * @param isFirstLoading 是否为第一次加载
     */
    public void showLoading(boolean isFirstLoading) {
        isAll = false;
        // A full-page loader is shown on a first load or when the list is empty; otherwise only
        // the list's own loading view is shown. Both frames stay disabled until a success,
        // no-more-data or error call.
        if (isFirstLoading ||
                scrollListView.getAdapter() == null ||
                scrollListView.getAdapter().getCount() == 0) {
            pageLoadingView.showLoadingView();
            scrollListView.hindLoadingView();
        } else {
            scrollListView.showLoadingView();
        }
        if (popHeadLayout != null) {
            popHeadLayout.setEnabled(false);
        }
        popLayout.setEnabled(false);
    }

    /**
     * 没有更多数据了
     */
    public void showNotMoreData() {
        isAll = true;
        pageLoadingView.setViewGone();
        if (popHeadLayout != null) {
            popHeadLayout.setEnabled(true);
        }
        popLayout.setEnabled(true);
        scrollListView.hindLoadingView();
    }

    /**
     * 隐藏footer的加载框
     */
    public void hideFooterLoadingView() {
        scrollListView.hindLoadingView();
    }

    /**
     * 显示加载错误信息
     */
    public void showErrorView(String msg, String errMsg, int icon, OnClickListener onClickListener) {
        isAll = false;
        pageLoadingView.setOnErrorViewClickListener(onClickListener);
        pageLoadingView.showErrorView(msg, true, icon, errMsg);
        if (popHeadLayout != null) {
            popHeadLayout.setEnabled(true);
        }
        popLayout.setEnabled(true);
        scrollListView.hintBackTopView();
    }

    /**
     * 是否允许加载更多数据
     */
    public void setScrollBottomEnable(boolean scrollBottomEnable) {
        isScrollBottomEnable = scrollBottomEnable;
    }

    public void addHeadView(View headView) {
        scrollListView.addHeaderView(headView);
    }

    public void addFooterView(View footerView) {
        scrollListView.addFooterLayoutView(footerView);
    }

    public void addPopView(View popView) {
        this.popView = popView;
        // Each call creates a new frame and adds another list header; the fields point only at the
        // latest one. popView must have no parent yet, or addView throws.
        this.popHeadLayout = new FrameLayout(getContext());
        // Runs before the frame joins the list, so the frame already has its fixed row height.
        updatePopHeight();
        this.popHeadLayout.addView(popView);
        scrollListView.addHeaderView(this.popHeadLayout);
    }

    public void setDividerHeight(int size) {
        scrollListView.setDividerHeight(size);
    }

    /**
     * 更新定位View的高度
     */
    public void updatePopHeight() {
        if (popHeadLayout != null && popView != null) {
            int popViewHeight = ViewUtils.measureHeight(popView);
            // ListView.LayoutParams are needed because the frame becomes a list header row. The
            // measured height is also stored as the tag, which showPopLayout and autoSelectFirst
            // read.
            ListView.LayoutParams params = new ListView.LayoutParams(LayoutParams.MATCH_PARENT, popViewHeight);
            popHeadLayout.setLayoutParams(params);
            popHeadLayout.setTag(popViewHeight);
        }
    }

    public void setAdapter(BridgeBaseAdapter adapter) {
        // Kept here so getAdapter returns it.
        this.adapter = adapter;
        scrollListView.setAdapter(adapter);
    }

    public ScrollListView getScrollListView() {
        return scrollListView;
    }
}
