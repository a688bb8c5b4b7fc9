/*
 * Click listener that binds one link-search item to its adapter. On click, it passes both,
 * together with the clicked view, to LinkSearchAdapter.openBossDetail.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.linksearch.adapter.LinkSearchAdapter;
import com.baidu.newbridge.linksearch.model.LinkSearchItemModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class LinkSearchItemClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LinkSearchAdapter adapter;
    public final LinkSearchItemModel item;

    public LinkSearchItemClickListener(LinkSearchAdapter linkSearchAdapter, LinkSearchItemModel linkSearchItemModel) {
        this.adapter = linkSearchAdapter;
        this.item = linkSearchItemModel;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            // Uses the item captured at construction, so a row rebound to another item needs a new
            // listener to open the right one.
            LinkSearchAdapter.openBossDetail(this.adapter, this.item, view);
        }
    }
}
