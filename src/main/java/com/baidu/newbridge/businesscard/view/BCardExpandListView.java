/*
 * Extends ExpandableListView with a pinned group header that is drawn over the rows and follows
 * the first visible group. onMeasure sizes the header. onLayout and onScroll turn the first
 * visible row into a group and child, then call configureHeaderView. That method asks the adapter,
 * which must implement HeaderAdapter, for a state. State 0 hides the header, 1 pins it at the top,
 * and 2 pushes it up and fades it. dispatchDraw paints the header after the rows, and onTouchEvent
 * treats a tap on the header's area as collapsing that group. The list listens to its own scroll
 * and group clicks and passes scroll events on to onBCardScrollListener.
 */
package com.baidu.newbridge.businesscard.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class BCardExpandListView extends ExpandableListView implements AbsListView.OnScrollListener, ExpandableListView.OnGroupClickListener {
    public static final int MAX_ALPHA = 255;
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Touch-down coordinates, recorded only while the header is visible, and compared on ACTION_UP
     * to decide whether the header was tapped.
     */
    public float mDownX;
    public float mDownY;
    public View mHeaderView;
    /**
     * The header's width and height come from onMeasure and are used both to lay out the header
     * and as the tap area in onTouchEvent.
     */
    public int mHeaderViewHeight;
    public boolean mHeaderViewVisible;
    public int mHeaderViewWidth;
    public HeaderAdapter mAdapter = null;
    /**
     * Starts at -1 so the first onLayout whose header state differs from it lays out the header at
     * the origin.
     */
    public int mOldState = -1;
    public AbsListView.OnScrollListener onBCardScrollListener;

    public BCardExpandListView(Context context) {
        super(context);
        // The list registers itself as its own scroll listener, so calling setOnScrollListener
        // elsewhere would replace it and stop header updates; outside listeners go through
        // setOnBCardScrollListener instead.
        registerListener();
    }

    private void headerViewClick() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65540, this) != null) {
            return;
        }
        int firstVisiblePosition = getFirstVisiblePosition();
        // Finds the group of the first visible row, which is the group the pinned header stands
        // for, then collapses it and selects it so the list jumps back to that group's row.
        int packedPositionGroup = ExpandableListView.getPackedPositionGroup(getExpandableListPosition(firstVisiblePosition));
        collapseGroup(packedPositionGroup);
        setSelectedGroup(packedPositionGroup);
    }

    private void registerListener() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65542, this) != null) {
            return;
        }
        setOnScrollListener(this);
        setOnGroupClickListener(this);
    }

    public void configureHeaderView(int i, int i2) {
        int bottom;
        int i3;
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeII(1048576, this, i, i2) != null) {
            return;
        }
        // Does nothing without a header, an adapter, or at least one group, and mHeaderViewVisible
        // then keeps its previous value.
        if (this.mHeaderView != null && this.mAdapter != null && ((ExpandableListAdapter) this.mAdapter).getGroupCount() != 0) {
            int headerState = this.mAdapter.getHeaderState(i, i2);
            if (headerState == 0) {
                this.mHeaderViewVisible = false;
            } else if (headerState != 1) {
                if (headerState == 2) {
                    // In state 2 the header is pushed up by the first child's bottom edge. For
                    // example, with a header height of 100 and a first child bottom of 60, the
                    // offset is 60 - 100 = -40 and the alpha is (60 * 255) / 100 = 153. With a
                    // child bottom of 100 or more, the offset is 0 and the alpha is 255.
                    View childAt = getChildAt(0);
                    int height = this.mHeaderView.getHeight();
                    if (childAt.getBottom() < height) {
                        bottom = childAt.getBottom() - height;
                        i3 = ((bottom + height) * 255) / height;
                    } else {
                        bottom = 0;
                        i3 = 255;
                    }
                    this.mAdapter.configureHeader(this.mHeaderView, i, i2, i3);
                    View view = this.mHeaderView;
                    if (view != null) {
                        // The header is laid out again only when its top actually moves, which
                        // avoids a layout call on every scroll frame.
                        if (view.getTop() != bottom) {
                            this.mHeaderView.layout(0, bottom, this.mHeaderViewWidth, this.mHeaderViewHeight + bottom);
                        }
                        this.mHeaderViewVisible = true;
                        this.mHeaderView.invalidate();
                        return;
                    }
                    return;
                }
                return;
            } else {
                // State 1 pins the header at the top with full alpha 255.
                this.mAdapter.configureHeader(this.mHeaderView, i, i2, 255);
                View view2 = this.mHeaderView;
                if (view2 != null) {
                    if (view2.getTop() != 0) {
                        this.mHeaderView.layout(0, 0, this.mHeaderViewWidth, this.mHeaderViewHeight);
                    }
                    this.mHeaderViewVisible = true;
                    this.mHeaderView.invalidate();
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048577, this, canvas) != null) {
            return;
        }
        super.dispatchDraw(canvas);
        if (this.mHeaderViewVisible) {
            // The header is not added as a child of the list; it is drawn by hand after
            // super.dispatchDraw so that it covers the rows beneath it.
            drawChild(canvas, this.mHeaderView, getDrawingTime());
        }
    }

    public void expandAllGroup() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048578, this) != null) {
            return;
        }
        ExpandableListAdapter expandableListAdapter = getExpandableListAdapter();
        // A null adapter gives a count of 0, so the loop does not run.
        int count = expandableListAdapter == null ? 0 : expandableListAdapter.getGroupCount();
        for (int i = 0; i < count; i++) {
            expandGroup(i);
        }
    }

    public AbsListView.OnScrollListener getOnBCardScrollListener() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048579, this)) != null) {
            return (AbsListView.OnScrollListener) invokeV.objValue;
        }
        return this.onBCardScrollListener;
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long j) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(1048580, this, new Object[]{expandableListView, view, Integer.valueOf(i), Long.valueOf(j)})) != null) {
            return invokeCommon.booleanValue;
        }
        // Always returns true, so the list's default group-click handling is skipped and this
        // toggle is the only one that happens.
        if (isGroupExpanded(i)) {
            expandableListView.collapseGroup(i);
            return true;
        }
        expandableListView.expandGroup(i);
        return true;
    }

    @Override
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(1048581, this, new Object[]{Boolean.valueOf(z), Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4)}) != null) {
            return;
        }
        super.onLayout(z, i, i2, i3, i4);
        // Turns the first visible flat position into a packed position to get the group and child
        // the header should show.
        long expandableListPosition = getExpandableListPosition(getFirstVisiblePosition());
        int packedPositionGroup = ExpandableListView.getPackedPositionGroup(expandableListPosition);
        int packedPositionChild = ExpandableListView.getPackedPositionChild(expandableListPosition);
        if (this.mAdapter != null) {
            int headerState = this.mAdapter.getHeaderState(packedPositionGroup, packedPositionChild);
            View view = this.mHeaderView;
            // The header is reset to the origin only when the adapter's state differs from the
            // last one recorded. configureHeaderView then applies the exact offset.
            if (view != null && headerState != this.mOldState) {
                this.mOldState = headerState;
                view.layout(0, 0, this.mHeaderViewWidth, this.mHeaderViewHeight);
            }
        }
        configureHeaderView(packedPositionGroup, packedPositionChild);
    }

    @Override
    public void onMeasure(int i, int i2) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeII(1048582, this, i, i2) != null) {
            return;
        }
        super.onMeasure(i, i2);
        if (this.mHeaderView != null) {
            // The header is measured with the list's own measure specs, which needs the layout
            // params that setHeaderView assigns.
            measureChild(this.mHeaderView, i, i2);
            this.mHeaderViewWidth = this.mHeaderView.getMeasuredWidth();
            this.mHeaderViewHeight = this.mHeaderView.getMeasuredHeight();
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i2, int i3) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLIII(1048583, this, absListView, i, i2, i3) != null) {
            return;
        }
        // i is the first visible flat position, so the header follows the topmost row while
        // scrolling, before the event is passed on.
        long expandableListPosition = getExpandableListPosition(i);
        configureHeaderView(ExpandableListView.getPackedPositionGroup(expandableListPosition), ExpandableListView.getPackedPositionChild(expandableListPosition));
        if (this.onBCardScrollListener != null) {
            this.onBCardScrollListener.onScroll(absListView, i, i2, i3);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLI(1048584, this, absListView, i) != null) {
            return;
        }
        if (this.onBCardScrollListener != null) {
            this.onBCardScrollListener.onScrollStateChanged(absListView, i);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048585, this, motionEvent)) != null) {
            return invokeL.booleanValue;
        }
        // The tap area is the rectangle from (0,0) to the measured width and height, even when
        // state 2 has shifted the header upward.
        if (this.mHeaderViewVisible) {
            int action = motionEvent.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                this.mDownX = motionEvent.getX();
                this.mDownY = motionEvent.getY();
                if (this.mDownX <= this.mHeaderViewWidth && this.mDownY <= this.mHeaderViewHeight) {
                    // Consuming a down inside the header keeps the row underneath from starting
                    // its own press or click.
                    return true;
                }
            } else if (action == MotionEvent.ACTION_UP) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                // A tap counts only when both the down and the up fall inside the header area. For
                // a visible header, headerViewClick then collapses the group under it.
                if (x <= this.mHeaderViewWidth && y <= this.mHeaderViewHeight
                        && this.mDownX <= this.mHeaderViewWidth && this.mDownY <= this.mHeaderViewHeight) {
                    if (this.mHeaderView != null) {
                        headerViewClick();
                    }
                    return true;
                }
            }
        }
        // Moves, cancels, and touches outside the header go to the normal list handling.
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public void setAdapter(ExpandableListAdapter expandableListAdapter) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048586, this, expandableListAdapter) != null) {
            return;
        }
        // super.setAdapter runs before the cast, so an adapter that does not implement
        // HeaderAdapter is already installed when the cast throws ClassCastException.
        super.setAdapter(expandableListAdapter);
        this.mAdapter = (HeaderAdapter) expandableListAdapter;
    }

    public void setHeaderView(View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048587, this, view) != null) {
            return;
        }
        this.mHeaderView = view;
        if (view != null) {
            // Swallow clicks on the header view.
            view.setOnClickListener(v -> {
            });
            // measureChild in onMeasure reads these layout params, so the header needs them before
            // the next measure pass.
            this.mHeaderView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        }
        if (this.mHeaderView != null) {
            setFadingEdgeLength(0);
        }
        // Requests a new layout so that onMeasure measures the new header and onLayout positions
        // it.
        requestLayout();
    }

    public void setOnBCardScrollListener(AbsListView.OnScrollListener onScrollListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048588, this, onScrollListener) != null) {
            return;
        }
        this.onBCardScrollListener = onScrollListener;
    }

    public void showHeadView(boolean visible) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048589, this, visible) == null) {
            if (this.mHeaderView == null) {
                return;
            }
            // A later configureHeaderView call from scrolling or layout can overwrite this flag
            // based on the adapter's header state.
            this.mHeaderViewVisible = visible;
            invalidate();
        }
    }

    public BCardExpandListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        registerListener();
    }

    public BCardExpandListView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        registerListener();
    }
}
