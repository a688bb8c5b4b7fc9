/*
 * A ListView that adds a footer row holding a ViewLoading indicator and reports scroll events to
 * its listeners. It tells a ListScrollListener once each time the last data row comes into view.
 * It gives an OnListEventListener touch and scroll-state events, plus a per-event scroll delta
 * taken from the first child's top. It shows or hides a back-to-top view past a threshold item,
 * hands all nested-scrolling calls to a NestedScrollingChildHelper, and can turn off touch
 * scrolling. The indicator is created in the constructor, but the footer row and scroll listener
 * are only added in a posted task, so footer additions are queued until that task has run.
 */
package com.baidu.crm.customui.listview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChildHelper;

import com.baidu.crm.customui.R;
import com.baidu.crm.customui.loading.ViewLoading;
import com.baidu.crm.customui.loading.ViewLoadingConfig;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.anim.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载更多ListView
 */
@SuppressWarnings("JavadocReference")
public class ScrollListView extends ListView {

    public NestedScrollingChildHelper mChildHelper;
    public ViewLoading viewLoading;
    public OnListEventListener onGridEventListener;
    /**
     * Recomputed on every onScroll by calculateScroll.
     */
    public boolean isScrolledToBottom;
    public View.OnClickListener onErrorClickListener;
    public View.OnClickListener topClickListener;
    public ListScrollListener listener;
    public LinearLayout footerLayout;
    /**
     * Arms the bottom callback: it is cleared after onScrollBottom fires and set again only when
     * the list leaves the bottom, so the callback fires once per arrival.
     */
    public boolean isScrollReset = true;
    /**
     * Values from the previous onScroll, used to work out the next scroll delta.
     */
    public int lastFirst;
    public int lastHeight;
    public int lastTop;
    /**
     * -1 means the style is chosen from the adapter contents; 1 is the complex style, 2 is the
     * Lottie style, and any other value is the simple style.
     */
    public int viewLoadStyle = -1;
    public boolean isScrollEnabled = true;
    public View backTopView;
    public int backTopDistance;
    /**
     * The back-to-top view shows while firstVisibleItem is above this value; the default of 1
     * means from the third row on.
     */
    public int backTopThreshold;
    /**
     * Tracks visibility so the fade animations run only when the state changes.
     */
    public boolean isShowBackTop;

    public ScrollListView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ScrollListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScrollListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The index grows with each view, so the views keep their list order at the front of the
     * layout.
     */
    private void addViews(LinearLayout linearLayout, List<View> list) {
        int index = 0;
        for (View view : list) {
            linearLayout.addView(view, index);
            index++;
        }
    }

