/*
 * Connects a list's bottom-of-scroll callback to the static PageListView.runLoadNextPage for the
 * PageListView captured at construction.
 */
package com.baidu.newbridge;

import com.baidu.crm.customui.listview.ListScrollListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PageListScrollListener implements ListScrollListener {
    public static Interceptable $ic;
    public final PageListView listView;
    public transient FieldHolder $fh;

    public PageListScrollListener(PageListView pageListView) {
        this.listView = pageListView;
    }

    @Override
    public final void onScrollBottom() {
        Interceptable interceptable = $ic;
        // A non-null result from the interceptor skips the call to runLoadNextPage.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            PageListView.runLoadNextPage(this.listView);
        }
    }
}
