/*
 * Gives every grid item outside the first row a top offset of spacing pixels, so rows are
 * separated while the first row stays flush with the top; the left, right and bottom offsets are
 * left at their existing values.
 */
package com.baidu.newbridge.main.home.view.move;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 拖拽Gridview组件
 * 间距
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private static int[] ATTRS = new int[]{android.R.attr.listDivider};
    private int spanCount;
    private int spacing;

    public DividerGridItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        // With spanCount 4, positions 0 to 3 get no offset and position 4 gets top = spacing; a
        // view with no adapter position (-1) also gets none.
        if (position >= spanCount) {
            outRect.top = spacing; // item top
        }
    }
}