    /**
     * grindH counts only adapter rows, not headers or footers. For example, with 23 total, 1
     * header and 2 footers, grindH is 20; first 15 plus visible 6 gives 21 > 20, which is the
     * bottom.
     */
    private void calculateScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int grindH = totalItemCount - getHeaderViewsCount() - getFooterViewsCount();
        // Requiring grindH > 0 keeps an empty list from counting as scrolled to the bottom.
        if (firstVisibleItem + visibleItemCount > grindH && grindH > 0) {
            isScrolledToBottom = true;
        } else {
            isScrolledToBottom = false;
            isScrollReset = true;
        }
        if (isScrollReset && isScrolledToBottom && listener != null) {
            listener.onScrollBottom();
            isScrollReset = false;
        }
        int scroll = getScrollYDistance();
        // Compares against the stored threshold, which setBackTopView sets to its argument plus
        // one.
        if (firstVisibleItem > backTopThreshold) {
            if (!isShowBackTop) {
                showBackTopView();
            }
        } else if (isShowBackTop) {
            hintBackTopView();
        }
    }

    /**
     * When called from init, viewLoadStyle still holds -1, so the padding is 20dp;
     * setViewLoadingStype recomputes the padding later.
     */
    private void createViewLoading(Context context) {
        viewLoading = new ViewLoading(context);
        viewLoading.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        viewLoading.showLoading();
        if (onErrorClickListener != null) {
            viewLoading.setErrorClick(onErrorClickListener);
        }
        int padding;
        if (viewLoadStyle == 1) {
            padding = ScreenUtil.dip2px(getContext(), 80);
        } else {
            padding = ScreenUtil.dip2px(getContext(), 20);
        }
        viewLoading.setPadding(0, padding, 0, padding);
    }

    /**
     * Returns only the first visible child's top offset, or 0 with no children; it is not a full
     * scroll position.
     */
    private int getScrollYDistance() {
        View c = getChildAt(0);
        if (c == null) {
            return 0;
        }
        return c.getTop();
    }

    /**
     * The helper is created first because every nested-scrolling override uses it. viewLoading is
     * built at once so the show methods work straight after construction.
     */
    private void init(Context context) {
        mChildHelper = new NestedScrollingChildHelper(this);
        backTopThreshold = 1;
        createViewLoading(context);
        // Deferred, so footerLayout stays null until the queued task runs.
        post(this::initGridView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setNestedScrollingEnabled(true);
        }
    }

    /**
     * Builds the footer with viewLoading as its first child. The scroll listener set here replaces
     * any earlier setOnScrollListener call, and a later call would replace this one.
     */
    private void initGridView() {
        footerLayout = new LinearLayout(getContext());
        footerLayout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footerLayout.setGravity(Gravity.CENTER);
        footerLayout.setOrientation(LinearLayout.VERTICAL);
        footerLayout.addView(viewLoading);
        addFooterView(footerLayout);
        this.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int top = 0;
                int height = 0;
                View c = ScrollListView.this.getChildAt(0);
                if (c != null) {
                    top = c.getTop();
                    height = c.getMeasuredHeight();
                }
                int scrollY;
                // Same first row: the delta is the change in its top. For example, lastTop -10 and
                // top -40 give 30px downward.
                if (firstVisibleItem == lastFirst) {
                    scrollY = lastTop - top;
                } else if (firstVisibleItem > lastFirst) {
                    // Moved forward: assumes one row was crossed. For example, lastTop -80,
                    // lastHeight 100 and top -15 give 35.
                    scrollY = lastTop + lastHeight + Math.abs(top);
                } else {
                    // Moved back: for example, lastTop -5, top -70 and height 100 give -(5 - 70 +
                    // 100) = -35.
                    scrollY = (Math.abs(lastTop) + top + height) * -1;
                }
                calculateScroll(firstVisibleItem, visibleItemCount, totalItemCount);
                if (onGridEventListener != null) {
                    onGridEventListener.onScrolling(firstVisibleItem);
                    onGridEventListener.onScrolling(firstVisibleItem, visibleItemCount);
                    onGridEventListener.onScrolling(firstVisibleItem, visibleItemCount, scrollY);
                }
                // Saved after the callbacks so the next event measures against this one.
                lastHeight = height;
                lastTop = top;
                lastFirst = firstVisibleItem;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (onGridEventListener != null) {
                    // Idle gives onStop; touch scrolling and flinging both give onScroll.
                    if (scrollState == SCROLL_STATE_IDLE) {
                        onGridEventListener.onStop();
                    } else {
                        onGridEventListener.onScroll();
                    }
                }
            }
        });
    }

    /**
     * 依据索引添加
     */
    private void addFooterLayoutViewAt(int index, View addView) {
        // Runs only as the posted fallback; posts run in order, so the earlier posted initGridView
        // has already created footerLayout.
        if (footerLayout != null) {
            if (index == -1) {
                footerLayout.addView(addView);
            } else {
                footerLayout.addView(addView, index);
            }
        }
    }

    /**
     * 设置button点击事件
     */
    private void setBackTopViewClick(int mThreshold, int mScrollDuration, View v) {
        // Jumps to the raw threshold row (not the stored threshold plus one), then smooth-scrolls
        // by backTopDistance, which is read at click time.
        setSelection(mThreshold);
        smoothScrollBy(backTopDistance, mScrollDuration);
        if (topClickListener != null) {
            topClickListener.onClick(v);
        }
    }

    /**
     * Collects the children before removing them, and returns an empty list when there are none.
     */
    private List<View> removeAllViewToList() {
        List<View> list = new ArrayList<>();
        if (getChildCount() == 0) {
            return list;
        }
        for (int i = 0; i < getChildCount(); i++) {
            list.add(getChildAt(i));
        }
        removeAllViews();
        return list;
    }

    private void setViewLoadingStype() {
        int style = viewLoadStyle;
        if (viewLoadStyle == -1) {
            // getAdapter includes headers and footers in its count, so equality means there are no
            // data rows; no rows gives the complex style, otherwise simple.
            if (getAdapter() == null || getAdapter().getCount() == getHeaderViewsCount() + getFooterViewsCount()) {
                style = 1;
            } else {
                style = 0;
            }
        }
        if (style == 1) {
            viewLoading.setStyle(ViewLoading.STYPE_COMPLEX);
            int padding = ScreenUtil.dip2px(getContext(), 80);
            viewLoading.setPadding(0, padding, 0, padding);
        } else if (style == 2) {
            viewLoading.setStyle(ViewLoading.STYPE_LOTTIE);
            int padding = ScreenUtil.dip2px(getContext(), 15);
            viewLoading.setPadding(0, padding, 0, padding);
        } else {
            viewLoading.setStyle(ViewLoading.STYPE_SIMPLE);
            int padding = ScreenUtil.dip2px(getContext(), 20);
            viewLoading.setPadding(0, padding, 0, padding);
        }
    }

    private void showBackTopView() {
        if (backTopView == null) {
            return;
        }
        AnimationUtils.showAnim(backTopView, R.anim.fadein);
        backTopView.setVisibility(VISIBLE);
        isShowBackTop = true;
    }

    /**
     * 添加底部布局
     */
    public void addFooterLayoutView(View addView) {
        // A negative index appends, which places the view after the loading indicator.
        addFooterLayoutView(addView, -1);
    }

    /**
     * 添加底部布局
     */
    public void addFooterLayoutViewBeforeLoading(View addView) {
        // Index 0 puts the view before the loading indicator.
        addFooterLayoutView(addView, 0);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return mChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return mChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return mChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener is called before super, so it sees every event even when scrolling is
        // turned off.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && onGridEventListener != null) {
            onGridEventListener.onDown();
        }
        if (onGridEventListener != null) {
            onGridEventListener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public ViewLoadingConfig getCopyConfig() {
        return viewLoading.getCopyConfig();
    }

    public ViewLoading getViewLoading() {
        return viewLoading;
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return mChildHelper.hasNestedScrollingParent();
    }

    public void hindLoadingView() {
        if (viewLoading == null) {
            return;
        }
        viewLoading.setVisibility(GONE);
    }

    public void hintBackTopView() {
        if (backTopView == null) {
            return;
        }
        AnimationUtils.showAnim(backTopView, R.anim.fadeout);
        backTopView.setVisibility(GONE);
        isShowBackTop = false;
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return mChildHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrolling off, this returns false without calling super, so the list never takes
        // over a gesture.
        return isScrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With scrolling off, touches are not handled, so the list does not scroll.
        return isScrollEnabled && super.onTouchEvent(ev);
    }

    public void removeFooterLayoutView(View removeView) {
        if (footerLayout != null && removeView != null) {
            footerLayout.removeView(removeView);
        }
    }

    public void setBackTopDistance(int mBackTopDistance) {
        this.backTopDistance = mBackTopDistance;
    }

    /**
     * For example, with mThreshold 5 the view appears once the first visible row is 7 or more, and
     * a click jumps to row 5. The view is hidden at once; mThreshold and mScrollDuration are
     * captured for the click.
     */
    public void setBackTopView(View backTopView, int mThreshold, int mBackTopDistance, int mScrollDuration) {
        this.backTopView = backTopView;
        this.backTopDistance = mBackTopDistance;
        this.backTopThreshold = mThreshold + 1;
        if (backTopView != null) {
            hintBackTopView();
            backTopView.setOnClickListener(v -> setBackTopViewClick(mThreshold, mScrollDuration, v));
        }
    }

    public void setCurrentConfig(ViewLoadingConfig config) {
        viewLoading.setCurrentConfig(config);
    }

    public void setListScrollListener(ListScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        mChildHelper.setNestedScrollingEnabled(enabled);
    }

    /**
     * Stored as well as applied, so createViewLoading can reuse it.
     */
    public void setOnErrorClickListener(View.OnClickListener listener) {
        this.onErrorClickListener = listener;
        if (viewLoading != null) {
            viewLoading.setErrorClick(listener);
        }
    }

    /**
     * 暴露一个方法出行，监听滑动距离
     *
     * @param onGridEventListener
     */
    public void setOnListEventListener(OnListEventListener onGridEventListener) {
        this.onGridEventListener = onGridEventListener;
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        isScrollEnabled = scrollEnabled;
    }

    public void setTopClickListener(View.OnClickListener listener) {
        this.topClickListener = listener;
    }

    public void setViewLoadStyle(int viewLoadStyle) {
        this.viewLoadStyle = viewLoadStyle;
    }

    /**
     * The style is recomputed on each call because the adapter contents may have changed since the
     * last one.
     */
    public void showErrorView(String msg) {
        if (viewLoading == null) {
            return;
        }
        setViewLoadingStype();
        viewLoading.showError(msg);
    }

    public void showLoadAllDataView(String msg) {
        if (viewLoading == null) {
            return;
        }
        setViewLoadingStype();
        viewLoading.showError(msg);
    }

    public void showLoadingView() {
        if (viewLoading == null) {
            return;
        }
        setViewLoadingStype();
        viewLoading.showLoading();
    }

    /**
     * Only updates the style and padding; the indicator's current state is left as it is.
     */
    public void showSuccess() {
        if (viewLoading == null) {
            return;
        }
        setViewLoadingStype();
    }


    @Override
    public boolean startNestedScroll(int axes) {
        return mChildHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        mChildHelper.stopNestedScroll();
    }

    /**
     * 添加底部布局
     *
     * @param index   游标
     */
    private void addFooterLayoutView(View addView, int index) {
        // An index below zero or past the child count appends; if footerLayout is not built yet,
        // the call is posted so it runs after initGridView.
        if (footerLayout != null) {
            if (index < 0 || index > footerLayout.getChildCount()) {
                footerLayout.addView(addView);
            } else {
                footerLayout.addView(addView, index);
            }
        } else {
            post(() -> addFooterLayoutViewAt(index, addView));
        }
    }
}
