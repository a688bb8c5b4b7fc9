/*
 * Scrolls a header-plus-content layout as one unit: the first child is the header, and the layout
 * scrolls it upward until it sticks at maxY, after which an inner scrollable view takes over.
 * dispatchTouchEvent watches every gesture, decides whether it is vertical, and moves the layout
 * with scrollBy while the header is not yet stuck, or while the inner view is at its top or the
 * touch began on the header. On release it starts a Scroller fling that computeScroll advances
 * frame by frame. An upward fling that reaches the sticky point hands its remaining distance and
 * duration to the HeaderScrollHelper. All scroll changes pass through the clamping scrollTo, which
 * keeps currentScroll in step and notifies both listeners.
 */
package com.baidu.newbridge.main.home.view.viewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.baidu.crm.customui.listview.ScrollListView;
import com.baidu.crm.customui.scrollview.TouchScrollView;
import com.baidu.crm.customui.listview.OnListEventListener;
import com.baidu.crm.customui.scrollview.OnScrollViewListener;
import com.baidu.xin.aiqicha.R;

/**
 * 嵌套滑动布局
 */
public class HolderLayout extends RelativeLayout {
    /**
     * Filled from Build.VERSION.SDK_INT in initView and used by getFlingVelocity to pick how a
     * handed-off velocity is computed.
     */
    public int sdkVersion;
    public Scroller scroller;
    // 头部高度
    public int headerHeight;
    // 最大滑动距离
    public int maxY = 0;
    /**
     * Lower clamp for scrollTo and scrollBy; isHeadTop and canPtr compare currentScroll against
     * it.
     */
    public int minY = 0;
    /**
     * Last clamped y passed to scrollTo; View.scrollBy also goes through scrollTo, so drags update
     * it too.
     */
    public int currentScroll;
    /**
     * Height of the header that stays on screen when stuck; with a 300px header and a 100px offset
     * the layout can scroll 200px.
     */
    public int topOffset = 0;

    public int touchSlop;
    public int maxFlingVelocity;
    public boolean isVerticalDrag = false;
    public float downX;
    public float downY;
    public float lastTouchY;
    public VelocityTracker velocityTracker;

    public HeaderScrollHelper scrollableHost;
    public boolean headerVisible;
    /**
     * 1 after an upward fling and 2 after a downward one; set on ACTION_UP and read by
     * computeScroll.
     */
    public int flingState;
    /**
     * Scroller y from the previous frame, so a downward fling can be applied as a per-frame delta.
     */
    public int lastScrollY;
    /**
     * Set through requestHeaderViewPagerDisallowInterceptTouchEvent and reset on each ACTION_DOWN;
     * while true, moves do not scroll this layout.
     */
    public boolean interceptDisabled;

    public View headerView;
    public OnScrollListener onScrollListener;

    public OnTouchScrollListener onTouchScrollListener;

    /**
     * Returns false so the list still handles the touch itself after the listener is told.
     */
    private boolean onScrollableTouch(View v, MotionEvent event) {
        if (onTouchScrollListener != null) {
            onTouchScrollListener.onTouchStateChanged(0, 0);
        }
        return false;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (headerView != null && !headerView.isClickable()) headerView.setClickable(true);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpec = heightMeasureSpec;
        // The header is always child 0; its measured height fixes the scroll range.
        headerView = getChildAt(0);
        measureChildWithMargins(headerView, widthMeasureSpec, 0, 0, 0);
        headerHeight = headerView.getMeasuredHeight();
        maxY = headerHeight - topOffset;
        // Grows the height by maxY so the content still fills the view once the header has
        // scrolled away, e.g. 1000px available and maxY 200 gives an exact height of 1200px.
        heightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightSpec) + maxY, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        float dx = Math.abs(x - downX);
        float dy = Math.abs(y - downY);
        float deltaY;

