package com.baidu.newbridge.view.pubu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.OnListAdapterListener;

import java.util.List;

/**
 * 两列瀑布流：适配器的每一项放进当前较矮的一列，不复用视图。数据增加时只追加新项。
 */
public class PuBuView extends LinearLayout {
    private final LinearLayout leftColumn;
    private final LinearLayout rightColumn;
    private BridgeBaseAdapter adapter;
    private int addedCount;

    public PuBuView(Context context) {
        this(context, null);
    }

    public PuBuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        leftColumn = createColumn(context);
        rightColumn = createColumn(context);
        addView(leftColumn);
        addView(rightColumn);
    }

    private LinearLayout createColumn(Context context) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        column.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return column;
    }

    public void setAdapter(BridgeBaseAdapter adapter) {
        if (adapter == null) {
            return;
        }
        this.adapter = adapter;
        adapter.setOnListAdapterListener(new OnListAdapterListener() {
            @Override
            public void onNotifyDataSetChanged(List<?> list) {
                appendNewItems();
            }
        });
        resetView();
        appendNewItems();
    }

    /**
     * 清空两列；下一次数据变化时从第一项重新排
     */
    public void resetView() {
        leftColumn.removeAllViews();
        rightColumn.removeAllViews();
        addedCount = 0;
    }

    private void appendNewItems() {
        // The columns are laid out again only after this loop, so each new item's measured height
        // is added here to keep the comparison true for the next item of the same batch.
        int leftHeight = leftColumn.getHeight();
        int rightHeight = rightColumn.getHeight();
        int width = leftColumn.getWidth();
        int widthSpec = MeasureSpec.makeMeasureSpec(width, width > 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED);
        for (int i = addedCount; i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, this);
            view.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (leftHeight < rightHeight || (leftHeight == rightHeight
                    && leftColumn.getChildCount() <= rightColumn.getChildCount())) {
                leftColumn.addView(view);
                leftHeight += view.getMeasuredHeight();
            } else {
                rightColumn.addView(view);
                rightHeight += view.getMeasuredHeight();
            }
        }
        addedCount = adapter.getCount();
    }
}
