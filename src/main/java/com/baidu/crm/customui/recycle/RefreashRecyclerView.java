/*
 * Wraps the given adapter so position 0 is a header row holding the refresh head and the last
 * position is a footer row holding the load-more loader. On a pull, onTouchEvent lowers the
 * header's top margin from -headerHeight. On release, moveHeader animates the header back, or down
 * to 0, and reaching 0 calls the refresh listener. When a scroll finds the footer among the
 * laid-out children, the load-more listener is called. refreshState ties these together (0 idle, 1
 * pulling or refreshing, 2 loading more), and refreshEnd or loadMoreEnd return it to 0; scroll
 * changes also go to the list event listener as positions and pixel offsets.
 */
package com.baidu.crm.customui.recycle;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.crm.customui.add.AddLinearLayout;
import com.baidu.crm.customui.layout.header.CustomerRefreshHead;
import com.baidu.crm.customui.loading.ViewLoading;
import com.baidu.crm.customui.listview.OnListEventListener;
import com.baidu.crm.customui.loading.ViewLoadingConfig;
import com.baidu.crm.utils.ScreenUtil;

/**
 * @describe: 可下拉刷新的RecyclerView
 *
 */

public class RefreashRecyclerView extends RecyclerView {
    /**
     * Finger position at ACTION_DOWN; each move and the release measure deltaX and deltaY from it,
     * so a pull is always judged against where the gesture began.
     */
    public float downX, downY;
    public float deltaX, deltaY;
    /**
     * Only state 0 allows a load-more, and only state 0 or an ongoing pull lets touches move the
     * header.
     */
    public int refreshState = 0;
    public AddLinearLayout headerContainer, footerContainer;
    /**
     * Drives the header's top margin from startMargin to endMargin; moveHeader fills in both
     * margins and the duration before each run.
     */
    public Animation resetAnimation;
    public int startMargin, endMargin;
    /**
     * True while resetAnimation runs; touch pulls are ignored until its end listener clears it.
     */
    public boolean animating;
    /**
     * Measured height of the refresh head, and -headerHeight is the top margin that hides the
     * header. Being static, the first nonzero value measured by any instance is kept for all of
     * them.
     */
    public static int headerHeight;
    public OnCheckPullDownListener pullDownChecker;
    public LoadMoreListener loadMoreListener;
    public RefreshListener refreshListener;
    public ViewLoading loadingView;
    public PullDownListener pullDownListener;
    public OnListEventListener listEventListener;
    public RecyclerView.OnScrollListener pageScrollListener;
    /**
     * Position, top and height of the first attached child as seen by the previous
     * dispatchScrolling call, used to turn the next call into a pixel offset.
     */
    public int lastFirstVisiblePosition;
    public int lastChildTop;
    public boolean refreshEnabled;
    public boolean loadMoreEnabled;
    public CustomerRefreshHead refreshHead;
    public int viewLoadStyle = -1;
    public RefreashAdapter adapterWrapper;
    public int lastChildHeight;
    /**
     * Set once onLayout has hidden the header using a nonzero headerHeight, so later layouts leave
     * the header where the pull code put it.
     */
    private boolean headerPlaced;
    /**
     * True from the first accepted downward move until ACTION_UP, letting moves through the pull
     * code even though refreshState is already 1.
     */
    private boolean pulling;

    public RefreashRecyclerView(Context context) {
        this(context, null);
        initViews();
    }

