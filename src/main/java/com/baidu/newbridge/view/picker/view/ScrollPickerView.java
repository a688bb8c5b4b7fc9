package com.baidu.newbridge.view.picker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.view.picker.adapter.ScrollPickerAdapter;

/**
 * 竖向滚动选择列表：停下时对齐到整行，选中行上下画分隔线，高度为可见行数 × 行高。
 */
public class ScrollPickerView extends RecyclerView {
    private final Paint linePaint = new Paint();
    private int itemHeight;

    public ScrollPickerView(@NonNull Context context) {
        this(context, null);
    }

    public ScrollPickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStrokeWidth(ScreenUtil.dip2px(1));
    }

    /**
     * 把第 position 项滚到选中位置
     */
    public void scrollToPositionWithOffset(int position) {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        }
        if (getAdapter() instanceof ScrollPickerAdapter) {
            ((ScrollPickerAdapter<?>) getAdapter()).setSelectedPosition(position);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (itemHeight == 0 && getChildCount() > 0) {
            itemHeight = getChildAt(0).getMeasuredHeight();
        }
        if (itemHeight > 0 && getAdapter() instanceof ScrollPickerAdapter) {
            int visible = ((ScrollPickerAdapter<?>) getAdapter()).getVisibleItemNumber();
            setMeasuredDimension(getMeasuredWidth(), itemHeight * visible);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        int first = layoutManager.findFirstVisibleItemPosition();
        View firstView = layoutManager.findViewByPosition(first);
        if (firstView == null) {
            return;
        }
        // 停在两行之间时对齐到更近的一行
        int top = firstView.getTop();
        int height = firstView.getHeight();
        if (top != 0) {
            if (-top > height / 2) {
                smoothScrollBy(0, height + top);
                first++;
            } else {
                smoothScrollBy(0, top);
            }
        }
        if (getAdapter() instanceof ScrollPickerAdapter) {
            ((ScrollPickerAdapter<?>) getAdapter()).setSelectedPosition(first);
        }
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        if (itemHeight <= 0 || !(getAdapter() instanceof ScrollPickerAdapter)) {
            return;
        }
        ScrollPickerAdapter<?> adapter = (ScrollPickerAdapter<?>) getAdapter();
        linePaint.setColor(adapter.getDivideLineColor());
        float top = itemHeight * adapter.getSelectedItemOffset();
        float bottom = top + itemHeight;
        c.drawLine(0, top, getWidth(), top, linePaint);
        c.drawLine(0, bottom, getWidth(), bottom, linePaint);
    }
}
