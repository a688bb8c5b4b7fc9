package com.baidu.crm.customui.recycle;

import com.baidu.crm.customui.listview.page.OnPageDataListener;

import java.util.List;

/**
 * PageRecycleView的分页适配：创建列表适配器、按页请求数据
 */
public interface IPageRecycleAdapter<T> {

    RecycleBaseAdapter<T> createAdapter(List<T> list);

    void requestPageData(int page, OnPageDataListener<T> listener);
}
