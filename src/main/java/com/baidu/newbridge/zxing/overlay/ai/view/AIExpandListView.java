/*
 * Draws a pinned group header over an ExpandableListView, placed below any list headers added with
 * addHeaderView. Both layout and scroll callbacks turn the first visible row into a group/child
 * pair. They ask the HeaderAdapter for a header state, and configureHeaderView then positions,
 * fades, shows or hides the pinned view. dispatchDraw paints the view over the rows when it is
 * marked visible. The list registers itself as its own scroll and group-click listener, so scroll
 * events are passed on to an optional extra listener. setHeaderView must be called before any
 * pinned header appears.
 */
package com.baidu.newbridge.zxing.overlay.ai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.baidu.newbridge.businesscard.view.HeaderAdapter;

import java.util.ArrayList;
import java.util.List;

public class AIExpandListView extends ExpandableListView implements AbsListView.OnScrollListener, ExpandableListView.OnGroupClickListener {
    public static final int MAX_ALPHA = 255;
    public AbsListView.OnScrollListener onBCardScrollListener;
    /**
     * Holds the views added through addHeaderView. onLayout sums their heights, and getChild0
     * skips them when it looks for the first data row.
     */
    public List<View> headList = new ArrayList<>();
    /**
     * Filled in by onMeasure. The width is used as the right edge each time the pinned header is
     * laid out.
     */
    public int mHeaderViewWidth;
    public int mHeaderViewHeight;
    public View mHeaderView;
    /**
     * Read by dispatchDraw, and written by configureHeaderView and showHeadView.
     */
    public boolean mHeaderViewVisible;
    public HeaderAdapter mAdapter;

