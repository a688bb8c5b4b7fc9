/*
 * Builds the adapter for paged data plus any extra adapters, and loads pages through a listener.
 */
package com.baidu.crm.customui.hover;

import com.baidu.crm.customui.listview.page.OnPageDataListener;

import java.util.List;

public interface IHoverPageListAdapter<T> {
    AdapterViewModel createPageAdapter(List<T> listData);
    List<AdapterViewModel> createOtherAdapter();
    void requestPageData(int page, OnPageDataListener onPageDataListener);
}
