package com.baidu.newbridge.view.listview.page;

import com.baidu.newbridge.common.BaseListAdapter;

import java.util.List;

/**
 * 分页列表接口
 */
public interface IPageListAdapter<T> {
    /**
     * 创建adapter，列表尚无adapter时调用
     *
     * @param list 列表数据
     * @return
     */
    BaseListAdapter<T> createAdapter(List<T> list);

    /**
     * 请求数据
     *
     * @param page
     */
    void requestPageData(int page, OnPageDataListener listener);
}
