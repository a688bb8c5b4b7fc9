package com.baidu.newbridge.view.filter.item;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * “价格”排序项：每点一次在价格从低到高（1）和从高到低（2）之间切换，未选时为 0。
 */
public class PriceSortView extends TextView {
    public static final int SORT_NONE = 0;
    public static final int SORT_ASC = 1;
    public static final int SORT_DESC = 2;

    private int sortField = SORT_NONE;
    private PriceSortListener priceSortListener;

    public PriceSortView(Context context) {
        this(context, null);
    }

    public PriceSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        showState();
        setOnClickListener(v -> {
            sortField = sortField == SORT_ASC ? SORT_DESC : SORT_ASC;
            showState();
            if (priceSortListener != null) {
                priceSortListener.onSort(sortField);
            }
        });
    }

    public void setPriceSortListener(PriceSortListener priceSortListener) {
        this.priceSortListener = priceSortListener;
    }

    /**
     * 回到未排序状态（不回调）
     */
    public void resetView() {
        sortField = SORT_NONE;
        showState();
    }

    private void showState() {
        setSelected(sortField != SORT_NONE);
        setTextColor(Color.parseColor(sortField != SORT_NONE ? "#2972FA" : "#333333"));
        if (sortField == SORT_ASC) {
            setText("价格↑");
        } else if (sortField == SORT_DESC) {
            setText("价格↓");
        } else {
            setText("价格");
        }
    }

    public interface PriceSortListener {
        void onSort(int field);
    }
}
