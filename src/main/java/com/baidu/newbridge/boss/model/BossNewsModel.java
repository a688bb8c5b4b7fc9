package com.baidu.newbridge.boss.model;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 老板舆情列表的一页
 */
public class BossNewsModel implements IPageModel<BossNewsListModel>, KeepAttr {
    private int total;
    private int page;
    private List<BossNewsListModel> list;

    @Override
    public int getCurrentPage() {
        return page;
    }

    @Override
    public int getAllListCount() {
        return total;
    }

    @Override
    public List<BossNewsListModel> getPageDataList() {
        return list;
    }

    @Override
    public boolean isPageLoadAll() {
        return false;
    }
}