        // Every event is added before the switch so the tracker sees the whole gesture from down
        // to up.
        trackVelocity(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                interceptDisabled = false;
                isVerticalDrag = false;
                downX = x;
                downY = lastTouchY = y;
                // Records whether the finger landed on the part of the header still on screen.
                updateHeaderVisible((int) y, headerHeight, getScrollY());
                // A new touch stops any running fling.
                scroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!interceptDisabled) {
                    // Positive when the finger moves up, which raises the scroll offset.
                    deltaY = lastTouchY - y;
                    lastTouchY = y;

                    // Direction is judged from the down point; whichever axis first passes
                    // touchSlop and dominates decides, and it can switch later in the same
                    // gesture.
                    if (dx > touchSlop && dx > dy) isVerticalDrag = false;
                    else if (dy > touchSlop && dy > dx) isVerticalDrag = true;

                    // Moves the layout only while the header is not stuck, or when the inner view
                    // is at its top, or when the touch began on the header.
                    if (isVerticalDrag && (!isStickied() || scrollableHost.isTop() || headerVisible)) {
                        // Adding 0.5 rounds positive deltas; negative ones are truncated toward
                        // zero, e.g. -3.2 becomes -2.
                        scrollBy(0, (int) (deltaY + 0.5));
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isVerticalDrag) {
                    // Velocity in pixels per second, capped at the platform maximum.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocityY = velocityTracker.getYVelocity();
                    final boolean movingDown = velocityY > 0;
                    // Velocity is negated because a downward finger speed must lower the scroll y;
                    // the y bounds are open since scrollTo does the clamping.
                    scroller.fling(
                            0, getScrollY(),    // current position
                            0, -(int) velocityY,
                            0, 0,   // minX/maxX
                            -Integer.MAX_VALUE, Integer.MAX_VALUE    // minY/maxY: can be any value
                    );
                    flingState = movingDown ? 2 : 1;
                    lastScrollY = getScrollY();
                    invalidate();

                    // After a real drag that moved this layout, children get ACTION_CANCEL instead
                    // of UP, so the gesture does not also fire a click.
                    if ((dx > touchSlop || dy > touchSlop) && (headerVisible || !isStickied())) {
                        int action = event.getAction();
                        event.setAction(MotionEvent.ACTION_CANCEL);
                        boolean b = super.dispatchTouchEvent(event);
                        event.setAction(action);
                        return b;
                    }

                }
                releaseVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                releaseVelocityTracker();
                break;
        }
        // Children always receive the event, and the layout always reports it consumed.
        super.dispatchTouchEvent(event);
        return true;
    }

    @SuppressLint("NewApi")
    public final int getFlingVelocity(final int splineFlingDistance, final int duration) {
        if (scroller == null) return 0;
        // Uses the Scroller's current speed where available, otherwise the remaining distance
        // divided by the remaining time.
        if (sdkVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) return (int) scroller.getCurrVelocity();
        else return splineFlingDistance / duration;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();

            // Upward fling: the layout scrolls until stuck at maxY, then passes the rest of the
            // fling to the inner view and stops its own.
            if (flingState == 1) { //fling up
                if (isStickied()) {
                    // delegate the fling to the hosted scrollable view
                    int distance = scroller.getFinalY() - y;
                    int duration = remainingDistance(scroller.getDuration(), scroller.timePassed());
                    int velocity = getFlingVelocity(distance, duration);
                    scrollableHost.smoothScrollBy(velocity, distance, duration);
                    scroller.abortAnimation();
                    return;
                }
                scrollTo(0, y);
                invalidate();
            } else {
                // Downward fling: the frame's delta is applied only while the inner view is at its
                // top or the touch began on the header, and the fling ends when the layout reaches
                // minY.
                if (scrollableHost.isTop() || headerVisible) {
                    int tmpY = y - lastScrollY;
                    scrollTo(0, getScrollY() + tmpY);
                    if (currentScroll <= minY) {
                        scroller.abortAnimation();
                        return;
                    }
                }
                invalidate();
            }

            // Stored each frame so the next downward step moves by the difference only.
            lastScrollY = y;
        }
    }

    public final int remainingDistance(int duration, int timePassed) {
        return duration - timePassed;
    }

    public final void updateHeaderVisible(int y, int headerHeight, int scrollY) {
        // True when the touch lies within the header's unscrolled span, e.g. y 150 with scrollY
        // 100 gives 250, which is within a 300px header.
        headerVisible = y + scrollY <= headerHeight;
    }

    public final void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamps into [minY, maxY] and reports the clamped value to both listeners before
        // scrolling.
        if (y >= maxY) y = maxY;
        else if (y <= minY) y = minY;
        currentScroll = y;
        if (onScrollListener != null) {
            onScrollListener.onScrolled(currentScroll, maxY);
        }
        if (onTouchScrollListener != null) {
            onTouchScrollListener.onScrollChanged(currentScroll, maxY);
        }
        super.scrollTo(x, y);
    }

    @Override
    public void scrollBy(int x, int y) {
        int oldY = getScrollY();
        int newY = oldY + y;
        // Clamps the target before asking the base class to move, e.g. at 190 with maxY 200 a
        // delta of 30 becomes 10.
        if (newY >= maxY) newY = maxY;
        else if (newY <= minY) newY = minY;
        super.scrollBy(x, newY - oldY);
    }

    /**
     * Passes the request up to the parent and also stops this layout from scrolling on moves until
     * the next ACTION_DOWN.
     */
    public void requestHeaderViewPagerDisallowInterceptTouchEvent(boolean b) {
        super.requestDisallowInterceptTouchEvent(b);
        interceptDisabled = b;
    }

    public final void initView(Context context, AttributeSet attrs) {
        if (attrs != null) {
            try {
                TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HeaderViewPager);
                // Reads the first attribute listed in the style, falling back to the current
                // topOffset.
                topOffset = ta.getDimensionPixelSize(ta.getIndex(0), topOffset);
                ta.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        scroller = new Scroller(context);
        scrollableHost = new HeaderScrollHelper();
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        touchSlop = viewConfiguration.getScaledTouchSlop();
        viewConfiguration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
        sdkVersion = Build.VERSION.SDK_INT;
    }

    /* track velocity */
    public final void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
    }

    /**
     * 头部是否在初始位置
     *
     * @return
     */
    public boolean isHeadTop() {
        return currentScroll == minY;
    }

    /**
     * 头部悬停
     *
     * @return
     */
    public boolean isStickied() {
        return currentScroll == maxY;
    }

    /***
     * 是否可以下拉刷新
     *
     * @return
     */
    public boolean canPtr() {
        // Pull-to-refresh is allowed only during a vertical drag with the header fully shown and
        // the inner view at its top.
        return isVerticalDrag && currentScroll == minY && scrollableHost.isTop();
    }

    public int getMaxY() {
        return maxY;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    public interface OnScrollListener {
        /**
         * 滚动监听事件
         *
         * @param y
         * @param maxY
         */
        void onScrolled(int y, int maxY);
    }

    public HolderLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public HolderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public HolderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer mTabCurScrollView) {
        this.scrollableHost.setCurrentScrollableContainer(mTabCurScrollView);
    }

    /**
     * 给列表加监听
     */
    public void setScrollCallback() {
        // setCurrentScrollableContainer must have been called first, since the container is read
        // without a null check.
        HeaderScrollHelper.ScrollableContainer content = this.scrollableHost.getCurrentScrollableContainer();
        // Only TouchScrollView and ScrollListView get callbacks; any other scrollable view is left
        // unchanged.
        if (content.getScrollableView() instanceof TouchScrollView) {
            TouchScrollView scrollView = (TouchScrollView) content.getScrollableView();
            scrollView.setOnScrollTouchListener(new OnScrollViewListener() {
                @Override
                public void onScroll(int x, int y, int oldx, int oldy) {
                    if (onTouchScrollListener != null) {
                        onTouchScrollListener.onScrollChanged(y, oldy);
                    }
                }

                @Override
                public void onTouch(int touchState) {
                    if (onTouchScrollListener != null) {
                        onTouchScrollListener.onTouchStateChanged(0, 0);
                    }
                }
            });
        } else if (content.getScrollableView() instanceof ScrollListView) {
            ScrollListView listView = (ScrollListView) content.getScrollableView();
            listView.setOnListEventListener(new OnListEventListener() {
                @Override
                public void onScroll() {
                    if (onTouchScrollListener != null) {
                        onTouchScrollListener.onScrollChanged(0, 0);
                    }
                }

                @Override
                public void onScrolling(int state) {
                    if (onTouchScrollListener != null) {
                        onTouchScrollListener.onScrollChanged(0, 0);
                    }
                }
            });
            // The list also forwards its touches so the listener hears of each touch on it.
            listView.setOnTouchListener(this::onScrollableTouch);
        }
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public interface OnTouchScrollListener {
        void onScrollChanged(int y, int maxY);

        void onTouchStateChanged(int buttom, int top);
    }

    public void setOnTouchScrollListener(OnTouchScrollListener onTouchScrollListener) {
        this.onTouchScrollListener = onTouchScrollListener;
    }

    public OnTouchScrollListener getOnTouchScrollListener() {
        return onTouchScrollListener;
    }
}
