package com.baidu.crm.customui.listview.page;

import java.util.List;

/**
 * 分页
 */
public interface IPageModel<T> {
    /**
     * 获取当前页码
     *
     * @return
     */
    int getCurrentPage();

    /**
     * 获取所有数据量，与已加载的数据对比，如不大于已加载数量，则表示全部加载完了
     *
     * @return
     */
    int getAllListCount();

    /**
     * 获取分页列表数据
     *
     * @return
     */
    List<T> getPageDataList();

    /**
     * 是否全部加载了所有页面（如果后台控制，不依靠当前已有数据量和全部数据量对比）
     *
     * @return
     */
    boolean isPageLoadAll();
}
