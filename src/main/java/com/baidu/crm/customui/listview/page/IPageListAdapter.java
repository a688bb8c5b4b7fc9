package com.baidu.crm.customui.listview.page;

import java.util.List;

/**
 * @function 对接适配器
 */
public interface IPageListAdapter<T> {

    //创建适配器
    public BridgeBaseAdapter<T> createAdapter(List<T> datas);

    //请求数据
    public void requestPageData(int page, OnPageDataListener<T> iRequestListener);
}
