package com.baidu.newbridge.boss.risk.model;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 老板变更记录的一页
 */
public class BossRecordListModel implements IPageModel<BossRecordModel>, KeepAttr {
    private int total;
    private int page;
    private List<BossRecordModel> list;

    @Override
    public int getCurrentPage() {
        return page;
    }

    @Override
    public int getAllListCount() {
        return total;
    }

    @Override
    public List<BossRecordModel> getPageDataList() {
        return list;
    }

    @Override
    public boolean isPageLoadAll() {
        return false;
    }
}