    public AIExpandListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        registerListener();
    }

    public AIExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerListener();
    }

    public AIExpandListView(Context context) {
        super(context);
        registerListener();
    }

    @Override
    public void addHeaderView(View v) {
        super.addHeaderView(v);
        headList.add(v);
    }

    @Override
    public boolean removeHeaderView(View v) {
        headList.remove(v);
        return super.removeHeaderView(v);
    }

    public void setHeaderView(View header) {
        mHeaderView = header;
        // Swallow clicks on the pinned header so they do not reach the list below.
        mHeaderView.setOnClickListener(v -> {
        });
        mHeaderView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setFadingEdgeLength(0);
        // Requests a new layout so that onMeasure measures the new header and fills in its cached
        // width and height.
        requestLayout();
    }

    public void setOnBCardScrollListener(AbsListView.OnScrollListener onScrollListener) {
        onBCardScrollListener = onScrollListener;
    }

    /**
     * The last header state seen by onLayout. Because it starts at -1, the first layout after an
     * adapter is set always places the header.
     */
    public int mOldState = -1;

    public AbsListView.OnScrollListener getOnBCardScrollListener() {
        return onBCardScrollListener;
    }

    private void registerListener() {
        // Outside scroll listeners must use setOnBCardScrollListener, because a later
        // setOnScrollListener call would replace this one and stop header updates.
        setOnScrollListener(this);
        setOnGroupClickListener(this);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The first visible position also counts added list headers. The child part of a packed
        // position is -1 on a group row, and the parts can be -1 outside data rows, so Math.max
        // clamps them to 0.
        long pos = getExpandableListPosition(getFirstVisiblePosition());
        int groupPosition = Math.max(ExpandableListView.getPackedPositionGroup(pos), 0);
        int childPosition = Math.max(ExpandableListView.getPackedPositionChild(pos), 0);
        if (mAdapter != null) {
            int state = mAdapter.getHeaderState(groupPosition, childPosition);
            // On a change of state, the header is reset to sit just below the added list headers.
            // For example, headers of 100 and 40 px put its top at 140, and configureHeaderView
            // then moves it as needed.
            if (mHeaderView != null && state != mOldState) {
                mOldState = state;
                int top = 0;
                for (View item : headList) {
                    top += item.getMeasuredHeight();
                }
                mHeaderView.layout(0, top, mHeaderViewWidth, top + mHeaderView.getMeasuredHeight());
            }
        }

        // This runs on every layout, even when no adapter is set, because configureHeaderView
        // makes its own null checks.
        configureHeaderView(groupPosition, childPosition);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
            mHeaderViewWidth = mHeaderView.getMeasuredWidth();
            mHeaderViewHeight = mHeaderView.getMeasuredHeight();
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The pinned header is drawn by hand after the rows, so it paints over them.
        super.dispatchDraw(canvas);
        if (mHeaderViewVisible) {
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Uses the same mapping as onLayout, but with the first visible position passed in by the
        // scroll event.
        long pos = getExpandableListPosition(firstVisibleItem);
        int groupPosition = Math.max(ExpandableListView.getPackedPositionGroup(pos), 0);
        int childPosition = Math.max(ExpandableListView.getPackedPositionChild(pos), 0);
        configureHeaderView(groupPosition, childPosition);
        if (onBCardScrollListener != null) {
            onBCardScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (onBCardScrollListener != null) {
            onBCardScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * The value set here lasts only until the next configureHeaderView call, which sets visibility
     * again for states 0, 1 and 2.
     */
    public void showHeadView(boolean visible) {
        if (mHeaderView == null) {
            return;
        }
        mHeaderViewVisible = visible;
        invalidate();
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        if (isGroupExpanded(groupPosition)) {
            parent.collapseGroup(groupPosition);
        } else {
            parent.expandGroup(groupPosition);
        }
        // Returning true skips the default group handling, so each tap toggles the group only
        // here.
        return true;
    }

    public void configureHeaderView(int groupPosition, int childPosition) {
        if (mHeaderView == null
                || mAdapter == null || ((ExpandableListAdapter) mAdapter).getGroupCount() == 0) {
            return;
        }

        // State 0 hides the header, state 1 pins it fully opaque, and state 2 lets the next row
        // push it up and fade it out. Any other value leaves visibility unchanged.
        int state = mAdapter.getHeaderState(groupPosition, childPosition);
        switch (state) {
            case 0: {
                mHeaderViewVisible = false;
                break;
            }
            case 2: {
                // The topmost data row on screen. If there is none, the header keeps its previous
                // position and visibility.
                View firstView = getChild0();
                if (firstView == null) {
                    return;
                }
                int headerHeight = mHeaderView.getHeight();
                int y = 0;
                int alpha = 255;
                int bottom = firstView.getBottom();
                // Fade the header out while the next group pushes it up.
                if (bottom < headerHeight) {
                    // With a header height of 100 and a row bottom of 40, y is -60 and alpha is
                    // 40*255/100 = 102.
                    y = bottom - headerHeight;
                    alpha = ((headerHeight + y) * MAX_ALPHA) / headerHeight;
                } else {
                    // Otherwise the header follows the row's top edge, clamped so it never goes
                    // above 0.
                    y = Math.max(0, firstView.getTop());
                }
                mAdapter.configureHeader(mHeaderView, groupPosition, childPosition, alpha);
                // Re-layout happens only when the top has moved, not on every scroll frame.
                if (mHeaderView.getTop() != y) {
                    mHeaderView.layout(0, y, mHeaderViewWidth, y + mHeaderView.getMeasuredHeight());
                }
                mHeaderViewVisible = true;
                mHeaderView.invalidate();
                break;
            }
            case 1: {
                View firstView = getChild0();
                if (firstView != null) {
                    mAdapter.configureHeader(mHeaderView, groupPosition, childPosition, MAX_ALPHA);
                    // Follows the first data row's top edge but never goes above 0, so the header
                    // stays pinned once that row scrolls under the top.
                    int y = Math.max(0, firstView.getTop());

                    if (mHeaderView.getTop() != y) {
                        mHeaderView.layout(0, y, mHeaderViewWidth, y + mHeaderView.getMeasuredHeight());
                    }
                    mHeaderViewVisible = true;
                    mHeaderView.invalidate();
                }
                break;
            }
        }
    }

    /**
     * Returns the first child that is not an added list header, or null when every child is a list
     * header or there are no children.
     */
    private View getChild0() {
        View temp = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!headList.contains(child)) {
                temp = child;
                break;
            }
        }
        return temp;
    }

    private void headerViewClick() {
        long pos = getExpandableListPosition(getFirstVisiblePosition());
        int groupPosition = ExpandableListView.getPackedPositionGroup(pos);
        collapseGroup(groupPosition);
        setSelectedGroup(groupPosition);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // The adapter must implement HeaderAdapter for this cast, which runs after the list
        // already holds the adapter.
        mAdapter = (HeaderAdapter) adapter;
    }

    public boolean isHasHead(View view) {
        return headList.contains(view);
    }

    public void expandAllGroup() {
        ExpandableListAdapter adapter = getExpandableListAdapter();
        // With no adapter, the group count is 0 and no group is expanded.
        int gc = adapter == null ? 0 : adapter.getGroupCount();
        for (int i = 0; i < gc; i++) {
            expandGroup(i);
        }
    }
}