    public RefreashRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        initViews();
    }

    public RefreashRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Divides distance by 1 + log10 of itself, so the extra stretch grows ever more slowly: 100 px
     * becomes 100 / 3 = 33, and 1000 px becomes 1000 / 4 = 250.
     */
    public final int dampDistance(double distance, double factor) {
        int result = (int) (distance / (1 + Math.log10(Math.abs(distance))));
        return result;
    }

    /**
     * Fires onRefresh only when the header's top margin is exactly 0, that is, fully shown;
     * moveHeader calls this after every move, so hiding the header at -headerHeight never triggers
     * a refresh.
     */
    public final void notifyRefreshIfHeaderTop() {
        MarginLayoutParams params = (MarginLayoutParams) headerContainer.getLayoutParams();
        if (refreshListener != null && params.topMargin == 0) {
            refreshListener.onRefresh();
        }
    }

    /**
     * Runs from the constructors: builds the two container rows, puts the refresh head in the
     * header and a hidden loading view in the footer, and prepares resetAnimation, all before any
     * adapter is set.
     */
    public final void initViews() {
        headerContainer = new AddLinearLayout(getContext());
        footerContainer = new AddLinearLayout(getContext());
        // Both rows stack their views, and carry list params from the start so the header can be
        // moved (refreshEnd) before the list has laid it out.
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        footerContainer.setOrientation(LinearLayout.VERTICAL);
        headerContainer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footerContainer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        refreshHead = new CustomerRefreshHead(getContext());
        addHeaderView(refreshHead);
        loadingView = new ViewLoading(getContext());
        loadingView.setVisibility(GONE);
        addFooterView(loadingView);
        initAnimation();
    }

    public void setViewLoadStyle(int viewLoadStyle) {
        this.viewLoadStyle = viewLoadStyle;
    }

    /**
     * -1 means choose by content: style 0 when the wrapped adapter has items, style 1 when it is
     * empty or unset. The choice is kept in a local, so each call decides again and the field
     * stays -1; without an adapter wrapper nothing is chosen and the simple style applies.
     */
    public void setViewLoadingStyle() {
        int viewLoadStyle = this.viewLoadStyle;
        if (viewLoadStyle == -1) {
            if (null != adapterWrapper) {
                if (null != adapterWrapper.getAdapter()
                        && adapterWrapper.getAdapter().getItemCount() != 0) {
                    viewLoadStyle = 0;
                } else {
                    viewLoadStyle = 1;
                }
            }
        }
        // Style 1 uses the complex loader with 80 dp top and bottom padding, 2 the Lottie loader
        // with 15 dp, and any other value the simple loader with 20 dp.
        if (viewLoadStyle == 1) {
            loadingView.setStyle(ViewLoading.STYPE_COMPLEX);
            int padding = ScreenUtil.dip2px(getContext(), 80.0F);
            loadingView.setPadding(0, padding, 0, padding);
        } else if (viewLoadStyle == 2) {
            loadingView.setStyle(ViewLoading.STYPE_LOTTIE);
            int padding = ScreenUtil.dip2px(getContext(), 15.0F);
            loadingView.setPadding(0, padding, 0, padding);
        } else {
            loadingView.setStyle(ViewLoading.STYPE_SIMPLE);
            int padding = ScreenUtil.dip2px(getContext(), 20.0F);
            loadingView.setPadding(0, padding, 0, padding);
        }
    }

    public final void initAnimation() {
        resetAnimation = new Animation() {

            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                MarginLayoutParams params = (MarginLayoutParams) headerContainer.getLayoutParams();
                // Linear blend from start to end margin: going from 60 to 0, interpolatedTime 0.25
                // gives 60 - 60 * 0.25 = 45. The Transformation is left unchanged, and
                // requestLayout makes each new margin take effect.
                params.topMargin = (int) (startMargin - (startMargin - endMargin) * interpolatedTime);
                headerContainer.requestLayout();
            }
        };
        resetAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Checks for a refresh before clearing animating, so the listener runs while
                // touches are still being ignored.
                notifyRefreshIfHeaderTop();
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Moves the header two ways: setTop shifts the view at once, and the top margin keeps the
     * position through the next layout. New params are made if none are set.
     */
    public final void setHeaderTop(int height) {
        headerContainer.setTop(height);
        MarginLayoutParams params = (MarginLayoutParams) headerContainer.getLayoutParams();
        if (params == null) {
            params = new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.setMargins(params.leftMargin, height, params.rightMargin, params.bottomMargin);
        headerContainer.setLayoutParams(params);
    }

    /**
     * With anim, the duration is 200 ms scaled by the distance relative to headerHeight and capped
     * at 200: with a 120 px header, going from 60 to 0 takes 200 * 60 / 120 = 100 ms. Before the
     * height is known, the scale is 1 ms per pixel. Without anim, the margin jumps and the refresh
     * check runs at once.
     */
    public final void moveHeader(int top, boolean anim) {
        if (anim) {
            MarginLayoutParams params = (MarginLayoutParams) headerContainer.getLayoutParams();
            endMargin = top;
            startMargin = params.topMargin;
            long duration = 0;
            if (headerHeight > 0) {
                duration = (200L * Math.abs(top - params.topMargin)) / headerHeight;
            } else {
                duration = (200L * Math.abs(top - params.topMargin)) / 200;
            }
            duration = Math.min(duration, 200);
            resetAnimation.setDuration(duration);
            // The animation is attached to the list view so it receives frames; each frame moves
            // only the header through applyTransformation.
            this.setAnimation(resetAnimation);
            startAnimation(resetAnimation);
            animating = true;
        } else {
            setHeaderTop(top);
            notifyRefreshIfHeaderTop();
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerHeight == 0 || !headerPlaced) {
            if (headerHeight == 0) {
                headerHeight = refreshHead.getMeasuredHeight();
            }
            setHeaderTop(-headerHeight);
            headerPlaced = headerHeight != 0;
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (refreshState == 0) {
            if (footerContainer == getChildAt(getChildCount() - 1) && loadMoreEnabled) {
                refreshState = 2;
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }
            }
        }
        dispatchScrolling();
    }

    /**
     * Turns the change in the first attached child into a pixel offset. Same first item: old top
     * -20 and new top -50 give 30. New first item: old top -80, old height 100 and new top -10
     * give -80 + 100 + 10 = 30. Going back: new top -90, new height 100 and old top -10 give -(-90
     * + 100 + 10) = -20. Only LinearLayoutManager is handled, and the stored values only advance
     * while a listener is set.
     */
    public final void dispatchScrolling() {
        if (listEventListener == null) {
            return;
        }
        LayoutManager manager = getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            int visibleItemCount = layoutManager.findLastVisibleItemPosition()
                    - firstVisiblePosition + 1;
            View child = getChildAt(0);
            int childTop = 0;
            int childHeight = 0;
            if (child != null) {
                childTop = child.getTop();
                childHeight = child.getMeasuredHeight();
            }
            int difOffset;
            if (firstVisiblePosition == lastFirstVisiblePosition) {
                difOffset = lastChildTop - childTop;
            } else if (firstVisiblePosition > lastFirstVisiblePosition) {
                difOffset = lastChildTop + lastChildHeight + Math.abs(childTop);
            } else {
                int lastTop = childTop + childHeight + Math.abs(lastChildTop);
                difOffset = -1 * lastTop;
            }
            // All three overloads are called on every scroll, whichever one the listener uses.
            listEventListener.onScrolling(firstVisiblePosition);
            listEventListener.onScrolling(firstVisiblePosition, visibleItemCount);
            listEventListener.onScrolling(firstVisiblePosition, visibleItemCount, difOffset);
            lastChildHeight = childHeight;
            lastChildTop = childTop;
            lastFirstVisiblePosition = firstVisiblePosition;
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (listEventListener != null) {
            if (state == SCROLL_STATE_IDLE) {
                listEventListener.onStop();
            } else {
                listEventListener.onScroll();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listEventListener != null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN && listEventListener != null) {
                listEventListener.onDown();
            }
            listEventListener.onTouchEvent(event);
        }
        // Pull handling runs only when the header row is the first attached child (list at its
        // top), no header animation runs, the list is idle or mid-pull, and refresh is enabled.
        if (headerContainer == getChildAt(0) && !animating && (refreshState == 0 || pulling) && refreshEnabled) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    downX = event.getX();
                    downY = event.getY();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    float currentX = event.getX();
                    float currentY = event.getY();
                    deltaX = currentX - downX;
                    deltaY = currentY - downY;
                    boolean checkResult = true;
                    if (pullDownChecker != null) {
                        checkResult = pullDownChecker.isEnable();
                    }
                    // Only a move that is more vertical than horizontal and downward starts or
                    // continues a pull. With headerHeight 120 the limit is 180: deltaY 90 sets the
                    // margin to -30 and reports 0.75, while deltaY 280 damps the extra 100 to 33,
                    // giving a margin of -120 + 213 = 93.
                    if (Math.abs(deltaY) > Math.abs(deltaX) && deltaY >= 0 && checkResult) {
                        refreshState = 1;
                        pulling = true;
                        int max = (int) (headerHeight * 1.5f);
                        if (deltaY <= max) {
                            setHeaderTop(-headerHeight + (int) deltaY);
                            if (pullDownListener != null) {
                                pullDownListener.onPull(deltaY / headerHeight);
                            }
                        } else {
                            // beyond 1.5x the header height the pull distance is damped
                            int distance = max + dampDistance(deltaY - max, headerHeight);
                            setHeaderTop(-headerHeight + distance);
                        }
                    } else {
                        // A sideways or upward move hides the header again; an upward move also
                        // ends the pull state so the list scrolls normally.
                        if (refreshState == 1) {
                            setHeaderTop(-headerHeight);
                        }
                        if (deltaY < 0) {
                            refreshState = 0;
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_CANCEL: {
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    float currentX = event.getX();
                    float currentY = event.getY();
                    deltaX = currentX - downX;
                    deltaY = currentY - downY;
                    // A release after a real downward pull is judged against integer half the
                    // header. With 120, deltaY 59 animates back and returns to idle. At 60 the
                    // header animates to 0, onRefresh fires at the animation's end, and
                    // refreshState stays 1 until refreshEnd.
                    if (refreshState == 1
                            && Math.abs(deltaY) > Math.abs(deltaX)
                            && deltaY > 0
                            && headerContainer.getTop() > -headerHeight) {
                        if (deltaY < headerHeight / 2) {
                            moveHeader(-headerHeight, true);
                            refreshState = 0;
                        } else {
                            moveHeader(0, true);
                        }
                    } else if (refreshState == 1) {
                        setHeaderTop(-headerHeight);
                        refreshState = 0;
                    }
                    // Cleared so that, while a refresh holds state 1, later gestures skip the pull
                    // code.
                    pulling = false;
                    break;
                }
            }
        }
        // While state 1 holds, every event is consumed, so the list cannot scroll under the
        // header.
        if (refreshState == 1) {
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Position 0 is the header container, the last position is the footer container, and
        // wrapped items are shifted by one. A wrapped item reports its own view type plus 3, and
        // the wrapped adapter's onCreateViewHolder receives its own type back.
        adapterWrapper = adapter == null ? null : new RefreashAdapter(adapter);
        super.setAdapter(adapterWrapper);
    }

    public void setOnRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * 分页等滚动监听，替换上一个
     */
    public void setOnPageScrollListener(RecyclerView.OnScrollListener listener) {
        // Removing the old one first means at most one listener is registered through this method.
        if (pageScrollListener != null) {
            removeOnScrollListener(pageScrollListener);
        }
        pageScrollListener = listener;
        if (listener != null) {
            addOnScrollListener(listener);
        }
    }

    public View getHeaderView() {
        return headerContainer;
    }

    public LinearLayout getFooterView() {
        return footerContainer;
    }

    public CustomerRefreshHead getCustomerRefreshHead() {
        return refreshHead;
    }

    public void setOnPullDownListener(PullDownListener listener) {
        pullDownListener = listener;
    }

    /**
     * 刷新完成时在头部显示的自定义View
     */
    public void addCustomFinishHeadView(View view) {
        refreshHead.addHeadFinishView(view);
    }

    public void setLottieRes(String value) {
        refreshHead.setLottieRes(value);
    }

    public void setFinishDuration(int finishDuration) {
        refreshHead.setFinishDuration(finishDuration);
    }

    public void setEnableRefresh(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setOnLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void removeOnLoadMoreListener() {
        loadMoreListener = null;
    }

    public void setOnListEventListener(OnListEventListener listEventListener) {
        this.listEventListener = listEventListener;
    }

    /**
     * Also shows or hides the loading view inside the footer.
     */
    public void setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
        if (enabled) {
            loadingView.setVisibility(VISIBLE);
        } else {
            loadingView.setVisibility(GONE);
        }
    }

    /**
     * Only from idle: animates the header to 0 so onRefresh fires at the animation's end;
     * refreshState itself stays 0.
     */
    public void autoRefresh() {
        if (refreshState == 0) {
            moveHeader(0, true);
        }
    }

    public void refreshEnd() {
        // View changes must run on the main thread, so other threads post the same reset to the
        // header container's queue.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            moveHeader(-headerHeight, true);
            refreshState = 0;
        } else {
            headerContainer.post(() -> resetRefreshPosition());
        }
    }

    private void resetRefreshPosition() {
        moveHeader(-headerHeight, true);
        refreshState = 0;
    }

    /**
     * Clears state 2 so the next scroll that reaches the footer can fire onLoadMore again.
     */
    public void loadMoreEnd() {
        refreshState = 0;
    }

    /**
     * Only re-applies the loader style; nothing is shown or hidden here.
     */
    public void showSuccess() {
        if (null == loadingView) {
            return;
        }
        setViewLoadingStyle();
    }

    public void showErrorView(String errorMessage) {
        if (null == loadingView) {
            return;
        }
        setViewLoadingStyle();
        loadingView.showError(errorMessage);
    }

    public void showLoadingView() {
        if (null == loadingView) {
            return;
        }
        setViewLoadingStyle();
        loadingView.showLoading();
    }

    /**
     * Shows the end-of-data hint through the same error display as showErrorView.
     */
    public void showLoadAllDataView(String hintMsg) {
        if (null == loadingView) {
            return;
        }
        setViewLoadingStyle();
        loadingView.showError(hintMsg);
    }

    /**
     * Hides the loader without changing loadMoreEnabled, so setEnableLoadMore(true) shows it
     * again.
     */
    public void hindLoadingView() {
        if (null == loadingView) {
            return;
        }
        loadingView.setVisibility(GONE);
    }

    public void setOnErrorClickListener(OnClickListener onErrorClickListener) {
        if (null != loadingView) {
            loadingView.setErrorClick(onErrorClickListener);
        }
    }

    public void addHeaderView(View view) {
        // addViewInLayout does not request a new layout.
        headerContainer.addViewInLayout(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public void addFooterView(View view, int index) {
        footerContainer.addViewInLayout(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT), index);
    }

    public void addFooterView(View view) {
        footerContainer.addViewInLayout(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public void removeFooterView(View view) {
        footerContainer.removeView(view);
    }

    /**
     * 让列表滚动到指定位置
     */
    public void setSelection(int position) {
        // The position counts the header row: 0 scrolls to the header, and wrapped item i sits at
        // i + 1. A layout manager that is not a LinearLayoutManager makes the cast throw.
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPosition(position);
        }
    }

    public void setOnCheckPullDownListener(OnCheckPullDownListener pullDownListener) {
        this.pullDownChecker = pullDownListener;
    }

    /**
     * 设置当前的配置
     */
    public void setCurrentConfig(ViewLoadingConfig config) {
        loadingView.setCurrentConfig(config);
    }

    /**
     * 获取当前配置的副本
     */
    public ViewLoadingConfig getCopyConfig() {
        return loadingView.getCopyConfig();
    }

    /**
     * Adapter handed to RecyclerView by setAdapter; the list never sees the wrapped adapter
     * directly.
     */
    public class RefreashAdapter extends RecyclerView.Adapter {
        public RecyclerView.Adapter wrappedAdapter;

        public RefreashAdapter(Adapter adapter) {
            this.wrappedAdapter = adapter;
            // Each change of the wrapped adapter reaches the list as a whole change, so the list
            // never lays out a count it was not told of. No item animation runs: the header and
            // the footer are one view each, and a layout during an animation would ask for a
            // second holder of them.
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        public Adapter getAdapter() {
            return this.wrappedAdapter;
        }

        @Override
        public int getItemCount() {
            // Always two more than the wrapped count, so header and footer exist even for an empty
            // list: 5 items give 7 positions, with the footer at 6.
            return wrappedAdapter.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 0;
            } else if (position == getItemCount() - 1) {
                return 2;
            }
            // Example: position 3 with wrapped type 1 reports 4 and maps to wrapped position 2.
            return wrappedAdapter.getItemViewType(position - 1) + 3;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Header and footer are not bound; their holders wrap the same container views every
            // time.
            int type = getItemViewType(position);
            if (type >= 3) {
                wrappedAdapter.onBindViewHolder(holder, position - 1);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Types 0 and 2 wrap the one container instance instead of inflating; every other type
            // is handed back minus 3.
            switch (viewType) {
                case 0:
                    return new HeaderViewHolder(headerContainer);
                case 2:
                    return new FooterViewHolder(footerContainer);
                default:
                    return wrappedAdapter.onCreateViewHolder(parent, viewType - 3);
            }
        }

        public class HeaderViewHolder extends RecyclerView.ViewHolder {
            public HeaderViewHolder(View itemView) {
                super(itemView);
            }


        }

        public class FooterViewHolder extends RecyclerView.ViewHolder {
            public FooterViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Called when the header's top margin reaches 0, whether after a long enough pull or after
     * autoRefresh.
     */
    public interface RefreshListener {
        public void onRefresh();
    }

    /**
     * Called once each time the footer is reached from idle; loadMoreEnd must be called before it
     * can fire again.
     */
    public interface LoadMoreListener {
        public void onLoadMore();
    }

    /**
     * Receives deltaY / headerHeight while the pull is within 1.5 header heights, so a value from
     * 0 to 1.5; no call is made in the damped range.
     */
    public interface PullDownListener {
        void onPull(float delta);
    }

    /**
     * 是否允许下拉刷新（例如外层AppBar未完全展开时不允许）
     */
    public interface OnCheckPullDownListener {
        /**
         * Asked on every pull move; false keeps that move from pulling the header.
         */
        boolean isEnable();
    }
}
