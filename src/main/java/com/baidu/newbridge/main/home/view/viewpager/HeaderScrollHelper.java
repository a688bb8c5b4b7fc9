/*
 * Answers whether the scrollable child of the currently registered container is at its top, and
 * forwards flings to that child. A host registers the container with
 * `setCurrentScrollableContainer`. `isTop` and `smoothScrollBy` both fetch the container's view
 * fresh on each call and branch on its concrete type. With no container, `isTop` reports false and
 * `smoothScrollBy` does nothing.
 */
package com.baidu.newbridge.main.home.view.viewpager;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HeaderScrollHelper {
    /**
     * Read once at construction; it chooses between `fling` and `smoothScrollBy` for list views.
     */
    public int sysVersion = Build.VERSION.SDK_INT;

    public HeaderScrollHelper() {
    }

    /**
     * 滚动容器的子View
     */
    public interface ScrollableContainer {
        /**
         * Each page implements this so the helper can reach whichever view actually scrolls; a
         * null return is handled as no view.
         */
        View getScrollableView();
    }


    /**
     * The only state the helper keeps; every query uses the container set last, and null means
     * none.
     */
    public ScrollableContainer mCurrentScrollableContainer;

    public ScrollableContainer getCurrentScrollableContainer() {
        return mCurrentScrollableContainer;
    }

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        mCurrentScrollableContainer = scrollableContainer;
    }

    private View getScrollableView() {
        if (mCurrentScrollableContainer == null) {
            return null;
        }
        return mCurrentScrollableContainer.getScrollableView();
    }

    /**
     * 判断滚动到了顶部,目前只对AdapterView,ScrollView,NestedScrollView,WebView以及RecyclerView做了处理
     * 其他如果有需要可扩展实现
     */
    public boolean isTop() {
        View scrollableView = getScrollableView();
        if (scrollableView == null) {
            return false;
        }
        if (scrollableView instanceof AdapterView) {
            return isAdapterViewTop((AdapterView) scrollableView);
        } else if (scrollableView instanceof ScrollView) {
            return isScrollViewTop((ScrollView) scrollableView);
        } else if (scrollableView instanceof NestedScrollView) {
            return isNestedScrollViewTop((NestedScrollView) scrollableView);

        } else if (scrollableView instanceof RecyclerView) {
            return isRecyclerViewTop((RecyclerView) scrollableView);
        } else if (scrollableView instanceof WebView) {
            return isWebViewTop((WebView) scrollableView);
        }
        // Any view type not matched above is reported as being at its top.
        return true;
    }

    private boolean isNestedScrollViewTop(NestedScrollView scrollableView) {
        // Using `<= 0` rather than `== 0` also accepts a negative scroll offset as top.
        return scrollableView != null && scrollableView.getScrollY() <= 0;
    }

    private boolean isWebViewTop(WebView scrollableView) {
        return scrollableView != null && scrollableView.getScrollY() <= 0;
    }

    private boolean isScrollViewTop(ScrollView scrollableView) {
        return scrollableView != null && scrollableView.getScrollY() <= 0;
    }

    /**
     * Only a `LinearLayoutManager` is checked; any other layout manager, or a null view, gives
     * false. For example, first position 0 with child top 0 returns true, while position 0 with
     * child top -12 (partly scrolled off) returns false.
     */
    private boolean isRecyclerViewTop(RecyclerView recyclerView) {
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                View topChildView = recyclerView.getChildAt(0);
                // No child laid out means the list is empty, which counts as being at the top.
                if (topChildView == null) {
                    return true;
                }
                return firstVisibleItemPosition == 0 && topChildView.getTop() == 0;
            }
        }
        return false;
    }

    /**
     * Same rule as for `RecyclerView`: the first adapter position must be visible and its view
     * must start exactly at the top edge.
     */
    private boolean isAdapterViewTop(AdapterView adapterView) {
        if (adapterView != null) {
            int firstVisibleItemPosition = adapterView.getFirstVisiblePosition();
            View topChildView = adapterView.getChildAt(0);
            if (topChildView == null) {
                return true;
            }
            return firstVisibleItemPosition == 0 && topChildView.getTop() == 0;
        }
        return false;
    }

    /**
     * `NewApi` is suppressed because `AbsListView.fling` needs Lollipop, and the version check
     * below guards that call.
     */
    @SuppressLint("NewApi")
    public void smoothScrollBy(int velocityY, int distance, int duration) {
        View scrollableView = getScrollableView();
        if (scrollableView instanceof AbsListView) {
            AbsListView absListView = (AbsListView) scrollableView;
            // Only the pre-Lollipop list path uses distance and duration; every other branch uses
            // `velocityY` alone.
            if (sysVersion >= Build.VERSION_CODES.LOLLIPOP) {
                absListView.fling(velocityY);
            } else {
                //AbsListView快速滚动
                absListView.smoothScrollBy(distance, duration);
            }
        } else if (scrollableView instanceof ScrollView) {
            ScrollView scrollView = (ScrollView) scrollableView;
            scrollView.fling(velocityY);
        } else if (scrollableView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) scrollableView;
            // Horizontal velocity is zero, so only vertical movement is forwarded, the same as for
            // `WebView` below.
            recyclerView.fling(0, velocityY);
        } else if (scrollableView instanceof WebView) {
            WebView webView = (WebView) scrollableView;
            webView.flingScroll(0, velocityY);
        } else if (scrollableView instanceof NestedScrollView) {
            NestedScrollView webView = (NestedScrollView) scrollableView;
            webView.fling(velocityY);
        }
    }
}
