package com.baidu.newbridge.boss.model;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.svip.SVipLimitModel;

import java.util.List;

public class PersonHoldListModel implements IPageModel<PersonHoldModel>, KeepAttr {
    private List<PersonHoldModel> list;
    private SVipLimitModel limitForward;

    public SVipLimitModel getLimitForward() {
        return limitForward;
    }

    @Override
    public int getCurrentPage() {
        return 0;
    }

    @Override
    public int getAllListCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public List<PersonHoldModel> getPageDataList() {
        return list;
    }

    @Override
    public boolean isPageLoadAll() {
        return true;
    }
}
