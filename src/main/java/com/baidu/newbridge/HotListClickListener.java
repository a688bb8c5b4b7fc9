/*
 * Sends a hot-list item click to HotListViewAdapter's static onHotItemClick, with the adapter and
 * HotListViewItemModel captured at construction and the clicked View. The Titan interceptor in $ic
 * may take the click instead: any non-null invokeL result skips the forward.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.search.hotlist.adapter.HotListViewAdapter;
import com.baidu.newbridge.search.hotlist.model.HotListViewItemModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

// Function: 热门榜点击事件监听器

public final class HotListClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final HotListViewItemModel item;
    public final HotListViewAdapter adapter;
    public HotListClickListener(HotListViewAdapter adapter, HotListViewItemModel item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            HotListViewAdapter.onHotItemClick(adapter, item, v);
        }
    }
}
