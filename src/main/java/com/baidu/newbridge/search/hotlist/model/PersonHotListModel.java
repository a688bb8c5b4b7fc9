package com.baidu.newbridge.search.hotlist.model;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 人员热榜的一页
 */
public class PersonHotListModel implements IPageModel<PersonHotListItemModel>, KeepAttr {
    private List<PersonHotListItemModel> list;

    @Override
    public int getCurrentPage() {
        return 0;
    }

    @Override
    public int getAllListCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public List<PersonHotListItemModel> getPageDataList() {
        return list;
    }

    @Override
    public boolean isPageLoadAll() {
        return true;
    }
}
