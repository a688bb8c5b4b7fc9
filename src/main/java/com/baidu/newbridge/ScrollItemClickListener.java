/*
 * When any attached view is clicked, passes a ScrollListView and two ints, index and count, to
 * ScrollListView.setBackTopViewClick, in that order before the view.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.crm.customui.listview.ScrollListView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ScrollItemClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final int count;
    public final int index;
    public final ScrollListView listView;

    /**
     * Argument order is list view, index, count. Swapping the two ints would pass each to the
     * other's parameter with no compile error.
     */
    public ScrollItemClickListener(ScrollListView scrollListView, int index, int count) {
        this.listView = scrollListView;
        this.index = index;
        this.count = count;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            ScrollListView.setBackTopViewClick(this.listView, this.index, this.count, view);
        }
    }
}
